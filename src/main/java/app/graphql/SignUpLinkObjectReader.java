/*
 * Passes the nested getSignUpLinkByCode object reader to the SignUpLinkMapper owned by the
 * DataMapper this reader was created with, and returns the mapped SignUpLink as an Object.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class SignUpLinkObjectReader implements ResponseReader.ObjectReader {
  final GetSignUpLinkByCodeQuery.Data.DataMapper dataMapper;

  SignUpLinkObjectReader(GetSignUpLinkByCodeQuery.Data.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public Object read(ResponseReader reader) {
    return dataMapper.signUpLinkMapper.map(reader);
  }
}
