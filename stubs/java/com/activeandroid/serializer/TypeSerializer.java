// Replacement for the ActiveAndroid library (not served by any registry), written from its callers.
package com.activeandroid.serializer;

/**
 * Converts a field type that has no column type of its own (the deserialized type) to and from a
 * plain column type (the serialized type). Subclasses are listed in the manifest meta-data
 * "activeandroid.serializers".
 */
public abstract class TypeSerializer {
    public abstract Class<?> getDeserializedType();

    public abstract Class<?> getSerializedType();

    public abstract Object serialize(Object data);

    public abstract Object deserialize(Object data);
}
