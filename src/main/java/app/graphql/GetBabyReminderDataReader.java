/*
 * Reads the nested getBabyReminderById object by passing the reader to the resultMapper of the
 * data mapper it was built with. It returns the parsed result as a plain Object for the caller to
 * cast.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class GetBabyReminderDataReader implements ResponseReader.ObjectReader {
    final GetBabyReminderByIdQuery.GetBabyReminderByIdData.GetBabyReminderByIdDataMapper delegate;

    GetBabyReminderDataReader(GetBabyReminderByIdQuery.GetBabyReminderByIdData.GetBabyReminderByIdDataMapper delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object read(ResponseReader reader) {
        return delegate.resultMapper.map(reader);
    }
}
