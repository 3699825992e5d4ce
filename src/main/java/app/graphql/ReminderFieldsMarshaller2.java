/*
 * Writes one GetLinksByCodeQuery.Pump's five string values to a ResponseWriter, each under the
 * field at the same index of Pump.FIELDS.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderFieldsMarshaller2 implements ResponseFieldMarshaller {
  final GetLinksByCodeQuery.Pump reminder;

  ReminderFieldsMarshaller2(GetLinksByCodeQuery.Pump reminder) {
    this.reminder = reminder;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // The index-to-value pairing relies on Pump.FIELDS keeping typename first and the four links
    // after it in the order written here.
    writer.writeString(GetLinksByCodeQuery.Pump.FIELDS[0], reminder.typename);
    writer.writeString(GetLinksByCodeQuery.Pump.FIELDS[1], reminder.amazonLink);
    writer.writeString(GetLinksByCodeQuery.Pump.FIELDS[2], reminder.insuranceLink);
    writer.writeString(GetLinksByCodeQuery.Pump.FIELDS[3], reminder.webLink1);
    writer.writeString(GetLinksByCodeQuery.Pump.FIELDS[4], reminder.webLink2);
  }
}
