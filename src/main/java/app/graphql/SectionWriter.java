/*
 * Writes a links-by-code result in FIELDS order: the type name, then the pump object, the
 * tutorials list and the resource object. Each nested value goes through its own marshaller class.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class SectionWriter implements ResponseFieldMarshaller {
    final GetLinksByCodeQuery.GetLinksByCode payload;

    SectionWriter(GetLinksByCodeQuery.GetLinksByCode payload) {
        this.payload = payload;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        final GetLinksByCodeQuery.GetLinksByCode value = payload;
        writer.writeString(GetLinksByCodeQuery.GetLinksByCode.FIELDS[0], value.typename);
        // A missing pump is written as a null object instead of being left out, so the field is
        // always present in the output.
        writer.writeObject(GetLinksByCodeQuery.GetLinksByCode.FIELDS[1], value.pump != null ? new ReminderFieldsMarshaller2(value.pump) : null);
        // Each tutorials element is cast to Tutorial and written through a new
        // ReminderMarshaller3.
        writer.writeList(GetLinksByCodeQuery.GetLinksByCode.FIELDS[2], value.tutorials, new  ResponseWriter.ListWriter() {
            @Override
            public void write(Object object, ResponseWriter.ListItemWriter listWriter) {listWriter.writeObject(new ReminderMarshaller3((GetLinksByCodeQuery.Tutorial) object));
            }
        });
        // Like pump, a null resource is written as an explicit null object.
        writer.writeObject(GetLinksByCodeQuery.GetLinksByCode.FIELDS[3], value.resource != null ? new VariablesMarshaller(value.resource) : null);
    }
}
