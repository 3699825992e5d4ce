package app.graphql;

import app.graphql.UpdateNotificationMutation.UpdateNotificationSetting.Mapper;
import app.graphql.UpdateNotificationMutation.NotificationSettings;
import com.apollographql.apollo.api.ResponseReader;

/**
 * Delegates to the notification settings mapper held by the mutation's UpdateNotificationSetting
 * mapper, so reading uses that one mapper instance.
 */
class BabyRemindersDataReader implements ResponseReader.ObjectReader<NotificationSettings> {
    final Mapper mapper;

    BabyRemindersDataReader(Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public NotificationSettings read(ResponseReader _reader) {
        return mapper.notificationSettingsFieldMapper.map(_reader);
    }


}
