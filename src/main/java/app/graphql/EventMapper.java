package app.graphql;

/**
 * Adapts the growth history list reader so each list item is read by the outer mapper's
 * growthHistoryMapper.
 */
class EventMapper implements app.graphql.F2.a.f.p.d_2 {

    final GetGrowthHistoryQuery.GetGrowthHistory.Mapper.GrowthHistoryListReader mapper;

    EventMapper(GetGrowthHistoryQuery.GetGrowthHistory.Mapper.GrowthHistoryListReader mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(app.graphql.F2.a.f.p reader) {
        return mapper.outer.growthHistoryMapper.a(reader);
    }
}
