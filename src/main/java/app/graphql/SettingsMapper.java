/*
 * Reads each list element by handing the item reader a new CreateRemindersReader built around this
 * object, which keeps the Data.Mapper it came from in source.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class SettingsMapper implements ResponseReader.ListReader {

    final GetBabyRemindersQuery3.Data.Mapper source;

    SettingsMapper(GetBabyRemindersQuery3.Data.Mapper source) {
        this.source = source;
    }

    @Override public Object read(ResponseReader.ListItemReader reader) {
        return reader.readObject(new CreateRemindersReader(this));
    }
}
