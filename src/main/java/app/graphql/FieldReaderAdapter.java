package app.graphql;

/**
 * Delegates reading of the nested user object to the user mapper held by the enclosing Data
 * mapper.
 */
class FieldReaderAdapter implements app.graphql.F2.a.f.p.d_2 {
        final UserProfileQuery.Data.Mapper dataMapper;

        FieldReaderAdapter(UserProfileQuery.Data.Mapper dataMapper) {
            this.dataMapper = dataMapper;
        }

        @Override
        public Object a(app.graphql.F2.a.f.p responseReader) {
            return this.dataMapper.getUserFieldMapper.a(responseReader);
        }
    }
