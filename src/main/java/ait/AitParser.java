/*
 * Decodes a metadata buffer in one of two ways, chosen by the decoderType given at construction.
 * Type 0 walks a bit-packed section of entries, each holding descriptors, and builds an AitItem
 * for every entry that yields both a URL base and a URL path. Any other type reads the whole
 * buffer as one event message. Results come back wrapped in a MetadataBundle, or as null when type
 * 0 finds nothing.
 */
package ait;

import bits.BitReader;

import bytes.ByteReader;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;

import metadata.MetadataBuffer;
import metadata.MetadataBundle;
import metadata.MetadataEntry;

public final class AitParser extends decoder.BaseMetadataDecoder {

    public final int decoderType;

    /**
     * Reads two strings and then two longs in that fixed order, and copies every byte left between
     * the reader's position and its limit as the message payload.
     */
    public static eventmsg.EventMessageItem parseEventMessage(ByteReader reader) {
        String first = reader.readString();
        // getClass() is called only so that a null string from readString throws
        // NullPointerException here.
        first.getClass();
        String second = reader.readString();
        second.getClass();
        long firstValue = reader.readLong();
        long secondValue = reader.readLong();
        byte[] messageData = Arrays.copyOfRange(reader.data, reader.position, reader.limit);
        return new eventmsg.EventMessageItem(first, second, firstValue, secondValue, messageData);
    }

    @Override // decoder.BaseMetadataDecoder
    public final MetadataBundle decode(MetadataBuffer inputBuffer, ByteBuffer buffer) {
        switch (decoderType) {
            case 0:
                {
                    // Any first byte other than 116 makes this branch return null without reading
                    // further.
                    byte firstByte = buffer.get();
                    MetadataBundle result = null;
                    if (firstByte == 116) {
                        byte[] data = buffer.array();
                        int limit = buffer.limit();
                        // The bit reader is built over the backing array up to the buffer's limit,
                        // not over the ByteBuffer itself.
                        BitReader reader = new BitReader(data, limit);
                        reader.skipBits(12);
                        int length = reader.readBits(12);
                        // The section end is measured from the position just after the 12-bit
                        // length and stops 4 bytes short; at byte position 3 with length 100,
                        // entries are read while the position is below 99.
                        int sectionEnd = reader.getBytePosition() + length - 4;
                        reader.skipBits(44);
                        // Skips a variable block whose byte count is given by the next 12 bits.
                        reader.skipBytes(reader.readBits(12));
                        reader.skipBits(16);
                        ArrayList list = new ArrayList<>();
                        // Each pass reads one entry: 48 bits skipped, an 8-bit control code, 4
                        // bits skipped, then a 12-bit length that bounds the entry's descriptors.
                        while (reader.getBytePosition() < sectionEnd) {
                            reader.skipBits(48);
                            int controlCode = reader.readBits(8);
                            reader.skipBits(4);
                            int entryLength = reader.readBits(12);
                            int entryEnd = reader.getBytePosition() + entryLength;
                            String urlBase = null;
                            String urlPath = null;
                            while (reader.getBytePosition() < entryEnd) {
                                // Each descriptor is an 8-bit tag and an 8-bit length followed by
                                // that many bytes; tags other than 2 and 21 are skipped whole.
                                int tag = reader.readBits(8);
                                int descriptorLength = reader.readBits(8);
                                int descriptorEnd = reader.getBytePosition() + descriptorLength;
                                if (tag == 2) {
                                    int protocol = reader.readBits(16);
                                    reader.skipBits(8);
                                    // Only protocol value 3 is scanned for URL bases; other values
                                    // leave urlBase as it was.
                                    if (protocol == 3) {
                                        // Each round reads an 8-bit-length URL base, then an 8-bit
                                        // count of further 8-bit-length fields that are skipped; a
                                        // later base in the same descriptor overwrites an earlier
                                        // one.
                                        while (reader.getBytePosition() < descriptorEnd) {
                                            int urlLength = reader.readBits(8);
                                            Charset charset = decoder.TextCharsets.DEFAULT_CHARSET;
                                            byte[] urlBytes = new byte[urlLength];
                                            reader.readBytes(urlBytes, urlLength);
                                            urlBase = new String(urlBytes, charset);
                                            int skipCount = reader.readBits(8);
                                            for (int j = 0; j < skipCount; j++) {
                                                reader.skipBytes(reader.readBits(8));
                                            }
                                        }
                                    }
                                } else if (tag == 21) {
                                    Charset charset = decoder.TextCharsets.DEFAULT_CHARSET;
                                    byte[] pathBytes = new byte[descriptorLength];
                                    reader.readBytes(pathBytes, descriptorLength);
                                    // The whole descriptor body becomes the path, so a second
                                    // tag-21 descriptor in the entry replaces the first.
                                    urlPath = new String(pathBytes, charset);
                                }
                                // Positions are in bits, hence the times 8; jumping to the
                                // descriptor end keeps the reader aligned even when a descriptor
                                // was only partly read.
                                reader.setPosition(descriptorEnd * 8);
                            }
                            // Realigns to the entry end in the same way, whatever the descriptors
                            // consumed.
                            reader.setPosition(entryEnd * 8);
                            // An entry missing either part is dropped; a base "ab" with a path
                            // "cd" gives the URL "abcd".
                            if (urlBase != null && urlPath != null) {
                                String url = urlBase.concat(urlPath);
                                list.add(new AitItem(controlCode, url));
                            }
                        }
                        // An empty list yields null rather than an empty bundle.
                        if (!list.isEmpty()) {
                            result = new MetadataBundle(list);
                        }
                    }
                    return result;
                }
            default:
                {
                    byte[] data = buffer.array();
                    int limit = buffer.limit();
                    // The default branch always returns a bundle of exactly one event message
                    // entry.
                    MetadataEntry[] entries = {parseEventMessage(new ByteReader(data, limit))};
                    return new MetadataBundle(entries);
                }
        }
    }

    public AitParser(int decoderType) {
        super();
        this.decoderType = decoderType;
    }
}
