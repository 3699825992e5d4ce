package app.graphql;

/**
 * Writes the metric unit summary; a null unit is written as null.
 */
class ReminderSummaryWriter2 implements app.graphql.F2.a.f.o {
  final UpdateMetricUnitMutation.UpdateMetricUnitData summary;

  ReminderSummaryWriter2(UpdateMetricUnitMutation.UpdateMetricUnitData summary) {
    this.summary = summary;
  }

  @Override
  public void a(app.graphql.F2.a.f.q writer) {
    writer.a(UpdateMetricUnitMutation.UpdateMetricUnitData.FIELDS[0], summary.typename);
    writer.a(UpdateMetricUnitMutation.UpdateMetricUnitData.FIELDS[1], summary.unit != null ? summary.unit.name() : null);
  }
}
