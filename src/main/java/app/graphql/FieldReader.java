/*
 * Holds the Data.Mapper that created it, and returns the result of that mapper's
 * createWaterIntakeEventFieldMapper when the reader reaches the nested object.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

// Reads the nested createWaterIntakeEvent object of the mutation's data.
class FieldReader implements ResponseReader.ObjectReader {

        final CreateWaterIntakeMutation.Data.Mapper builder;

        FieldReader(CreateWaterIntakeMutation.Data.Mapper builder) {
            this.builder = builder;
        }

        @Override
        public Object read(ResponseReader reader) {
            return builder.createWaterIntakeEventFieldMapper.map(reader);
        }
    }
