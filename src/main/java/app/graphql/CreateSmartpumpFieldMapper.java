package app.graphql;

/**
 * List-item reader for reminders: each item is read as an object through ReminderItemReader, which
 * is given this instance.
 */
class CreateSmartpumpFieldMapper implements app.graphql.F2.a.f.p.c_2 {
    final GetBabyRemindersQuery2.QueryData.QueryDataMapper dataFactory;

    CreateSmartpumpFieldMapper(GetBabyRemindersQuery2.QueryData.QueryDataMapper queryDataMapper) {
        this.dataFactory = queryDataMapper;
    }

    @Override
    public Object a(app.graphql.F2.a.f.p.b listItemReader) {
        return (GetBabyRemindersQuery2.Reminder) listItemReader.a(new ReminderItemReader(this));
    }
}
