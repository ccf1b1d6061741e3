/*
 * Serializes channel values as a tag byte followed by a payload written through DataOutputStream.
 * Numbers are therefore big-endian, and strings, lists and maps carry an int count first. Lists
 * and maps nest by recursion through write and read, and decode returns the same boxed type that
 * was encoded.
 */
package app.channels;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns channel values (null, booleans, ints, longs, doubles, strings, lists and maps of these)
 * into bytes and back: a type byte, then the value, big-endian, with sizes as ints.
 */
public class ChannelCodec {
    /**
     * The tag values are the wire format that write and read share; changing one makes bytes
     * already written decode as a different type.
     */
    private static final byte NULL = 0;
    private static final byte TRUE = 1;
    private static final byte FALSE = 2;
    private static final byte INT = 3;
    private static final byte LONG = 4;
    private static final byte DOUBLE = 5;
    private static final byte STRING = 6;
    private static final byte LIST = 7;
    private static final byte MAP = 8;

    protected ChannelCodec() {
    }

    /**
     * An unsupported type throws IllegalArgumentException out of encode. Writing to an in-memory
     * ByteArrayOutputStream does not fail with IOException, so the catch only satisfies
     * DataOutputStream's signature.
     */
    public ByteBuffer encode(@Nullable Object value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            write(new DataOutputStream(bytes), value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ByteBuffer.wrap(bytes.toByteArray());
    }

    @Nullable
    public Object decode(@Nullable ByteBuffer message) {
        // duplicate shares the bytes but has its own position, so decoding leaves the caller's
        // buffer position unchanged. A null buffer gives null, the same as a NULL tag.
        return message == null ? null : read(message.duplicate());
    }

    private static void write(DataOutputStream out, @Nullable Object value) throws IOException {
        if (value == null) {
            out.writeByte(NULL);
        } else if (value instanceof Boolean flag) {
            // A boolean is the tag alone, with no payload.
            out.writeByte(flag ? TRUE : FALSE);
        } else if (value instanceof Integer number) {
            out.writeByte(INT);
            // An int takes 4 bytes after the tag: 7 encodes as 03 00 00 00 07.
            out.writeInt(number);
        } else if (value instanceof Long number) {
            out.writeByte(LONG);
            // A long keeps its own tag and 8 bytes, so it decodes as Long and not Integer.
            out.writeLong(number);
        } else if (value instanceof Double number) {
            out.writeByte(DOUBLE);
            out.writeDouble(number);
        } else if (value instanceof String text) {
            // The length is the UTF-8 byte count, not the char count. For example, é is one char,
            // so it encodes as the tag, the length 2, then its two bytes.
            byte[] utf8 = text.getBytes(StandardCharsets.UTF_8);
            out.writeByte(STRING);
            out.writeInt(utf8.length);
            out.write(utf8);
        } else if (value instanceof List<?> list) {
            out.writeByte(LIST);
            // An empty list encodes as the tag plus a zero count.
            out.writeInt(list.size());
            for (Object item : list) {
                write(out, item);
            }
        } else if (value instanceof Map<?, ?> map) {
            out.writeByte(MAP);
            out.writeInt(map.size());
            // Keys and values alternate, each with its own tag, in the map's iteration order.
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                write(out, entry.getKey());
                write(out, entry.getValue());
            }
        } else {
            // Other types, such as Float, arrays or sets, are refused and not converted.
            throw new IllegalArgumentException("Unsupported value: " + value.getClass().getName());
        }
    }

    @Nullable
    private static Object read(ByteBuffer in) {
        // A buffer that ends early makes ByteBuffer.get throw BufferUnderflowException.
        byte type = in.get();
        switch (type) {
            case NULL:
                return null;
            case TRUE:
                return true;
            case FALSE:
                return false;
            case INT:
                return in.getInt();
            case LONG:
                return in.getLong();
            case DOUBLE:
                return in.getDouble();
            case STRING:
                // A negative length makes the array creation throw NegativeArraySizeException.
                byte[] utf8 = new byte[in.getInt()];
                in.get(utf8);
                return new String(utf8, StandardCharsets.UTF_8);
            case LIST:
                int size = in.getInt();
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(read(in));
                }
                return list;
            case MAP:
                int entries = in.getInt();
                // A LinkedHashMap keeps the entries in encoded order; a repeated key keeps its
                // first position and takes the last value.
                Map<Object, Object> map = new LinkedHashMap<>();
                for (int i = 0; i < entries; i++) {
                    // Java evaluates arguments left to right, so the first read is the key and the
                    // second is the value.
                    map.put(read(in), read(in));
                }
                return map;
            default:
                throw new IllegalArgumentException("Unknown value type: " + type);
        }
    }
}
