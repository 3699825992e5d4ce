/*
 * Adapts the data mapper into an object reader: when CreateSmartpumpDataMapper reads the
 * createSmartpumpEvent object, the nested reader is passed on to the event mapper that the data
 * mapper holds.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class CreateSmartpumpDataMapperAdapter implements ResponseReader.ObjectReader<CreateSmartpumpMutation.CreateSmartpumpEvent> {
    final CreateSmartpumpMutation.CreateSmartpumpData.CreateSmartpumpDataMapper data;

    CreateSmartpumpDataMapperAdapter(CreateSmartpumpMutation.CreateSmartpumpData.CreateSmartpumpDataMapper createSmartpumpDataMapper) {
        this.data = createSmartpumpDataMapper;
    }

    @Override
    public CreateSmartpumpMutation.CreateSmartpumpEvent read(ResponseReader reader) {
        return this.data.mapper.map(reader);
    }
}
