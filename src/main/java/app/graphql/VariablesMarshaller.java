/*
 * Writes a GetLinksByCodeQuery.Resource back into a response as two string fields, typename and
 * link, in the index order of Resource.FIELDS.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class VariablesMarshaller implements ResponseFieldMarshaller {

    final GetLinksByCodeQuery.Resource variables;

    VariablesMarshaller(GetLinksByCodeQuery.Resource resource) {
        variables = resource;
    }

    @Override
    public void marshal(ResponseWriter variablesWriter) {
        variablesWriter.writeString(GetLinksByCodeQuery.Resource.FIELDS[0], variables.typename);
        variablesWriter.writeString(GetLinksByCodeQuery.Resource.FIELDS[1], variables.link);
    }
}
