package app.graphql;

/**
 * Writes one UpdateNotificationSetting response object in FIELDS order, id and email going through
 * the custom-scalar overload.
 */
class PumpItemMarshaller implements app.graphql.F2.a.f.o {

    final UpdateNotificationSettingMutation.UpdateNotificationSetting item;

    PumpItemMarshaller(UpdateNotificationSettingMutation.UpdateNotificationSetting item) {
        this.item = item;
    }

    @Override public void a(final app.graphql.F2.a.f.q writer) {
        writer.a(UpdateNotificationSettingMutation.UpdateNotificationSetting.FIELDS[0], item.typename);
        writer.a((app.graphql.F2.a.f.m.c_2) UpdateNotificationSettingMutation.UpdateNotificationSetting.FIELDS[1], (Object) item.id);
        writer.a(UpdateNotificationSettingMutation.UpdateNotificationSetting.FIELDS[2], item.firstName);
        writer.a(UpdateNotificationSettingMutation.UpdateNotificationSetting.FIELDS[3], item.lastName);
        writer.a((app.graphql.F2.a.f.m.c_2) UpdateNotificationSettingMutation.UpdateNotificationSetting.FIELDS[4], (Object) item.email);
        // The nested settings object is written through its own marshaller; a null value is
        // written as null rather than wrapped.
        writer.a(UpdateNotificationSettingMutation.UpdateNotificationSetting.FIELDS[5], item.notificationSettings != null ? new NotificationSettingsMarshaller(item.notificationSettings) : null);
    }
}
