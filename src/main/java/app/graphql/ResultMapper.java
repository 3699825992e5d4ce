/*
 * Reads each list item for SaveBabiesDataMapper as an object, through a ReaderAdapter3 that wraps
 * this reader, and casts the result to SaveBabiesMutation.SaveBaby. The adapter reaches the field
 * mapper through the source field.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ResultMapper implements ResponseReader.ListReader {
    final SaveBabiesMutation.SaveBabiesData.SaveBabiesDataMapper source;

    ResultMapper(SaveBabiesMutation.SaveBabiesData.SaveBabiesDataMapper source) {
        this.source = source;
    }

    @Override
    public Object read(ResponseReader.ListItemReader reader) {
        return (SaveBabiesMutation.SaveBaby) reader.readObject(new ReaderAdapter3(this));
    }
}
