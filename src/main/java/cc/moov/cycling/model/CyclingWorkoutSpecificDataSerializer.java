/*
 * Lets ActiveAndroid store CyclingWorkoutSpecificData in a text column by turning it into its JSON
 * string on write and parsing that string back on read, passing null through unchanged both ways.
 */
package cc.moov.cycling.model;

import com.activeandroid.serializer.TypeSerializer;

public class CyclingWorkoutSpecificDataSerializer extends TypeSerializer {
    @Override
    public Class<?> getDeserializedType() {
        return CyclingWorkoutSpecificData.class;
    }

    @Override
    public Class<?> getSerializedType() {
        return String.class;
    }

    @Override
    public String serialize(Object data) {
        return data == null ? null : ((CyclingWorkoutSpecificData) data).toJson();
    }

    @Override
    public CyclingWorkoutSpecificData deserialize(Object data) {
        return data == null ? null : CyclingWorkoutSpecificData.fromJson((String) data);
    }
}
