package app.graphql;

import app.graphql.UserProfileQuery.OverallStatus;
import app.baby.TaskStatus;

/**
 * Writes the overall status object; state is optional and, when set, is written by its enum
 * constant name.
 */
class RangeFieldsWriter implements app.graphql.F2.a.f.o {
        final OverallStatus overallStatus;

        RangeFieldsWriter(OverallStatus overallStatus) {
            this.overallStatus = overallStatus;
        }

        @Override
        public void a(app.graphql.F2.a.f.q writer) {
            writer.a(OverallStatus.FIELDS[0], this.overallStatus.__typename);
            app.graphql.F2.a.f.m stateField = OverallStatus.FIELDS[1];
            TaskStatus state = this.overallStatus.state;
            writer.a(stateField, state != null ? state.name() : null);
        }
    }
