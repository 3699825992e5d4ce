package app.graphql;

import app.graphql.F2.a.f.p;

/**
 * Object reader that hands the nested object to the sign-up link mapper.
 */
class SignUpLinkObjectReader implements p.d_2 {
  final GetSignUpLinkByCodeQuery.Data.DataMapper dataMapper;

  SignUpLinkObjectReader(GetSignUpLinkByCodeQuery.Data.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public Object a(p reader) {
    return dataMapper.signUpLinkMapper.a(reader);
  }
}
