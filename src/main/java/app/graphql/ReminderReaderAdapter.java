package app.graphql;

/**
 * Delegates reading of the history object to the history mapper held by the enclosing Data mapper.
 */
class ReminderReaderAdapter implements app.graphql.F2.a.f.p.d_2 {
            final GetHistoryQuery.Data.Mapper dataMapper;

            ReminderReaderAdapter(GetHistoryQuery.Data.Mapper dataMapper) {
                this.dataMapper = dataMapper;
            }

            @Override
            public Object a(app.graphql.F2.a.f.p responseReader) {
                return this.dataMapper.getHistoryFieldMapper.a(responseReader);
            }
        }
