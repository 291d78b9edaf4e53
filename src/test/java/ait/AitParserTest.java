package ait;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import eventmsg.EventMessageItem;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import metadata.MetadataBundle;

import org.junit.Test;

public class AitParserTest {

    @Test
    public void decodesApplicationTableSectionAndEventMessage() {
        // One application with a transport descriptor (protocol 3, URL base) and a location
        // descriptor (URL path); a second one without a path is left out.
        ByteArrayOutputStream app1 = new ByteArrayOutputStream();
        byte[] base = "http://tv.test/".getBytes(StandardCharsets.US_ASCII);
        app1.write(2);
        app1.write(3 + 1 + base.length + 1);
        app1.write(0);
        app1.write(3);
        app1.write(0);
        app1.write(base.length);
        app1.write(base, 0, base.length);
        app1.write(0);
        byte[] path = "app/index.html".getBytes(StandardCharsets.US_ASCII);
        app1.write(21);
        app1.write(path.length);
        app1.write(path, 0, path.length);
        byte[] descriptors1 = app1.toByteArray();
        byte[] descriptors2 = {2, 5, 0, 3, 0, 0, 0};

        ByteArrayOutputStream apps = new ByteArrayOutputStream();
        writeApplication(apps, 1, descriptors1);
        writeApplication(apps, 2, descriptors2);
        byte[] loop = apps.toByteArray();

        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(0);
        body.write(16); // application type
        body.write(0xC1); // version, current
        body.write(0);
        body.write(0); // section numbers
        body.write(0xF0);
        body.write(0); // no common descriptors
        body.write(0xF0 | (loop.length >> 8));
        body.write(loop.length & 0xFF);
        body.write(loop, 0, loop.length);
        body.write(new byte[4], 0, 4); // CRC
        byte[] bodyBytes = body.toByteArray();
        ByteArrayOutputStream section = new ByteArrayOutputStream();
        section.write(0x74);
        section.write(0xB0 | (bodyBytes.length >> 8));
        section.write(bodyBytes.length & 0xFF);
        section.write(bodyBytes, 0, bodyBytes.length);

        MetadataBundle bundle = new AitParser(0).decode(null, ByteBuffer.wrap(section.toByteArray()));
        assertEquals(1, bundle.entries.length);
        AitItem item = (AitItem) bundle.entries[0];
        assertEquals(1, item.controlCode);
        assertEquals("http://tv.test/app/index.html", item.url);

        ByteArrayOutputStream emsg = new ByteArrayOutputStream();
        byte[] head = "urn:test:scheme\u00001\u0000".getBytes(StandardCharsets.UTF_8);
        emsg.write(head, 0, head.length);
        byte[] numbers = ByteBuffer.allocate(16).putLong(3000).putLong(42).array();
        emsg.write(numbers, 0, numbers.length);
        byte[] payload = {9, 8, 7};
        emsg.write(payload, 0, payload.length);

        bundle = new AitParser(1).decode(null, ByteBuffer.wrap(emsg.toByteArray()));
        EventMessageItem message = (EventMessageItem) bundle.entries[0];
        assertEquals("urn:test:scheme", message.schemeIdUri);
        assertEquals("1", message.value);
        assertEquals(3000, message.durationMs);
        assertEquals(42, message.id);
        assertArrayEquals(payload, message.messageData);
    }

    private static void writeApplication(ByteArrayOutputStream out, int controlCode, byte[] descriptors) {
        out.write(new byte[6], 0, 6); // organisation and application ids
        out.write(controlCode);
        out.write(0xF0 | (descriptors.length >> 8));
        out.write(descriptors.length & 0xFF);
        out.write(descriptors, 0, descriptors.length);
    }
}
