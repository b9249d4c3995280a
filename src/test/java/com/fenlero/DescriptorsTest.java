/*
 * Loads the generated protobuf classes of package com.fenlero and checks two things. First, each
 * file declares that package, and fields typed by messages of other files point at the very
 * descriptor objects those files hold. Second, a user_log with a nested location serializes and
 * parses back equal.
 */
package com.fenlero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import org.junit.Test;

/** The serialized descriptors of the committed generated files load and resolve against the generated ones. */
public class DescriptorsTest {
    @Test
    public void committedDescriptorsLoadInPackageComFenlero() {
        // The file name is the assertion message, so a failure names the file that is wrong.
        FileDescriptor[] files = {Activity.getDescriptor(), Calibration.getDescriptor(), Device.getDescriptor(),
                SensorSample.getDescriptor(), TrackingLog.getDescriptor(), UserFeedback.getDescriptor()};
        for (FileDescriptor file : files) {
            assertEquals(file.getName(), "com.fenlero", file.getPackage());
        }
        Descriptor transaction = Activity.activity_data_transaction.getDescriptor();
        // assertSame, not assertEquals: the field's message type must be the same instance as the
        // other generated class's descriptor. This proves that the dependencies were linked when
        // the descriptors loaded.
        assertSame(Activity.activity_data_blob.getDescriptor(), transaction.findFieldByName("blob").getMessageType());
        assertSame(Gps.gps_location.getDescriptor(), transaction.findFieldByName("gps").getMessageType());
        assertSame(Common.device_mappings.getDescriptor(),
                transaction.findFieldByName("device_mappings").getMessageType());
        Descriptor persisted = Device.persist_device_info.getDescriptor();
        assertSame(Common.UUID.getDescriptor(), persisted.findFieldByName("local").getMessageType());
        assertSame(Calibration.acc_calibration.getDescriptor(),
                persisted.findFieldByName("acc_calibration").getMessageType());
        assertSame(Vector3D.vector3di.getDescriptor(),
                SensorSample.sensor_raw_sample.getDescriptor().findFieldByName("acc").getMessageType());
    }

    @Test
    public void userLogWithLocationRoundTrips() throws Exception {
        // setLocation takes the nested builder and builds it into the message.
        UserFeedback.user_log log = UserFeedback.user_log.newBuilder()
                .setUserId(42L).setUnixTime(1700000000).setClientId("client")
                .setType(UserFeedback.e_user_log_type.FEEDBACK).setCategory("ride").setContent("great")
                .setLocation(Gps.gps_location.newBuilder().setLatitude(37.5).setLongitude(-122.25))
                .build();

        UserFeedback.user_log read = UserFeedback.user_log.parseFrom(log.toByteArray());

        assertTrue(read.isInitialized());
        assertEquals(42L, read.getUserId());
        assertEquals(1700000000, read.getUnixTime());
        assertEquals("client", read.getClientId());
        assertEquals(UserFeedback.e_user_log_type.FEEDBACK, read.getType());
        assertEquals("ride", read.getCategory());
        assertEquals("great", read.getContent());
        // The workout session was never set, so it stays absent after the round trip, while the
        // location that was set is present.
        assertTrue(!read.hasWorkoutSession());
        assertTrue(read.hasLocation());
        // A delta of 0 works because -122.25 is exactly representable as a double.
        assertEquals(-122.25, read.getLocationOrBuilder().getLongitude(), 0);
        // Message equality compares every field, covering those not asserted one by one above.
        assertEquals(log, read);
    }
}
