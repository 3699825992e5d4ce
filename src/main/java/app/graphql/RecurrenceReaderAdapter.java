package app.graphql;

/**
 * Reads each pump history list item with the pump-history mapper held by the outer GetHistory
 * mapper.
 */
class RecurrenceReaderAdapter implements app.graphql.F2.a.f.p.d_2 {
            final GetHistoryQuery.GetHistory.Mapper.PumpHistoryListReader mapperA;

            RecurrenceReaderAdapter(GetHistoryQuery.GetHistory.Mapper.PumpHistoryListReader listReader) {
                this.mapperA = listReader;
            }

            @Override
            public Object a(app.graphql.F2.a.f.p responseReader) {
                return this.mapperA.outer.pumpHistoryFieldMapper.a(responseReader);
            }
        }
