/*
 * Adapts the GetUser mapper's babyFieldMapper to ResponseReader.ObjectReader, so a reader on a
 * nested baby object yields what that mapper builds.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class NestedReaderAdapter implements ResponseReader.ObjectReader {
        final UserProfileQuery.GetUser.GetUserMapper nestedMapper;

        NestedReaderAdapter(UserProfileQuery.GetUser.GetUserMapper outerMapper) {
            this.nestedMapper = outerMapper;
        }

        @Override
        public Object read(ResponseReader responseReader) {
            return this.nestedMapper.babyFieldMapper.map(responseReader);
        }
    }
