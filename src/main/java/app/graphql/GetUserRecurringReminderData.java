/*
 * Holds a __typename value with equality and hashing based on that field alone, and caches both
 * hashCode and toString. Its static block creates ResponseField descriptors for a reminder's
 * typename, id, activityType, recurring, setDays, eventTime, startDate, endDate and note, but
 * keeps none of them in a field.
 */
package app.graphql;

import app.baby.CustomType;
import com.apollographql.apollo.api.ResponseField;
import java.util.Collections;

public class GetUserRecurringReminderData {
    static {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList());
        ResponseField.forString("activityType", "activityType", null, true, Collections.emptyList());
        ResponseField.forBoolean("recurring", "recurring", null, true, Collections.emptyList());
        ResponseField.forList("setDays", "setDays", null, true, Collections.emptyList());
        ResponseField.forString("eventTime", "eventTime", null, true, Collections.emptyList());
        ResponseField.forCustomType("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.emptyList());
        ResponseField.forString("endDate", "endDate", null, false, Collections.emptyList());
        ResponseField.forString("note", "note", null, true, Collections.emptyList());
    }

    /**
     * The only state that equals and hashCode compare. Set it before the first hashCode call,
     * because the hash is cached and never recomputed.
     */
    String __typename;
    private volatile boolean hashCodeMemoized;
    private volatile int hashCodeMemoizedValue;
    private volatile String memoizedToString;

    @Override
    public String toString() {
        if (this.memoizedToString == null) {
            // The cached text is a fixed literal that lists every field as null, whatever
            // __typename holds.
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
            return this.__typename == null ? otherTypename == null : this.__typename.equals(otherTypename);
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!this.hashCodeMemoized) {
            // A null __typename hashes to 0; any other value uses String.hashCode.
            this.hashCodeMemoizedValue = this.__typename == null ? 0 : this.__typename.hashCode();
            this.hashCodeMemoized = true;
        }
        return this.hashCodeMemoizedValue;
    }
}
