package app.graphql;

import app.graphql.UserProfileQuery.MigrationStatus;
import app.graphql.UserProfileQuery.OverallStatus;

/**
 * Writes the migration status object in MigrationStatus.FIELDS order.
 */
class ScheduleFieldsWriter implements app.graphql.F2.a.f.o {
        final MigrationStatus migrationStatus;

        ScheduleFieldsWriter(MigrationStatus migrationStatus) {
            this.migrationStatus = migrationStatus;
        }

        @Override
        public void a(app.graphql.F2.a.f.q writer) {
            writer.a(MigrationStatus.FIELDS[0], this.migrationStatus.__typename);
            app.graphql.F2.a.f.m overallStatusField = MigrationStatus.FIELDS[1];
            OverallStatus overallStatus = this.migrationStatus.overallStatus;
            RangeFieldsWriter rangeFieldsWriter = null;
            // overallStatus is optional; without it a null writer is passed, so no nested object
            // is written.
            if (overallStatus != null) {
                rangeFieldsWriter = new RangeFieldsWriter(overallStatus);
            }
            writer.a(overallStatusField, rangeFieldsWriter);
        }
    }
