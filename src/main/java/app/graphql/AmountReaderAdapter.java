package app.graphql;

/**
 * Reads each diaper-change history list item with the diaper-change mapper held by the outer
 * GetHistory mapper.
 */
class AmountReaderAdapter implements app.graphql.F2.a.f.p.d_2 {
            final GetHistoryQuery.GetHistory.Mapper.DiaperChangeHistoryListReader mapperC;

            AmountReaderAdapter(GetHistoryQuery.GetHistory.Mapper.DiaperChangeHistoryListReader listReader) {
                this.mapperC = listReader;
            }

            @Override
            public Object a(app.graphql.F2.a.f.p responseReader) {
                return this.mapperC.outer.diaperChangeHistoryFieldMapper.a(responseReader);
            }
        }
