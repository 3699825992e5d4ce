/*
 * Reads the nested updatePumpOnboarding object by delegating to the updatePumpOnboardingMapper
 * held by the DataMapper that created this reader.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class UpdatePumpMapper implements ResponseReader.ObjectReader {

    final UpdatePumpOnboardingMutation.Data.DataMapper dataMapper;

    UpdatePumpMapper(UpdatePumpOnboardingMutation.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override public Object read(ResponseReader reader) {
        return dataMapper.updatePumpOnboardingMapper.map(reader);
    }
}
