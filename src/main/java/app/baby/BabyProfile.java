/*
 * Carries a baby's profile as an Apollo GraphQL input object. Instances come from Builder, whose
 * build() insists on an id and a name; gender and both dates start absent and become defined only
 * when their setters run. marshaller() writes id and name on every call, then each optional field
 * only if it is defined, so a profile built without a date sends no date key at all.
 */
package app.baby;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;

public final class BabyProfile implements InputType {
  private final String profileId;

  private final String name;

  /**
   * Optional fields are Input wrappers: defined decides whether marshal writes the key, and value
   * is what it writes.
   */
  private final Input<BabySex> gender;

  private final Input<String> dateExpected;

  private final Input<String> dateOfBirth;

  BabyProfile(String profileId, String name, Input<BabySex> gender, Input<String> dateExpected,
      Input<String> dateOfBirth) {
    this.profileId = profileId;
    this.name = name;
    this.gender = gender;
    this.dateExpected = dateExpected;
    this.dateOfBirth = dateOfBirth;
  }

  public String getName() {
    return this.name;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("id", profileId);
        writer.writeString("name", name);
        // A defined gender holding null is written as an explicit null instead of calling name()
        // on it.
        if (gender.defined) {
          writer.writeString("gender", gender.value != null ? gender.value.name() : null);
        }
        if (dateExpected.defined) {
          writer.writeString("dateExpected", dateExpected.value);
        }
        if (dateOfBirth.defined) {
          writer.writeString("dateOfBirth", dateOfBirth.value);
        }
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns null both when the date was never set and when it was set to null, since only value is
   * read.
   */
  public String getDateExpected() {
    return dateExpected.value;
  }

  public String getDateOfBirth() {
    return dateOfBirth.value;
  }

  public BabySex getGender() {
    return gender.value;
  }

  public String getProfileId() {
    return profileId;
  }

  public static final class Builder {
    private String profileId;

    private String name;

    private Input<BabySex> gender = Input.absent();

    private Input<String> dateExpected = Input.absent();

    private Input<String> dateOfBirth = Input.absent();

    Builder() {
    }

    public Builder setGender(BabySex gender) {
      this.gender = Input.fromNullable(gender);
      return this;
    }

    public Builder setDateOfBirth(String dateOfBirth) {
      this.dateOfBirth = Input.fromNullable(dateOfBirth);
      return this;
    }

    public Builder setProfileId(String profileId) {
      this.profileId = profileId;
      return this;
    }

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    public Builder setDateExpected(String dateExpected) {
      this.dateExpected = Input.fromNullable(dateExpected);
      return this;
    }

    /**
     * Rejects a null id or name with the given message; empty strings still pass.
     */
    public BabyProfile build() {
      Utils.checkNotNull((Object) profileId, (Object) "id == null");
      Utils.checkNotNull((Object) name, (Object) "name == null");
      return new BabyProfile(profileId, name, gender, dateExpected, dateOfBirth);
    }
  }

  /** The baby's id, sent as "id": the same as {@link #getProfileId()}. */
  public String getId() {
    return getProfileId();
  }
}
