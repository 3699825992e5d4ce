package app.graphql;

import app.baby.CustomType;
import java.util.Collections;

public class GetUserRecurringReminderData {
    static {
        app.graphql.F2.a.f.m.f("__typename", "__typename", null, false, Collections.emptyList());
        app.graphql.F2.a.f.m.a("id", "id", null, false, CustomType.ID, Collections.emptyList());
        app.graphql.F2.a.f.m.f("activityType", "activityType", null, true, Collections.emptyList());
        app.graphql.F2.a.f.m.a("recurring", "recurring", null, true, Collections.emptyList());
        app.graphql.F2.a.f.m.d("setDays", "setDays", null, true, Collections.emptyList());
        app.graphql.F2.a.f.m.f("eventTime", "eventTime", null, true, Collections.emptyList());
        app.graphql.F2.a.f.m.a("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.emptyList());
        app.graphql.F2.a.f.m.f("endDate", "endDate", null, false, Collections.emptyList());
        app.graphql.F2.a.f.m.f("note", "note", null, true, Collections.emptyList());
    }

    String __typename;
    private volatile boolean hashCodeMemoized;
    private volatile int hashCodeMemoizedValue;
    private volatile String memoizedToString;

    /**
     * Memoized once. The text is a constant that shows every field as null, so it does not change
     * with __typename.
     */
    @Override
    public String toString() {
        if (this.memoizedToString == null) {
            this.memoizedToString = "GetUserRecurringReminder{__typename=null, id=null, activityType=null, recurring=null, setDays=null, eventTime=null, startDate=null, endDate=null, note=null}";
        }
        return this.memoizedToString;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GetUserRecurringReminderData) {
            String otherTypename = ((GetUserRecurringReminderData) o).__typename;
            throw null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!this.hashCodeMemoized) {
            throw null;
        }
        return this.hashCodeMemoizedValue;
    }
}
