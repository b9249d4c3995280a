/*
 * Writes upload_message protobuf messages to temporary files with writeTo and reads them back with
 * parseFrom on a stream. It checks the method, URL, signature, raw content bytes and retry count,
 * and it checks that a message without a signature reports none.
 */
package com.fenlero;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenlero.UploadQueue.HttpMethod;
import com.fenlero.UploadQueue.upload_message;
import com.google.protobuf.ByteString;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** upload_message files read back the way cc.moov.sharedlib.cloud.UploadQueue reads them. */
public class UploadMessageTest {
    /**
     * TemporaryFolder makes a fresh directory for each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * writeTo writes no length prefix, so each file holds exactly one message, and parseFrom reads
     * to the end of the stream.
     */
    private upload_message writeAndRead(upload_message message) throws IOException {
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            message.writeTo(out);
        }
        try (FileInputStream in = new FileInputStream(file)) {
            return upload_message.parseFrom(in);
        }
    }

    @Test
    public void storedRequestReadsBack() throws IOException {
        // The zero and 0xff bytes would not survive a text encoding, so the content must come back
        // byte for byte.
        byte[] body = {0, 1, 2, (byte) 0xff};
        upload_message read = writeAndRead(upload_message.newBuilder()
                .setUrl("http://127.0.0.1/api/workouts")
                .setMethod(HttpMethod.PUT)
                .setApiSignature("sig")
                .setContent(ByteString.copyFrom(body))
                .setRetryCount(3)
                .build());

        assertTrue(read.isInitialized());
        assertEquals(HttpMethod.PUT, read.getMethod());
        assertEquals("http://127.0.0.1/api/workouts", read.getUrl());
        assertTrue(read.hasApiSignature());
        assertEquals("sig", read.getApiSignature());
        assertArrayEquals(body, read.getContent().toByteArray());
        assertEquals(3, read.getRetryCount());

        // Only the URL and method are set, so the parsed message must report no API signature at
        // all rather than an empty one.
        upload_message unsigned = writeAndRead(upload_message.newBuilder()
                .setUrl("http://127.0.0.1/a").setMethod(HttpMethod.GET).build());
        assertFalse(unsigned.hasApiSignature());
        assertEquals(HttpMethod.GET, unsigned.getMethod());
    }
}
