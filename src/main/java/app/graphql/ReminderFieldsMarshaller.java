package app.graphql;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

/**
 * Writes one GetGrowthHistoryQuery.Data (getGrowthHistory) object field by field, in the order of its fields array, so index i
 * here must match the field declared at position i.
 */
class ReminderFieldsMarshaller implements ResponseFieldMarshaller {

    final GetGrowthHistoryQuery.Data growthHistory;

    ReminderFieldsMarshaller(GetGrowthHistoryQuery.Data growthHistory) {
        this.growthHistory = growthHistory;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetGrowthHistoryQuery.Data.fields[0], growthHistory.typename);
        // The enum goes out by its constant name, and a missing chart type is written as null
        // rather than dereferenced.
        writer.writeString(GetGrowthHistoryQuery.Data.fields[1], growthHistory.chartType != null ? growthHistory.chartType.name() : null);
        writer.writeInt(GetGrowthHistoryQuery.Data.fields[2], growthHistory.chartDifference);
        // Each list element is cast to GrowthHistory and written by its own marshaller, so the
        // list must hold only that type.
        writer.writeList(GetGrowthHistoryQuery.Data.fields[3], growthHistory.growthHistory, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object listItem, ResponseWriter.ListItemWriter listItemWriter) {
                listItemWriter.writeObject(new ReminderMarshaller((GetGrowthHistoryQuery.GrowthHistory) listItem));
            }
        });
    }
}
