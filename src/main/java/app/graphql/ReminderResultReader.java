/*
 * Reads a nested object for the metric-unit mutation by passing the reader to the mapper held on
 * the data mapper it was built with. It returns the result as a plain Object.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ReminderResultReader implements ResponseReader.ObjectReader {
    final UpdateMetricUnitMutation.UpdateMetricUnitMutationData.UpdateMetricUnitMutationDataMapper delegate;

    ReminderResultReader(UpdateMetricUnitMutation.UpdateMetricUnitMutationData.UpdateMetricUnitMutationDataMapper delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object read(ResponseReader reader) {
        return delegate.mapper.map(reader);
    }
}
