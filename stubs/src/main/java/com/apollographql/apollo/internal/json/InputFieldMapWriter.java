/*
 * Part of the stand-in for the AppSync runtime (not served): writes an operation's variables, as
 * their marshallers give them, into maps and lists that serialize to the JSON of a GraphQL request.
 */
package com.apollographql.apollo.internal.json;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.ScalarType;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class InputFieldMapWriter implements InputFieldWriter {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public static Map<String, Object> marshal(InputFieldMarshaller marshaller) throws IOException {
        InputFieldMapWriter writer = new InputFieldMapWriter();
        marshaller.marshal(writer);
        return writer.values;
    }

    @Override
    public void writeString(String name, String value) {
        values.put(name, value);
    }

    @Override
    public void writeInt(String name, Integer value) {
        values.put(name, value);
    }

    @Override
    public void writeLong(String name, Long value) {
        values.put(name, value);
    }

    @Override
    public void writeDouble(String name, Double value) {
        values.put(name, value);
    }

    @Override
    public void writeBoolean(String name, Boolean value) {
        values.put(name, value);
    }

    @Override
    public void writeCustom(String name, ScalarType scalarType, Object value) {
        // The scalar type is ignored and the raw value is stored, so Gson serializes it as any
        // Java object, while Apollo's JSON writer encodes it through the scalar type's adapter.
        values.put(name, value);
    }

    @Override
    public void writeObject(String name, InputFieldMarshaller marshaller) throws IOException {
        values.put(name, marshaller == null ? null : marshal(marshaller));
    }

    @Override
    public void writeList(String name, ListWriter listWriter) throws IOException {
        if (listWriter == null) {
            values.put(name, null);
            return;
        }
        ItemWriter items = new ItemWriter();
        listWriter.write(items);
        values.put(name, items.items);
    }

    private static final class ItemWriter implements ListItemWriter {
        final List<Object> items = new ArrayList<>();

        @Override
        public void writeString(String value) {
            items.add(value);
        }

        @Override
        public void writeInt(Integer value) {
            items.add(value);
        }

        @Override
        public void writeLong(Long value) {
            items.add(value);
        }

        @Override
        public void writeDouble(Double value) {
            items.add(value);
        }

        @Override
        public void writeBoolean(Boolean value) {
            items.add(value);
        }

        @Override
        public void writeCustom(ScalarType scalarType, Object value) {
            items.add(value);
        }

        @Override
        public void writeObject(InputFieldMarshaller marshaller) throws IOException {
            items.add(marshaller == null ? null : marshal(marshaller));
        }
    }
}
