/*
 * ActiveAndroid type serializer that stores an EnvInfo column as its JSON text and rebuilds the
 * object on load; null passes through unchanged in both directions.
 */
package cc.moov.sharedlib.models;

import com.activeandroid.serializer.TypeSerializer;

public class EnvInfoSerializer extends TypeSerializer {

    @Override
    public Class<?> getDeserializedType() {
        return EnvInfo.class;
    }

    @Override
    public Class<?> getSerializedType() {
        return String.class;
    }

    @Override
    public String serialize(Object data) {
        return data == null ? null : ((EnvInfo) data).toJson();
    }

    @Override
    public EnvInfo deserialize(Object data) {
        return data == null ? null : EnvInfo.fromJson((String) data);
    }
}
