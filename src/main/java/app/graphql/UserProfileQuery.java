/*
 * Defines a GraphQL query that takes no variables and fetches one user record with its baby list,
 * notification settings and migration state, then turns the JSON response into immutable value
 * objects. A client asks the query for its document text, operation id and a DataMapper. The
 * DataMapper reads the getUser object through GetUserMapper, which hands the nested baby items,
 * notification settings and migration status to their own mappers, down to OverallStatusMapper.
 * Every mapper reads fields by index into its own class's FIELDS array, so each array's order ties
 * the response reader to the constructor arguments. The nested classes reject a null __typename in
 * their constructors, and all six value classes build their toString text and hash code on first
 * use and keep them in volatile fields.
 */
package app.graphql;

import app.baby.BabySex;
import app.baby.CustomType;
import app.baby.TaskStatus;
import app.baby.VolumeUnit;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;
import java.util.List;

/**
 * Response data and wrapped data are the same Data class, and the variables are the shared empty
 * set because the document declares no arguments.
 */
public final class UserProfileQuery implements Query<UserProfileQuery.Data, UserProfileQuery.Data, Operation.Variables> {
  /**
   * Returned unchanged by operationId(); nothing in this class derives it or checks it against the
   * document text.
   */
  public static final String OPERATION_ID = "9c43f1263fab2663f53e22ce38a758488e03f4c5697ac81d764dca3f25b7ca88";

  /**
   * Sent as the operation text. A field added here is never read into the objects below unless a
   * matching ResponseField entry and a mapper step are added too. Each selected object also asks
   * for __typename, which every nested FIELDS array lists first as a required field.
   */
  public static final String QUERY_DOCUMENT = "query getUserProfile {\n"
      + "  getUser {\n"
      + "    __typename\n"
      + "    id\n"
      + "    firstName\n"
      + "    lastName\n"
      + "    email\n"
      + "    unit\n"
      + "    baby {\n"
      + "      __typename\n"
      + "      id\n"
      + "      name\n"
      + "      gender\n"
      + "      dateExpected\n"
      + "      dateOfBirth\n"
      + "      creationDate\n"
      + "    }\n"
      + "    lastActivity\n"
      + "    country\n"
      + "    timezone\n"
      + "    connectedPumps\n"
      + "    activePumpSlNo\n"
      + "    notificationSettings {\n"
      + "      __typename\n"
      + "      nonSmartpumpNotification\n"
      + "      smartpumpNotification\n"
      + "      breastFeedNotification\n"
      + "      bottleFeedNotification\n"
      + "      waterIntakeNotification\n"
      + "    }\n"
      + "    migrationStatus {\n"
      + "      __typename\n"
      + "      overallStatus {\n"
      + "        __typename\n"
      + "        state\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Returned by name(); the string matches the operation name written in QUERY_DOCUMENT.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getUserProfile";
    }
  };

  // This query takes no variables.
  private final Operation.Variables VARIABLES = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * The response needs no wrapping, so the mapped Data comes back as it is and the cast does
   * nothing.
   */
  @Override
  public Data wrapData(Data data) {
    return (Data) data;
  }

  @Override
  public Operation.Variables variables() {
    return VARIABLES;
  }

  /**
   * A fresh DataMapper on each call; it builds its own chain of nested mappers, which keep only
   * references to other mappers and no per-response state.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Package-private, so code outside app.graphql gets a builder only through builder().
     */
    Builder() {
    }

    /**
     * Each call makes a new query. A query keeps only the empty variables, so one instance can be
     * reused for many requests.
     */
    public UserProfileQuery build() {
      return new UserProfileQuery();
    }
  }

  /**
   * Root of the response. It holds the single getUser object, which may be null because its field
   * is marked optional.
   */
  public static class Data implements Operation.Data {
    /**
     * Index 0 is read by DataMapper and written by the marshaller; the true argument marks getUser
     * as optional, matching the absence of a null check in the constructor.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("getUser", "getUser", null, true, Collections.emptyList())
    };

    final GetUser user;

    /**
     * Built on the first toString() call and then reused; user is final, so the text is never
     * rebuilt.
     */
    private volatile String cachedString;

    /**
     * hashCode() stores this value before it sets hashCodeComputed. Because both fields are
     * volatile, a thread that sees the flag as true also sees the stored value.
     */
    private volatile int hashCodeValue;

    private volatile boolean hashCodeComputed;

    public Data(GetUser user) {
      this.user = user;
    }

    public GetUser getUser() {
      return this.user;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing user is written as null.
          writer.writeObject(FIELDS[0], user != null ? new RecurringFieldsWriter(user) : null);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both see null here and build the string. Both build the same text from the
      // same final field, so either result can be kept.
      if (cachedString == null) {
        cachedString = "Data{"
          + "getUser=" + user
          + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equality depends on user alone, so two Data objects that both hold a null user are equal.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.user == null) ? (that.user == null) : this.user.equals(that.user));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once, then cached.
      if (!hashCodeComputed) {
        // With a null user, h = 1 * 1000003 = 1000003, then 1000003 ^ 0 = 1000003, so every Data
        // without a user hashes to 1000003. With a user, the result is 1000003 ^ user.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= (user == null) ? 0 : user.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    /**
     * Top-level mapper handed out by responseFieldMapper(). It creates one GetUserMapper and
     * reuses it for each response it maps.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final GetUser.GetUserMapper getUserFieldMapper = new GetUser.GetUserMapper();

      @Override
      public Data map(ResponseReader responseReader) {
        // Inside the anonymous ObjectReader below, this refers to the reader object, so $this is
        // how the reader reaches getUserFieldMapper.
        final Data.DataMapper $this = this;
        // readObject hands the nested getUser object to the ObjectReader, and the result is cast
        // back to GetUser before it goes into the Data constructor.
        return new Data((GetUser) responseReader.readObject(FIELDS[0], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return $this.getUserFieldMapper.map(reader);
          }
        }));
      }
    }

    /** Apollo-style accessor for {@link #getUser()}. */
    public GetUser user() {
      return getUser();
    }
  }

  /**
   * One user record as read from the response. Every field is final and is set once by the
   * constructor; __typename and id are required.
   */
  public static class GetUser {
    /**
     * GetUserMapper reads indices 0 to 13 by position. The fourth argument is false only for
     * __typename and id, the two values the constructor rejects when null. id and email are custom
     * scalars read through readCustomType, and baby and connectedPumps are lists.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("firstName", "firstName", null, true, Collections.emptyList()),
      ResponseField.forString("lastName", "lastName", null, true, Collections.emptyList()),
      ResponseField.forCustomType("email", "email", null, true, CustomType.AWSEMAIL, Collections.emptyList()),
      ResponseField.forString("unit", "unit", null, true, Collections.emptyList()),
      ResponseField.forList("baby", "baby", null, true, Collections.emptyList()),
      ResponseField.forString("lastActivity", "lastActivity", null, true, Collections.emptyList()),
      ResponseField.forString("country", "country", null, true, Collections.emptyList()),
      ResponseField.forString("timezone", "timezone", null, true, Collections.emptyList()),
      ResponseField.forList("connectedPumps", "connectedPumps", null, true, Collections.emptyList()),
      ResponseField.forString("activePumpSlNo", "activePumpSlNo", null, true, Collections.emptyList()),
      ResponseField.forObject("notificationSettings", "notificationSettings", null, true, Collections.emptyList()),
      ResponseField.forObject("migrationStatus", "migrationStatus", null, true, Collections.emptyList())
    };

    final String typename;

    final String id;

    final String firstName;

    final String lastName;

    final String email;

    /**
     * Converted from the response string by enum constant name in GetUserMapper; null when the
     * response gives no unit.
     */
    final VolumeUnit unit;

    /**
     * The list is built by readList in GetUserMapper. The constructor keeps the reference it is
     * given.
     */
    final List<Baby> baby;

    final String lastActivity;

    final String country;

    final String timezone;

    /**
     * Plain string items, one for each entry in the response list.
     */
    final List<String> connectedPumps;

    final String activePumpSlNo;

    final NotificationSettings notificationSettings;

    final MigrationStatus migrationStatus;

    private volatile String cachedString;

    private volatile int hashCodeValue;

    private volatile boolean hashCodeComputed;

    /**
     * Utils.checkNotNull rejects a null __typename or id with the given message. Every other
     * argument may be null and is stored as it is.
     */
    public GetUser(String typename, String id, String firstName, String lastName, String email,
        VolumeUnit unit, List<Baby> baby, String lastActivity, String country, String timezone,
        List<String> connectedPumps, String activePumpSlNo, NotificationSettings notificationSettings,
        MigrationStatus migrationStatus) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(id, "id == null");
      this.id = id;
      this.firstName = firstName;
      this.lastName = lastName;
      this.email = email;
      this.unit = unit;
      this.baby = baby;
      this.lastActivity = lastActivity;
      this.country = country;
      this.timezone = timezone;
      this.connectedPumps = connectedPumps;
      this.activePumpSlNo = activePumpSlNo;
      this.notificationSettings = notificationSettings;
      this.migrationStatus = migrationStatus;
    }

    public String getTypename() {
      return this.typename;
    }

    public String getId() {
      return this.id;
    }

    public String getFirstName() {
      return this.firstName;
    }

    public String getLastName() {
      return this.lastName;
    }

    public String getEmail() {
      return this.email;
    }

    public VolumeUnit getUnit() {
      return this.unit;
    }

    public List<Baby> getBaby() {
      return this.baby;
    }

    public String getLastActivity() {
      return this.lastActivity;
    }

    public String getCountry() {
      return this.country;
    }

    public String getTimezone() {
      return this.timezone;
    }

    public List<String> getConnectedPumps() {
      return this.connectedPumps;
    }

    public String getActivePumpSlNo() {
      return this.activePumpSlNo;
    }

    public NotificationSettings getNotificationSettings() {
      return this.notificationSettings;
    }

    public MigrationStatus getMigrationStatus() {
      return this.migrationStatus;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "GetUser{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "firstName=" + firstName + ", "
          + "lastName=" + lastName + ", "
          + "email=" + email + ", "
          + "unit=" + unit + ", "
          + "baby=" + baby + ", "
          + "lastActivity=" + lastActivity + ", "
          + "country=" + country + ", "
          + "timezone=" + timezone + ", "
          + "connectedPumps=" + connectedPumps + ", "
          + "activePumpSlNo=" + activePumpSlNo + ", "
          + "notificationSettings=" + notificationSettings + ", "
          + "migrationStatus=" + migrationStatus
          + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetUser) {
        GetUser that = (GetUser) o;
        // typename and id are compared with equals directly because the constructor guarantees
        // they are non-null. The other fields use a null-safe test in which two nulls count as
        // equal. The lists compare element by element through List.equals, so the order of babies
        // and pumps matters.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && ((this.firstName == null) ? (that.firstName == null) : this.firstName.equals(that.firstName))
         && ((this.lastName == null) ? (that.lastName == null) : this.lastName.equals(that.lastName))
         && ((this.email == null) ? (that.email == null) : this.email.equals(that.email))
         && ((this.unit == null) ? (that.unit == null) : this.unit.equals(that.unit))
         && ((this.baby == null) ? (that.baby == null) : this.baby.equals(that.baby))
         && ((this.lastActivity == null) ? (that.lastActivity == null) : this.lastActivity.equals(that.lastActivity))
         && ((this.country == null) ? (that.country == null) : this.country.equals(that.country))
         && ((this.timezone == null) ? (that.timezone == null) : this.timezone.equals(that.timezone))
         && ((this.connectedPumps == null) ? (that.connectedPumps == null) : this.connectedPumps.equals(that.connectedPumps))
         && ((this.activePumpSlNo == null) ? (that.activePumpSlNo == null) : this.activePumpSlNo.equals(that.activePumpSlNo))
         && ((this.notificationSettings == null) ? (that.notificationSettings == null) : this.notificationSettings.equals(that.notificationSettings))
         && ((this.migrationStatus == null) ? (that.migrationStatus == null) : this.migrationStatus.equals(that.migrationStatus));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Each step multiplies by 1000003 and XORs in the next field's hash, using 0 for a null
        // field. int overflow wraps as Java defines, so the products need no bounds check. Because
        // each field is mixed in at a different step, swapping the values of firstName and
        // lastName generally changes the result.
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
        h ^= (unit == null) ? 0 : unit.hashCode();
        h *= 1000003;
        h ^= (baby == null) ? 0 : baby.hashCode();
        h *= 1000003;
        h ^= (lastActivity == null) ? 0 : lastActivity.hashCode();
        h *= 1000003;
        h ^= (country == null) ? 0 : country.hashCode();
        h *= 1000003;
        h ^= (timezone == null) ? 0 : timezone.hashCode();
        h *= 1000003;
        h ^= (connectedPumps == null) ? 0 : connectedPumps.hashCode();
        h *= 1000003;
        h ^= (activePumpSlNo == null) ? 0 : activePumpSlNo.hashCode();
        h *= 1000003;
        h ^= (notificationSettings == null) ? 0 : notificationSettings.hashCode();
        h *= 1000003;
        h ^= (migrationStatus == null) ? 0 : migrationStatus.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    /**
     * One mapper for each nested object type. All three are created once and reused for every baby
     * item and every call to map.
     */
    public static final class GetUserMapper implements ResponseFieldMapper<GetUser> {
      final Baby.BabyMapper babyFieldMapper = new Baby.BabyMapper();

      final NotificationSettings.NotificationSettingsMapper notificationSettingsFieldMapper = new NotificationSettings.NotificationSettingsMapper();

      final MigrationStatus.MigrationStatusMapper migrationStatusFieldMapper = new MigrationStatus.MigrationStatusMapper();

      @Override
      public GetUser map(ResponseReader responseReader) {
        // Captured so that the anonymous readers below can reach the nested mappers; inside them,
        // this would refer to the reader object.
        final GetUserMapper $this = this;
        String typename = responseReader.readString(FIELDS[0]);
        // The cast to String requires readCustomType to return a String for CustomType.ID; any
        // other type throws ClassCastException here.
        String id = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        String firstName = responseReader.readString(FIELDS[2]);
        String lastName = responseReader.readString(FIELDS[3]);
        String email = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]);
        String unitName = responseReader.readString(FIELDS[5]);
        // valueOf needs the exact name of a constant. A string that matches no VolumeUnit constant
        // throws IllegalArgumentException and stops the whole mapping, while a null unit stays
        // null.
        VolumeUnit unit = unitName != null ? VolumeUnit.valueOf(unitName) : null;
        // Each list item is read as a nested object and passed to the shared BabyMapper. The raw
        // List that comes back is passed to the constructor as List<Baby>.
        List baby = responseReader.readList(FIELDS[6], new ResponseReader.ListReader() {
          @Override
          public Object read(ResponseReader.ListItemReader reader) {
            return (Baby) reader.readObject(new ResponseReader.ObjectReader() {
              @Override
              public Object read(ResponseReader reader) {
                return $this.babyFieldMapper.map(reader);
              }
            });
          }
        });
        String lastActivity = responseReader.readString(FIELDS[7]);
        String country = responseReader.readString(FIELDS[8]);
        String timezone = responseReader.readString(FIELDS[9]);
        // Each item is read as a plain string; nothing is converted.
        List connectedPumps = responseReader.readList(FIELDS[10], new ResponseReader.ListReader() {
          @Override
          public Object read(ResponseReader.ListItemReader reader) {
            return reader.readString();
          }
        });
        String activePumpSlNo = responseReader.readString(FIELDS[11]);
        // The nested object goes to the shared NotificationSettingsMapper, and the result is cast
        // back to NotificationSettings.
        NotificationSettings notificationSettings = (NotificationSettings) responseReader.readObject(FIELDS[12], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return $this.notificationSettingsFieldMapper.map(reader);
          }
        });
        // Same pattern for migration status. Its mapper in turn reads overallStatus through
        // OverallStatusMapper.
        MigrationStatus migrationStatus = (MigrationStatus) responseReader.readObject(FIELDS[13], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return $this.migrationStatusFieldMapper.map(reader);
          }
        });
        // The argument order must match the constructor's parameters. Most of them are Strings, so
        // swapping two would still compile and would quietly swap the values.
        return new GetUser(typename, id, firstName, lastName, email, unit, baby, lastActivity, country,
            timezone, connectedPumps, activePumpSlNo, notificationSettings, migrationStatus);
      }
    }

    /** Apollo-style accessor for {@link #getTypename()}. */
    public String __typename() {
      return getTypename();
    }

    /** Apollo-style accessor for {@link #getId()}. */
    public String id() {
      return getId();
    }

    /** Apollo-style accessor for {@link #getFirstName()}. */
    public String firstName() {
      return getFirstName();
    }

    /** Apollo-style accessor for {@link #getLastName()}. */
    public String lastName() {
      return getLastName();
    }

    /** Apollo-style accessor for {@link #getEmail()}. */
    public String email() {
      return getEmail();
    }

    /** Apollo-style accessor for {@link #getUnit()}. */
    public VolumeUnit unit() {
      return getUnit();
    }

    /** Apollo-style accessor for {@link #getBaby()}. */
    public List<Baby> baby() {
      return getBaby();
    }

    /** Apollo-style accessor for {@link #getLastActivity()}. */
    public String lastActivity() {
      return getLastActivity();
    }

    /** Apollo-style accessor for {@link #getCountry()}. */
    public String country() {
      return getCountry();
    }

    /** Apollo-style accessor for {@link #getTimezone()}. */
    public String timezone() {
      return getTimezone();
    }

    /** Apollo-style accessor for {@link #getConnectedPumps()}. */
    public List<String> connectedPumps() {
      return getConnectedPumps();
    }

    /** Apollo-style accessor for {@link #getActivePumpSlNo()}. */
    public String activePumpSlNo() {
      return getActivePumpSlNo();
    }

    /** Apollo-style accessor for {@link #getNotificationSettings()}. */
    public NotificationSettings notificationSettings() {
      return getNotificationSettings();
    }

    /** Apollo-style accessor for {@link #getMigrationStatus()}. */
    public MigrationStatus migrationStatus() {
      return getMigrationStatus();
    }

    /** Bean-style accessor for {@link #getTypename()}, read in Kotlin as {@code __typename}. */
    public String get__typename() {
      return getTypename();
    }
  }

  /**
   * One entry in the user's baby list. __typename, id and name are required, and the constructor
   * checks each of them.
   */
  public static class Baby {
    /**
     * BabyMapper reads these by index. dateExpected and dateOfBirth are declared as
     * CustomType.AWSDATE and creationDate as CustomType.AWSDATETIME, but all three are kept as
     * strings.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.emptyList()),
      ResponseField.forString("gender", "gender", null, true, Collections.emptyList()),
      ResponseField.forCustomType("dateExpected", "dateExpected", null, true, CustomType.AWSDATE, Collections.emptyList()),
      ResponseField.forCustomType("dateOfBirth", "dateOfBirth", null, true, CustomType.AWSDATE, Collections.emptyList()),
      ResponseField.forCustomType("creationDate", "creationDate", null, true, CustomType.AWSDATETIME, Collections.emptyList())
    };

    final String typename;

    final String id;

    final String name;

    /**
     * Null when the response gives no gender; otherwise converted by constant name in BabyMapper.
     */
    final BabySex gender;

    final String dateExpected;

    final String dateOfBirth;

    final String creationDate;

    private volatile String cachedString;

    private volatile int hashCodeValue;

    private volatile boolean hashCodeComputed;

    /**
     * Utils.checkNotNull rejects a null __typename, id or name. gender and the three dates may be
     * null.
     */
    public Baby(String typename, String id, String name, BabySex gender, String dateExpected,
        String dateOfBirth, String creationDate) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(id, "id == null");
      this.id = id;
      Utils.checkNotNull(name, "name == null");
      this.name = name;
      this.gender = gender;
      this.dateExpected = dateExpected;
      this.dateOfBirth = dateOfBirth;
      this.creationDate = creationDate;
    }

    public String getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }

    public BabySex getGender() {
      return this.gender;
    }

    public String getDateExpected() {
      return this.dateExpected;
    }

    public String getDateOfBirth() {
      return this.dateOfBirth;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Baby{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "gender=" + gender + ", "
          + "dateExpected=" + dateExpected + ", "
          + "dateOfBirth=" + dateOfBirth + ", "
          + "creationDate=" + creationDate
          + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Baby) {
        Baby that = (Baby) o;
        // typename, id and name are compared directly since the constructor ensures they are
        // non-null. The optional fields count as equal when both are null.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.name.equals(that.name)
         && ((this.gender == null) ? (that.gender == null) : this.gender.equals(that.gender))
         && ((this.dateExpected == null) ? (that.dateExpected == null) : this.dateExpected.equals(that.dateExpected))
         && ((this.dateOfBirth == null) ? (that.dateOfBirth == null) : this.dateOfBirth.equals(that.dateOfBirth))
         && ((this.creationDate == null) ? (that.creationDate == null) : this.creationDate.equals(that.creationDate));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Same multiply-and-XOR scheme as GetUser, over seven fields. name is hashed without a
        // null test because the constructor already rejected null.
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= (gender == null) ? 0 : gender.hashCode();
        h *= 1000003;
        h ^= (dateExpected == null) ? 0 : dateExpected.hashCode();
        h *= 1000003;
        h ^= (dateOfBirth == null) ? 0 : dateOfBirth.hashCode();
        h *= 1000003;
        h ^= (creationDate == null) ? 0 : creationDate.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    /**
     * Keeps no fields, so the one instance held by GetUserMapper can map every list item.
     */
    public static final class BabyMapper implements ResponseFieldMapper<Baby> {
      @Override
      public Baby map(ResponseReader responseReader) {
        String typename = responseReader.readString(FIELDS[0]);
        String id = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        String name = responseReader.readString(FIELDS[2]);
        String genderName = responseReader.readString(FIELDS[3]);
        // A null gender stays null. A string that names no BabySex constant makes valueOf throw
        // IllegalArgumentException, which stops the mapping of the whole response.
        BabySex gender = genderName != null ? BabySex.valueOf(genderName) : null;
        // The three date values are cast to String, so readCustomType must return them as strings
        // and not as parsed date objects.
        String dateExpected = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]);
        String dateOfBirth = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
        String creationDate = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[6]);
        return new Baby(typename, id, name, gender, dateExpected, dateOfBirth, creationDate);
      }
    }

    /** Apollo-style accessor for {@link #getId()}. */
    public String id() {
      return getId();
    }

    /** Apollo-style accessor for {@link #getName()}. */
    public String name() {
      return getName();
    }
  }

  /**
   * Five nullable Boolean flags. A null means the response carried no value for that flag, which
   * equals and hashCode treat as different from false.
   */
  public static class NotificationSettings {
    /**
     * Index 0 is the required __typename. Indices 1 to 5 are read by readBoolean in this order and
     * passed to the constructor in the same order.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forBoolean("nonSmartpumpNotification", "nonSmartpumpNotification", null, true, Collections.emptyList()),
      ResponseField.forBoolean("smartpumpNotification", "smartpumpNotification", null, true, Collections.emptyList()),
      ResponseField.forBoolean("breastFeedNotification", "breastFeedNotification", null, true, Collections.emptyList()),
      ResponseField.forBoolean("bottleFeedNotification", "bottleFeedNotification", null, true, Collections.emptyList()),
      ResponseField.forBoolean("waterIntakeNotification", "waterIntakeNotification", null, true, Collections.emptyList())
    };

    final String typename;

    final Boolean nonSmartpumpNotification;

    final Boolean smartpumpNotification;

    final Boolean breastFeedNotification;

    final Boolean bottleFeedNotification;

    final Boolean waterIntakeNotification;

    private volatile String cachedString;

    private volatile int hashCodeValue;

    private volatile boolean hashCodeComputed;

    public NotificationSettings(String typename, Boolean nonSmartpumpNotification,
        Boolean smartpumpNotification, Boolean breastFeedNotification,
        Boolean bottleFeedNotification, Boolean waterIntakeNotification) {
      // Only __typename is checked; every flag may be null.
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      this.nonSmartpumpNotification = nonSmartpumpNotification;
      this.smartpumpNotification = smartpumpNotification;
      this.breastFeedNotification = breastFeedNotification;
      this.bottleFeedNotification = bottleFeedNotification;
      this.waterIntakeNotification = waterIntakeNotification;
    }

    public Boolean getNonSmartpumpNotification() {
      return this.nonSmartpumpNotification;
    }

    public Boolean getSmartpumpNotification() {
      return this.smartpumpNotification;
    }

    public Boolean getBreastFeedNotification() {
      return this.breastFeedNotification;
    }

    public Boolean getBottleFeedNotification() {
      return this.bottleFeedNotification;
    }

    public Boolean getWaterIntakeNotification() {
      return this.waterIntakeNotification;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "NotificationSettings{"
          + "__typename=" + typename + ", "
          + "nonSmartpumpNotification=" + nonSmartpumpNotification + ", "
          + "smartpumpNotification=" + smartpumpNotification + ", "
          + "breastFeedNotification=" + breastFeedNotification + ", "
          + "bottleFeedNotification=" + bottleFeedNotification + ", "
          + "waterIntakeNotification=" + waterIntakeNotification
          + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NotificationSettings) {
        NotificationSettings that = (NotificationSettings) o;
        // Boolean.equals compares the wrapped values, so two separate Boolean objects that both
        // hold true are equal here.
        return this.typename.equals(that.typename)
         && ((this.nonSmartpumpNotification == null) ? (that.nonSmartpumpNotification == null) : this.nonSmartpumpNotification.equals(that.nonSmartpumpNotification))
         && ((this.smartpumpNotification == null) ? (that.smartpumpNotification == null) : this.smartpumpNotification.equals(that.smartpumpNotification))
         && ((this.breastFeedNotification == null) ? (that.breastFeedNotification == null) : this.breastFeedNotification.equals(that.breastFeedNotification))
         && ((this.bottleFeedNotification == null) ? (that.bottleFeedNotification == null) : this.bottleFeedNotification.equals(that.bottleFeedNotification))
         && ((this.waterIntakeNotification == null) ? (that.waterIntakeNotification == null) : this.waterIntakeNotification.equals(that.waterIntakeNotification));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the step for a true flag
        // XORs in 1231, a false flag 1237 and a null flag 0. All three states therefore feed
        // different values into the mix.
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (nonSmartpumpNotification == null) ? 0 : nonSmartpumpNotification.hashCode();
        h *= 1000003;
        h ^= (smartpumpNotification == null) ? 0 : smartpumpNotification.hashCode();
        h *= 1000003;
        h ^= (breastFeedNotification == null) ? 0 : breastFeedNotification.hashCode();
        h *= 1000003;
        h ^= (bottleFeedNotification == null) ? 0 : bottleFeedNotification.hashCode();
        h *= 1000003;
        h ^= (waterIntakeNotification == null) ? 0 : waterIntakeNotification.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    /** Apollo-style accessors for the getters above. */
    public Boolean nonSmartpumpNotification() {
      return this.nonSmartpumpNotification;
    }

    public Boolean smartpumpNotification() {
      return this.smartpumpNotification;
    }

    public Boolean breastFeedNotification() {
      return this.breastFeedNotification;
    }

    public Boolean bottleFeedNotification() {
      return this.bottleFeedNotification;
    }

    public Boolean waterIntakeNotification() {
      return this.waterIntakeNotification;
    }

    public static final class NotificationSettingsMapper implements ResponseFieldMapper<NotificationSettings> {
      @Override
      public NotificationSettings map(ResponseReader responseReader) {
        // Each argument is read in FIELDS order. If the response has a null __typename, the
        // constructor throws after all the flags have been read.
        return new NotificationSettings(responseReader.readString(FIELDS[0]), responseReader.readBoolean(FIELDS[1]), responseReader.readBoolean(FIELDS[2]), responseReader.readBoolean(FIELDS[3]), responseReader.readBoolean(FIELDS[4]), responseReader.readBoolean(FIELDS[5]));
      }
    }
  }

  /**
   * Wraps the optional overallStatus object under a required __typename.
   */
  public static class MigrationStatus {
    /**
     * Index 1 is an object field, so MigrationStatusMapper reads it with readObject and a nested
     * mapper, not readString.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("overallStatus", "overallStatus", null, true, Collections.emptyList())
    };

    final String typename;

    final OverallStatus overallStatus;

    private volatile String cachedString;

    private volatile int hashCodeValue;

    private volatile boolean hashCodeComputed;

    /**
     * Rejects a null __typename; overallStatus may be null.
     */
    public MigrationStatus(String typename, OverallStatus overallStatus) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      this.overallStatus = overallStatus;
    }

    public OverallStatus getOverallStatus() {
      return this.overallStatus;
    }

    /** The same as getOverallStatus(), under the Apollo accessor name. */
    public OverallStatus overallStatus() {
      return this.overallStatus;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "MigrationStatus{"
          + "__typename=" + typename + ", "
          + "overallStatus=" + overallStatus
          + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MigrationStatus) {
        MigrationStatus that = (MigrationStatus) o;
        // typename is compared directly; overallStatus is compared null-safely by delegating to
        // OverallStatus.equals.
        return this.typename.equals(that.typename)
         && ((this.overallStatus == null) ? (that.overallStatus == null) : this.overallStatus.equals(that.overallStatus));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        // With the same scheme, h = (1000003 ^ typename hash) * 1000003, then XOR the
        // overallStatus hash, or 0 when it is null.
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (overallStatus == null) ? 0 : overallStatus.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    /**
     * Created once by GetUserMapper. It keeps one OverallStatusMapper and reuses it for each
     * response.
     */
    public static final class MigrationStatusMapper implements ResponseFieldMapper<MigrationStatus> {
      final OverallStatus.OverallStatusMapper overallStatusFieldMapper = new OverallStatus.OverallStatusMapper();

      @Override
      public MigrationStatus map(ResponseReader responseReader) {
        // Lets the anonymous ObjectReader below reach overallStatusFieldMapper, since inside it
        // this refers to the reader object.
        final MigrationStatusMapper $this = this;
        // __typename is read before overallStatus because Java evaluates the constructor arguments
        // from left to right.
        return new MigrationStatus(responseReader.readString(FIELDS[0]), (OverallStatus) responseReader.readObject(FIELDS[1], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return $this.overallStatusFieldMapper.map(reader);
          }
        }));
      }
    }
  }

  /**
   * Holds the state value nested inside the migration status, together with a required __typename.
   */
  public static class OverallStatus {
    /**
     * state arrives as a string and is converted to TaskStatus by OverallStatusMapper, not by the
     * reader.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("state", "state", null, true, Collections.emptyList())
    };

    final String typename;

    /**
     * Null when the response gives no state.
     */
    final TaskStatus state;

    private volatile String cachedString;

    private volatile int hashCodeValue;

    private volatile boolean hashCodeComputed;

    /**
     * Rejects a null __typename; state may be null.
     */
    public OverallStatus(String typename, TaskStatus state) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      this.state = state;
    }

    public TaskStatus getState() {
      return this.state;
    }

    /** The same as getState(), under the Apollo accessor name. */
    public TaskStatus state() {
      return this.state;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "OverallStatus{"
          + "__typename=" + typename + ", "
          + "state=" + state
          + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OverallStatus) {
        OverallStatus that = (OverallStatus) o;
        // typename is compared directly because the constructor guarantees it is non-null; two
        // null states count as equal.
        return this.typename.equals(that.typename)
         && ((this.state == null) ? (that.state == null) : this.state.equals(that.state));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Two steps: h = (1000003 ^ typename hash) * 1000003, then XOR the state's hash, or 0 for
        // a null state.
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (state == null) ? 0 : state.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    /**
     * Keeps no fields, so the instance held by MigrationStatusMapper can be reused for each call.
     */
    public static final class OverallStatusMapper implements ResponseFieldMapper<OverallStatus> {
      @Override
      public OverallStatus map(ResponseReader responseReader) {
        String typename = responseReader.readString(FIELDS[0]);
        String stateName = responseReader.readString(FIELDS[1]);
        // A null state stays null. Any other string must exactly name a TaskStatus constant, or
        // valueOf throws IllegalArgumentException and stops the whole mapping.
        return new OverallStatus(typename, stateName != null ? TaskStatus.valueOf(stateName) : null);
      }
    }
  }
}
