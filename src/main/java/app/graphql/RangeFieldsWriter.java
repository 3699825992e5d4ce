/*
 * Writes an OverallStatus into a ResponseWriter, with typename at FIELDS index 0 and state at
 * index 1. ScheduleFieldsWriter creates it only when a migration status has a non-null
 * overallStatus.
 */
package app.graphql;

import app.graphql.UserProfileQuery.OverallStatus;
import app.baby.TaskStatus;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class RangeFieldsWriter implements ResponseFieldMarshaller {
        final OverallStatus overallStatus;

        RangeFieldsWriter(OverallStatus overallStatus) {
            this.overallStatus = overallStatus;
        }

        @Override
        public void marshal(ResponseWriter writer) {
            writer.writeString(OverallStatus.FIELDS[0], this.overallStatus.typename);
            ResponseField stateField = OverallStatus.FIELDS[1];
            TaskStatus state = this.overallStatus.state;
            // A null state is written as a null string; otherwise the TaskStatus constant's name
            // is sent.
            writer.writeString(stateField, state != null ? state.name() : null);
        }
    }
