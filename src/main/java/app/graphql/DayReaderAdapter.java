package app.graphql;

/**
 * Reads each breast-feed history list item with the breast-feed mapper held by the outer
 * GetHistory mapper.
 */
class DayReaderAdapter implements app.graphql.F2.a.f.p.d_2 {
            final GetHistoryQuery.GetHistory.Mapper.BreastFeedHistoryListReader mapperB;

            DayReaderAdapter(GetHistoryQuery.GetHistory.Mapper.BreastFeedHistoryListReader listReader) {
                this.mapperB = listReader;
            }

            @Override
            public Object a(app.graphql.F2.a.f.p responseReader) {
                return this.mapperB.outer.breastFeedHistoryFieldMapper.a(responseReader);
            }
        }
