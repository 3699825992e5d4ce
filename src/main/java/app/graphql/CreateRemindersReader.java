/*
 * Reads one getBabyRemindersOnDate list element by delegating to the element mapper kept on the
 * Data mapper that the SettingsMapper exposes as source.
 */
package app.graphql;

import app.graphql.GetBabyRemindersQuery3.GetBabyRemindersOnDate;
import com.apollographql.apollo.api.ResponseReader;

class CreateRemindersReader implements ResponseReader.ObjectReader<GetBabyRemindersOnDate> {
    final SettingsMapper settingsMapper;

    CreateRemindersReader(SettingsMapper settingsMapper) {
        this.settingsMapper = settingsMapper;
    }

    @Override
    public GetBabyRemindersOnDate read(ResponseReader _reader) {
        return settingsMapper.source.getBabyRemindersOnDateFieldMapper.map(_reader);
    }

}
