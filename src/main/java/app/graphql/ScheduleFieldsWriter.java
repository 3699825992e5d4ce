/*
 * Writes a MigrationStatus into a ResponseWriter: its typename goes to MigrationStatus.FIELDS
 * index 0, and its overallStatus is written as a nested object at index 1 through
 * RangeFieldsWriter.
 */
package app.graphql;

import app.graphql.UserProfileQuery.MigrationStatus;
import app.graphql.UserProfileQuery.OverallStatus;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ScheduleFieldsWriter implements ResponseFieldMarshaller {
        final MigrationStatus migrationStatus;

        ScheduleFieldsWriter(MigrationStatus migrationStatus) {
            this.migrationStatus = migrationStatus;
        }

        @Override
        public void marshal(ResponseWriter writer) {
            writer.writeString(MigrationStatus.FIELDS[0], this.migrationStatus.typename);
            ResponseField overallStatusField = MigrationStatus.FIELDS[1];
            OverallStatus overallStatus = this.migrationStatus.overallStatus;
            // Left null when overallStatus is null, so writeObject records the nested field as
            // null instead of wrapping a missing object.
            RangeFieldsWriter rangeFieldsWriter = null;
            if (overallStatus != null) {
                rangeFieldsWriter = new RangeFieldsWriter(overallStatus);
            }
            writer.writeObject(overallStatusField, rangeFieldsWriter);
        }
    }
