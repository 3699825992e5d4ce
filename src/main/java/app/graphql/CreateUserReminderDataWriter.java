package app.graphql;

/**
 * Writes the created reminder's typename and id; id goes through its custom type.
 */
class CreateUserReminderDataWriter implements app.graphql.F2.a.f.o {
  final CreateUserReminderMutation.CreateUserReminderResult result;

  CreateUserReminderDataWriter(CreateUserReminderMutation.CreateUserReminderResult result) {
    this.result = result;
  }

  @Override
  public void a(app.graphql.F2.a.f.q writer) {
    writer.a(CreateUserReminderMutation.CreateUserReminderResult.FIELDS[0], result.typename);
    writer.a((app.graphql.F2.a.f.m.c_2) CreateUserReminderMutation.CreateUserReminderResult.FIELDS[1], (Object) result.id);
  }
}
