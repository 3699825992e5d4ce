package app.graphql;

import app.graphql.UserProfileQuery.Baby;
import app.baby.BabySex;

/**
 * Writes one Baby's fields in FIELDS index order; each value goes to the descriptor at the same
 * index, so FIELDS and this sequence must be reordered together.
 */
class RecurringReminderFieldsWriter implements app.graphql.F2.a.f.o {
        final UserProfileQuery.Baby fields;

        RecurringReminderFieldsWriter(UserProfileQuery.Baby baby) {
            this.fields = baby;
        }

        @Override
        public void a(app.graphql.F2.a.f.q writer) {
            writer.a(Baby.FIELDS[0], this.fields.__typename);
            writer.a((app.graphql.F2.a.f.m.c_2) Baby.FIELDS[1], (Object) this.fields.id);
            writer.a(Baby.FIELDS[2], this.fields.name);
            app.graphql.F2.a.f.m genderField = Baby.FIELDS[3];
            BabySex gender = this.fields.gender;
            // gender may be null; the enum is written by its constant name, so renaming a BabySex
            // constant changes the written text.
            writer.a(genderField, gender != null ? gender.name() : null);
            writer.a((app.graphql.F2.a.f.m.c_2) Baby.FIELDS[4], (Object) this.fields.dateExpected);
            writer.a((app.graphql.F2.a.f.m.c_2) Baby.FIELDS[5], (Object) this.fields.dateOfBirth);
            writer.a((app.graphql.F2.a.f.m.c_2) Baby.FIELDS[6], (Object) this.fields.creationDate);
        }
    }
