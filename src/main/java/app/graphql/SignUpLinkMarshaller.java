/*
 * Writes a SignUpLink's three fields in SignUpLink.FIELDS order. Data's marshaller calls it only
 * for a non-null link.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class SignUpLinkMarshaller implements ResponseFieldMarshaller {
  final GetSignUpLinkByCodeQuery.SignUpLink signUpLink;

  SignUpLinkMarshaller(GetSignUpLinkByCodeQuery.SignUpLink signUpLink) {
    this.signUpLink = signUpLink;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetSignUpLinkByCodeQuery.SignUpLink.FIELDS[0], signUpLink.typename);
    // The termsOfUse and privacyPolicy values may be null and are written as given.
    writer.writeString(GetSignUpLinkByCodeQuery.SignUpLink.FIELDS[1], signUpLink.termsOfUse);
    writer.writeString(GetSignUpLinkByCodeQuery.SignUpLink.FIELDS[2], signUpLink.privacyPolicy);
  }
}
