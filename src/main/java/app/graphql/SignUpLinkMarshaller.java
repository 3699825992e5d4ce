package app.graphql;

import app.graphql.F2.a.f.o;
import app.graphql.F2.a.f.q;

/**
 * Writes the sign-up link in the same order as SignUpLink.FIELDS.
 */
class SignUpLinkMarshaller implements o {
  final GetSignUpLinkByCodeQuery.SignUpLink signUpLink;

  SignUpLinkMarshaller(GetSignUpLinkByCodeQuery.SignUpLink signUpLink) {
    this.signUpLink = signUpLink;
  }

  @Override
  public void a(q writer) {
    // typename cannot be null, since the constructor checks it.
    writer.a(GetSignUpLinkByCodeQuery.SignUpLink.FIELDS[0], signUpLink.typename);
    writer.a(GetSignUpLinkByCodeQuery.SignUpLink.FIELDS[1], signUpLink.termsOfUse);
    writer.a(GetSignUpLinkByCodeQuery.SignUpLink.FIELDS[2], signUpLink.privacyPolicy);
  }
}
