package app.graphql;

/**
 * Delegates nested reads to the mapper reached through the holder.
 */
class GetBabyReminderResponseReader implements app.graphql.F2.a.f.p.d_2 {
  final BabyRemindersItemReader holder;

  GetBabyReminderResponseReader(BabyRemindersItemReader holder) {
    this.holder = holder;
  }

  @Override
  public Object a(app.graphql.F2.a.f.p reader) {
    return holder.fieldMapper.mapper.a(reader);
  }
}
