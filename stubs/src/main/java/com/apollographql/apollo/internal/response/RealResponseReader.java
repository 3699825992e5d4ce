/*
 * Stand-in for the AppSync runtime's response reader (the runtime is not served): reads one JSON
 * object of a GraphQL answer, already parsed into maps, lists, strings, numbers and booleans, into
 * an operation's Data through the operation's own field mappers.
 */
package com.apollographql.apollo.internal.response;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ScalarType;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RealResponseReader<R extends Map<String, Object>> implements ResponseReader {
    private final Operation.Variables variables;
    private final R record;

    public RealResponseReader(Operation.Variables variables, R record) {
        this.variables = variables;
        this.record = record;
    }

    private Object value(ResponseField field) {
        // There is no null check: a missing non-optional field reads as null in this stub, where
        // Apollo's reader throws a NullPointerException for it.
        return record.get(field.responseName());
    }

    @Override
    public String readString(ResponseField field) {
        Object value = value(field);
        return value == null ? null : value.toString();
    }

    @Override
    public Integer readInt(ResponseField field) {
        return ItemReader.toInt(value(field));
    }

    @Override
    public Long readLong(ResponseField field) {
        return ItemReader.toLong(value(field));
    }

    @Override
    public Double readDouble(ResponseField field) {
        return ItemReader.toDouble(value(field));
    }

    @Override
    public Boolean readBoolean(ResponseField field) {
        return (Boolean) value(field);
    }

    @Override
    public <T> T readObject(ResponseField field, ObjectReader<T> objectReader) {
        return new ItemReader(variables, value(field)).readObject(objectReader);
    }

    @Override
    public <T> List<T> readList(ResponseField field, ListReader<T> listReader) {
        return new ItemReader(variables, value(field)).readList(listReader);
    }

    @Override
    public <T> T readCustomType(ResponseField.CustomTypeField field) {
        return new ItemReader(variables, value(field)).readCustomType(field.scalarType());
    }

    /**
     * Runs the reader on this same object when its __typename is one that the fragment's type
     * conditions name (a named fragment always applies); otherwise the fragment is null.
     */
    @Override
    public <T> T readConditional(ResponseField field, ConditionalTypeReader<T> conditionalTypeReader) {
        String typename = (String) record.get("__typename");
        if (field.type() == ResponseField.Type.INLINE_FRAGMENT) {
            for (ResponseField.Condition condition : field.conditions()) {
                if (condition instanceof ResponseField.TypeNameCondition
                        && ((ResponseField.TypeNameCondition) condition).typeName().equals(typename)) {
                    return conditionalTypeReader.read(typename, this);
                }
            }
            return null;
        }
        return conditionalTypeReader.read(typename, this);
    }

    /** Reads one value of the answer: a field's value or an item of a list. */
    static final class ItemReader implements ListItemReader {
        private final Operation.Variables variables;
        private final Object value;

        ItemReader(Operation.Variables variables, Object value) {
            this.variables = variables;
            this.value = value;
        }

        static Integer toInt(Object value) {
            return value == null ? null : ((Number) value).intValue();
        }

        static Long toLong(Object value) {
            return value == null ? null : ((Number) value).longValue();
        }

        static Double toDouble(Object value) {
            return value == null ? null : ((Number) value).doubleValue();
        }

        @Override
        public String readString() {
            return value == null ? null : value.toString();
        }

        @Override
        public Integer readInt() {
            return toInt(value);
        }

        @Override
        public Long readLong() {
            return toLong(value);
        }

        @Override
        public Double readDouble() {
            return toDouble(value);
        }

        @Override
        public Boolean readBoolean() {
            return (Boolean) value;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T readCustomType(ScalarType scalarType) {
            // No adapter is used. A value already of the scalar's Java type passes through, and
            // any other value becomes its string. Apollo decodes it through the adapter registered
            // for the type.
            if (value == null || scalarType.javaType().isInstance(value)) {
                return (T) value;
            }
            return (T) value.toString();
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T readObject(ObjectReader<T> objectReader) {
            return value == null ? null
                    : objectReader.read(new RealResponseReader<>(variables, (Map<String, Object>) value));
        }

        @Override
        public <T> List<T> readList(ListReader<T> listReader) {
            if (value == null) {
                return null;
            }
            List<T> items = new ArrayList<>();
            for (Object item : (List<?>) value) {
                items.add(item == null ? null : listReader.read(new ItemReader(variables, item)));
            }
            return items;
        }
    }
}
