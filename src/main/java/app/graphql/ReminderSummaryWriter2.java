/*
 * Writes the metric-unit mutation's result: the type name, then the unit as its enum constant
 * name.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderSummaryWriter2 implements ResponseFieldMarshaller {
  final UpdateMetricUnitMutation.UpdateMetricUnitData summary;

  ReminderSummaryWriter2(UpdateMetricUnitMutation.UpdateMetricUnitData summary) {
    this.summary = summary;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(UpdateMetricUnitMutation.UpdateMetricUnitData.FIELDS[0], summary.typename);
    // A null unit is written as null rather than dereferenced.
    writer.writeString(UpdateMetricUnitMutation.UpdateMetricUnitData.FIELDS[1], summary.unit != null ? summary.unit.name() : null);
  }
}
