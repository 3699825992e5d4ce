package app.graphql;

/**
 * Reads each baby list item with the baby mapper held by the outer GetUser mapper.
 */
class NestedReaderAdapter implements app.graphql.F2.a.f.p.d_2 {
        final UserProfileQuery.GetUser.Mapper.BabyListReader nestedMapper;

        NestedReaderAdapter(UserProfileQuery.GetUser.Mapper.BabyListReader listReader) {
            this.nestedMapper = listReader;
        }

        @Override
        public Object a(app.graphql.F2.a.f.p responseReader) {
            return this.nestedMapper.outer.babyFieldMapper.a(responseReader);
        }
    }
