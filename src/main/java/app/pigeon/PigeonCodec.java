/*
 * Serializes values to bytes and back for the pigeon channels. writeValue recurses through lists
 * and maps and writes a type byte before every value; readValue mirrors it, using that byte to
 * decide what follows. Strings, byte arrays, lists and maps share one size encoding. Types change
 * on the round trip: Short and Byte come back as Integer, Float as Double, and maps as HashMap
 * with no order kept.
 */
package app.pigeon;

import messaging.MessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The standard message format the pigeon channels share: a type byte, then little-endian data.
 * Sizes take one byte below 254, else 254 and two bytes, else 255 and four bytes. Doubles are
 * aligned to 8 bytes from the start of the message.
 */
public class PigeonCodec extends MessageCodec {
    /**
     * Type tags. Any other tag byte makes readValue throw.
     */
    static final byte NULL = 0, TRUE = 1, FALSE = 2, INT = 3, LONG = 4, DOUBLE = 6, STRING = 7,
            BYTES = 8, LIST = 12, MAP = 13;

    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value) {
        if (value == null) {
            stream.write(NULL);
        } else if (value instanceof Boolean) {
            stream.write((Boolean) value ? TRUE : FALSE);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            stream.write(INT);
            writeLittleEndian(stream, ((Number) value).intValue(), 4);
        } else if (value instanceof Long) {
            stream.write(LONG);
            writeLittleEndian(stream, (Long) value, 8);
        } else if (value instanceof Float || value instanceof Double) {
            stream.write(DOUBLE);
            // stream.size() counts from the start of the message. For example, a tag written at
            // offset 2 leaves the size at 3, so five zero bytes bring it to 8 before the double.
            while (stream.size() % 8 != 0) {
                stream.write(0);
            }
            writeLittleEndian(stream, Double.doubleToRawLongBits(((Number) value).doubleValue()), 8);
        } else if (value instanceof String) {
            stream.write(STRING);
            // The size written is the count of UTF-8 bytes, not of characters.
            writeBytes(stream, ((String) value).getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof byte[]) {
            stream.write(BYTES);
            writeBytes(stream, (byte[]) value);
        } else if (value instanceof List) {
            stream.write(LIST);
            writeSize(stream, ((List) value).size());
            for (Object item : (List) value) {
                writeValue(stream, item);
            }
        } else if (value instanceof Map) {
            stream.write(MAP);
            writeSize(stream, ((Map) value).size());
            // Each entry is written as its key, then its value. An empty map is just the tag and a
            // size of 0.
            for (Object entry : ((Map) value).entrySet()) {
                writeValue(stream, ((Map.Entry) entry).getKey());
                writeValue(stream, ((Map.Entry) entry).getValue());
            }
        } else {
            // Nothing already written is undone, so the stream may hold a partial value when this
            // throws.
            throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
        }
    }

    /**
     * Writes the low byte first; for example, 0x0102 written in 2 bytes gives 0x02 then 0x01.
     * write keeps only the low 8 bits of each int.
     */
    private static void writeLittleEndian(ByteArrayOutputStream stream, long value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            stream.write((int) (value >>> (8 * i)));
        }
    }

    /**
     * Sizes up to 253 fit in one byte, and 254 and above need a marker byte. For example, 300
     * becomes 254, 0x2C, 0x01, and anything above 65535 becomes 255 followed by four bytes.
     */
    private static void writeSize(ByteArrayOutputStream stream, int size) {
        if (size < 254) {
            stream.write(size);
        } else if (size <= 0xffff) {
            stream.write(254);
            writeLittleEndian(stream, size, 2);
        } else {
            stream.write(255);
            writeLittleEndian(stream, size, 4);
        }
    }

    private static void writeBytes(ByteArrayOutputStream stream, byte[] bytes) {
        writeSize(stream, bytes.length);
        stream.write(bytes, 0, bytes.length);
    }

    @Override
    protected Object readValue(ByteBuffer buffer) {
        // The buffer must be set to little-endian for getInt, getLong, getChar and getDouble to
        // match the writer, since a ByteBuffer defaults to big-endian.
        byte type = buffer.get();
        switch (type) {
            case NULL:
                return null;
            case TRUE:
                return true;
            case FALSE:
                return false;
            case INT:
                return buffer.getInt();
            case LONG:
                return buffer.getLong();
            case DOUBLE:
                // Rounds the position up to a multiple of 8, mirroring the writer's padding; for
                // example, 3 becomes 8. This assumes position 0 is the start of the message.
                buffer.position((buffer.position() + 7) & ~7);
                return buffer.getDouble();
            case STRING:
                return new String(readBytes(buffer), StandardCharsets.UTF_8);
            case BYTES:
                return readBytes(buffer);
            case LIST: {
                int size = readSize(buffer);
                ArrayList<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(buffer));
                }
                return list;
            }
            case MAP: {
                int size = readSize(buffer);
                // A repeated key keeps the last value read.
                HashMap<Object, Object> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    // Java evaluates arguments left to right, so the key is read before the value,
                    // matching the order the writer uses.
                    map.put(readValue(buffer), readValue(buffer));
                }
                return map;
            }
            default:
                throw new IllegalArgumentException("Message corrupted, type " + type);
        }
    }

    private static int readSize(ByteBuffer buffer) {
        // The mask stops 254 and 255 from being read as negative bytes.
        int size = buffer.get() & 0xff;
        if (size == 254) {
            // getChar reads two bytes as an unsigned number, up to 65535.
            return buffer.getChar();
        } else if (size == 255) {
            // This size is signed. A negative result makes list and byte reads throw, while a map
            // reads as empty.
            return buffer.getInt();
        }
        return size;
    }

    private static byte[] readBytes(ByteBuffer buffer) {
        // buffer.get throws BufferUnderflowException if fewer bytes remain than the size claims.
        byte[] bytes = new byte[readSize(buffer)];
        buffer.get(bytes);
        return bytes;
    }
}
