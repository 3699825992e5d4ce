package app.baby;

import app.graphql.api.input.InputMarshaller;
import app.graphql.api.input.InputValue;
import app.graphql.api.input.InputWriter;
import app.graphql.api.input.MarshallableInput;

/**
 * GraphQL input for a baby profile. Id and name are required, while gender and both dates are
 * written only when their setters were called.
 */
public final class BabyProfile implements MarshallableInput {
  private final String profileId;

  private final String name;

  private final InputValue<BabySex> gender;

  private final InputValue<String> dateExpected;

  private final InputValue<String> dateOfBirth;

  BabyProfile(String profileId, String name, InputValue<BabySex> gender, InputValue<String> dateExpected,
      InputValue<String> dateOfBirth) {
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
  public InputMarshaller marshaller() {
    return new InputMarshaller() {
      @Override
      public void marshal(InputWriter writer) {
        writer.writeString("id", profileId);
        writer.writeString("name", name);
        if (gender.defined) {
          // A defined gender holding null is written as an explicit null, since calling name() on
          // it would throw.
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

    /**
     * Absent by default, so the gender key is left out unless setGender is called.
     */
    private InputValue<BabySex> gender = InputValue.absent();

    private InputValue<String> dateExpected = InputValue.absent();

    private InputValue<String> dateOfBirth = InputValue.absent();

    Builder() {
    }

    public Builder setGender(BabySex gender) {
      this.gender = InputValue.fromNullable(gender);
      return this;
    }

    public Builder setDateOfBirth(String dateOfBirth) {
      this.dateOfBirth = InputValue.fromNullable(dateOfBirth);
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
      this.dateExpected = InputValue.fromNullable(dateExpected);
      return this;
    }

    /**
     * Only id and name are checked. Setting both dates at once is not prevented.
     */
    public BabyProfile build() {
      bolts.c_2.a((Object) profileId, (Object) "id == null");
      bolts.c_2.a((Object) name, (Object) "name == null");
      return new BabyProfile(profileId, name, gender, dateExpected, dateOfBirth);
    }
  }
}
