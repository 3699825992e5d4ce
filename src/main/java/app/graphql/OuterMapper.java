/*
 * Reads each element of the createUserReminders list by handing the item reader a new
 * ResponseMapper that points back at this object. ResponseMapper then reaches
 * createUserReminderFieldMapper through parent.parent.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class OuterMapper implements ResponseReader.ListReader<CreateUserRemindersMutation.CreateUserReminder> {

    final CreateUserRemindersMutation.CreateUserRemindersData.Mapper parent;

    OuterMapper(CreateUserRemindersMutation.CreateUserRemindersData.Mapper parent) {
        this.parent = parent;
    }

    @Override public CreateUserRemindersMutation.CreateUserReminder read(ResponseReader.ListItemReader reader) {
        return (CreateUserRemindersMutation.CreateUserReminder) reader.readObject(new ResponseMapper(this));
    }
}
