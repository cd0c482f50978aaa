/*
 * Stand-in for protobuf-javanano's InternalNano: helpers that generated messages share, i.e. the
 * lock for their lazily made empty arrays, equals/hashCode over repeated and map fields, and map
 * field reading, writing and sizing. The renamed runtime's names are carried too:
 *   c              = LAZY_INIT_LOCK
 *   a(x, y)        = equals(x, y)
 *   a(x)           = hashCode(x)
 *   a(input, map, factory, keyType, valueType, value, keyTag, valueTag) = mergeMapEntry
 *   a(output, map, number, keyType, valueType)                          = serializeMapField
 *   a(map, number, keyType, valueType)                                  = computeMapFieldSize
 *
 * Repeated fields are arrays that may be null, and arrays of messages or strings may hold null
 * slots. Here a null array equals an empty one, and null slots are passed over, so two fields
 * that would encode the same compare equal.
 */
package com.google.protobuf.nano;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

public final class InternalNano {
    // Field types, numbered as in descriptor.proto; generated map code passes them as literals.
    static final int TYPE_DOUBLE = 1;
    static final int TYPE_FLOAT = 2;
    static final int TYPE_INT64 = 3;
    static final int TYPE_UINT64 = 4;
    static final int TYPE_INT32 = 5;
    static final int TYPE_FIXED64 = 6;
    static final int TYPE_FIXED32 = 7;
    static final int TYPE_BOOL = 8;
    static final int TYPE_STRING = 9;
    static final int TYPE_MESSAGE = 11;
    static final int TYPE_BYTES = 12;
    static final int TYPE_UINT32 = 13;
    static final int TYPE_ENUM = 14;
    static final int TYPE_SFIXED32 = 15;
    static final int TYPE_SFIXED64 = 16;
    static final int TYPE_SINT32 = 17;
    static final int TYPE_SINT64 = 18;

    public static final Object LAZY_INIT_LOCK = new Object();
    public static final Object c = LAZY_INIT_LOCK;

    private InternalNano() {
    }

    // ---- equals and hashCode of repeated fields ----

    public static boolean equals(int[] field1, int[] field2) {
        if (field1 == null || field1.length == 0) {
            return field2 == null || field2.length == 0;
        }
        return Arrays.equals(field1, field2);
    }

    public static boolean equals(long[] field1, long[] field2) {
        if (field1 == null || field1.length == 0) {
            return field2 == null || field2.length == 0;
        }
        return Arrays.equals(field1, field2);
    }

    public static boolean equals(Object[] field1, Object[] field2) {
        int length1 = field1 == null ? 0 : field1.length;
        int length2 = field2 == null ? 0 : field2.length;
        int i = 0;
        int j = 0;
        while (true) {
            while (i < length1 && field1[i] == null) {
                i++;
            }
            while (j < length2 && field2[j] == null) {
                j++;
            }
            boolean end1 = i >= length1;
            boolean end2 = j >= length2;
            if (end1 || end2) {
                return end1 && end2;
            }
            if (!field1[i].equals(field2[j])) {
                return false;
            }
            i++;
            j++;
        }
    }

    public static int hashCode(int[] field) {
        return field == null || field.length == 0 ? 0 : Arrays.hashCode(field);
    }

    public static int hashCode(long[] field) {
        return field == null || field.length == 0 ? 0 : Arrays.hashCode(field);
    }

    public static int hashCode(Object[] field) {
        int result = 0;
        if (field != null) {
            for (Object element : field) {
                if (element != null) {
                    result = 31 * result + element.hashCode();
                }
            }
        }
        return result;
    }

    // ---- equals and hashCode of map fields ----

    /** A null map equals an empty one. byte[] values compare by content. */
    public static <K, V> boolean equals(Map<K, V> map1, Map<K, V> map2) {
        if (map1 == null || map1.isEmpty()) {
            return map2 == null || map2.isEmpty();
        }
        if (map2 == null || map1.size() != map2.size()) {
            return false;
        }
        for (Map.Entry<K, V> entry : map1.entrySet()) {
            if (!map2.containsKey(entry.getKey())
                    || !valueEquals(entry.getValue(), map2.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    public static <K, V> int hashCode(Map<K, V> map) {
        if (map == null) {
            return 0;
        }
        int result = 0;
        for (Map.Entry<K, V> entry : map.entrySet()) {
            result += valueHashCode(entry.getKey()) ^ valueHashCode(entry.getValue());
        }
        return result;
    }

    private static boolean valueEquals(Object a, Object b) {
        if (a instanceof byte[] && b instanceof byte[]) {
            return Arrays.equals((byte[]) a, (byte[]) b);
        }
        return a == null ? b == null : a.equals(b);
    }

    private static int valueHashCode(Object o) {
        if (o instanceof byte[]) {
            return Arrays.hashCode((byte[]) o);
        }
        return o == null ? 0 : o.hashCode();
    }

    // ---- renamed equals and hashCode ----

    public static boolean a(int[] field1, int[] field2) {
        return equals(field1, field2);
    }

    public static boolean a(long[] field1, long[] field2) {
        return equals(field1, field2);
    }

    public static boolean a(Object[] field1, Object[] field2) {
        return equals(field1, field2);
    }

    public static <K, V> boolean a(Map<K, V> map1, Map<K, V> map2) {
        return equals(map1, map2);
    }

    public static int a(int[] field) {
        return hashCode(field);
    }

    public static int a(long[] field) {
        return hashCode(field);
    }

    public static int a(Object[] field) {
        return hashCode(field);
    }

    public static <K, V> int a(Map<K, V> map) {
        return hashCode(map);
    }

    // ---- map fields ----

    /**
     * Reads one map entry (a length-delimited message with the key as field 1 and the value as
     * field 2) into map, made by mapFactory if there is none yet, and returns the map. A missing
     * key or value takes its type's default; for message values, value is the new message that
     * the entry's value is read into.
     */
    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> mergeMapEntry(CodedInputByteBufferNano input, Map<K, V> map,
            MapFactories.MapFactory mapFactory, int keyType, int valueType, Object value,
            int keyTag, int valueTag) throws IOException {
        map = mapFactory.forMap(map);
        int oldLimit = input.pushLimit(input.readRawVarint32());
        Object key = null;
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            if (tag == keyTag) {
                key = readValue(input, keyType);
            } else if (tag == valueTag) {
                if (valueType == TYPE_MESSAGE) {
                    input.readMessage((MessageNano) value);
                } else {
                    value = readValue(input, valueType);
                }
            } else if (!input.skipField(tag)) {
                break;
            }
        }
        input.checkLastTagWas(0);
        input.popLimit(oldLimit);
        if (key == null) {
            key = defaultValue(keyType);
        }
        if (value == null) {
            value = defaultValue(valueType);
        }
        map.put((K) key, (V) value);
        return map;
    }

    /** Writes every entry of map as field number; null keys and values are refused. */
    public static <K, V> void serializeMapField(CodedOutputByteBufferNano output, Map<K, V> map,
            int number, int keyType, int valueType) throws IOException {
        for (Map.Entry<K, V> entry : map.entrySet()) {
            K key = entry.getKey();
            V value = entry.getValue();
            if (key == null || value == null) {
                throw new IllegalStateException("Map fields hold no null keys or values.");
            }
            output.writeTag(number, WireFormatNano.WIRETYPE_LENGTH_DELIMITED);
            output.writeRawVarint32(computeFieldSize(1, keyType, key) + computeFieldSize(2, valueType, value));
            writeField(output, 1, keyType, key);
            writeField(output, 2, valueType, value);
        }
    }

    public static <K, V> int computeMapFieldSize(Map<K, V> map, int number, int keyType, int valueType) {
        int size = 0;
        int tagSize = CodedOutputByteBufferNano.computeTagSize(number);
        for (Map.Entry<K, V> entry : map.entrySet()) {
            K key = entry.getKey();
            V value = entry.getValue();
            if (key == null || value == null) {
                throw new IllegalStateException("Map fields hold no null keys or values.");
            }
            int entrySize = computeFieldSize(1, keyType, key) + computeFieldSize(2, valueType, value);
            size += tagSize + CodedOutputByteBufferNano.computeRawVarint32Size(entrySize) + entrySize;
        }
        return size;
    }

    public static <K, V> Map<K, V> a(CodedInputByteBufferNano input, Map<K, V> map,
            MapFactories.MapFactory mapFactory, int keyType, int valueType, Object value,
            int keyTag, int valueTag) throws IOException {
        return mergeMapEntry(input, map, mapFactory, keyType, valueType, value, keyTag, valueTag);
    }

    public static <K, V> void a(CodedOutputByteBufferNano output, Map<K, V> map,
            int number, int keyType, int valueType) throws IOException {
        serializeMapField(output, map, number, keyType, valueType);
    }

    public static <K, V> int a(Map<K, V> map, int number, int keyType, int valueType) {
        return computeMapFieldSize(map, number, keyType, valueType);
    }

    private static Object readValue(CodedInputByteBufferNano input, int type) throws IOException {
        switch (type) {
            case TYPE_DOUBLE:
                return input.readDouble();
            case TYPE_FLOAT:
                return input.readFloat();
            case TYPE_INT64:
            case TYPE_UINT64:
                return input.readRawVarint64();
            case TYPE_SINT64:
                return decodeZigZag64(input.readRawVarint64());
            case TYPE_FIXED64:
            case TYPE_SFIXED64:
                return input.readRawLittleEndian64();
            case TYPE_INT32:
            case TYPE_UINT32:
            case TYPE_ENUM:
                return input.readRawVarint32();
            case TYPE_SINT32:
                return decodeZigZag32(input.readRawVarint32());
            case TYPE_FIXED32:
            case TYPE_SFIXED32:
                return input.readRawLittleEndian32();
            case TYPE_BOOL:
                return input.readBool();
            case TYPE_STRING:
                return input.readString();
            case TYPE_BYTES:
                return input.readBytes();
            default:
                throw new IllegalArgumentException("Map fields cannot hold field type " + type);
        }
    }

    private static Object defaultValue(int type) {
        switch (type) {
            case TYPE_DOUBLE:
                return 0d;
            case TYPE_FLOAT:
                return 0f;
            case TYPE_INT64:
            case TYPE_UINT64:
            case TYPE_SINT64:
            case TYPE_FIXED64:
            case TYPE_SFIXED64:
                return 0L;
            case TYPE_INT32:
            case TYPE_UINT32:
            case TYPE_ENUM:
            case TYPE_SINT32:
            case TYPE_FIXED32:
            case TYPE_SFIXED32:
                return 0;
            case TYPE_BOOL:
                return Boolean.FALSE;
            case TYPE_STRING:
                return "";
            case TYPE_BYTES:
                return WireFormatNano.EMPTY_BYTES;
            default:
                throw new IllegalArgumentException("Field type " + type + " has no default here");
        }
    }

    private static void writeField(CodedOutputByteBufferNano output, int number, int type, Object value)
            throws IOException {
        switch (type) {
            case TYPE_DOUBLE:
                output.writeDouble(number, (Double) value);
                break;
            case TYPE_FLOAT:
                output.writeFloat(number, (Float) value);
                break;
            case TYPE_INT64:
            case TYPE_UINT64:
                output.writeInt64(number, (Long) value);
                break;
            case TYPE_SINT64:
                output.writeTag(number, WireFormatNano.WIRETYPE_VARINT);
                output.writeRawVarint64(encodeZigZag64((Long) value));
                break;
            case TYPE_FIXED64:
            case TYPE_SFIXED64:
                output.writeTag(number, WireFormatNano.WIRETYPE_FIXED64);
                output.writeRawLittleEndian64((Long) value);
                break;
            case TYPE_INT32:
            case TYPE_ENUM:
                output.writeInt32(number, (Integer) value);
                break;
            case TYPE_UINT32:
                output.writeTag(number, WireFormatNano.WIRETYPE_VARINT);
                output.writeRawVarint32((Integer) value);
                break;
            case TYPE_SINT32:
                output.writeTag(number, WireFormatNano.WIRETYPE_VARINT);
                output.writeRawVarint32(encodeZigZag32((Integer) value));
                break;
            case TYPE_FIXED32:
            case TYPE_SFIXED32:
                output.writeTag(number, WireFormatNano.WIRETYPE_FIXED32);
                output.writeRawLittleEndian32((Integer) value);
                break;
            case TYPE_BOOL:
                output.writeBool(number, (Boolean) value);
                break;
            case TYPE_STRING:
                output.writeString(number, (String) value);
                break;
            case TYPE_BYTES:
                output.writeBytes(number, (byte[]) value);
                break;
            case TYPE_MESSAGE:
                output.writeMessage(number, (MessageNano) value);
                break;
            default:
                throw new IllegalArgumentException("Map fields cannot hold field type " + type);
        }
    }

    private static int computeFieldSize(int number, int type, Object value) {
        int tagSize = CodedOutputByteBufferNano.computeTagSize(number);
        switch (type) {
            case TYPE_DOUBLE:
            case TYPE_FIXED64:
            case TYPE_SFIXED64:
                return tagSize + 8;
            case TYPE_FLOAT:
            case TYPE_FIXED32:
            case TYPE_SFIXED32:
                return tagSize + 4;
            case TYPE_INT64:
            case TYPE_UINT64:
                return tagSize + CodedOutputByteBufferNano.computeRawVarint64Size((Long) value);
            case TYPE_SINT64:
                return tagSize + CodedOutputByteBufferNano.computeRawVarint64Size(encodeZigZag64((Long) value));
            case TYPE_INT32:
            case TYPE_ENUM:
                return tagSize + CodedOutputByteBufferNano.computeInt32SizeNoTag((Integer) value);
            case TYPE_UINT32:
                return tagSize + CodedOutputByteBufferNano.computeRawVarint32Size((Integer) value);
            case TYPE_SINT32:
                return tagSize + CodedOutputByteBufferNano.computeRawVarint32Size(encodeZigZag32((Integer) value));
            case TYPE_BOOL:
                return tagSize + 1;
            case TYPE_STRING:
                return tagSize + CodedOutputByteBufferNano.computeStringSizeNoTag((String) value);
            case TYPE_BYTES:
                byte[] bytes = (byte[]) value;
                return tagSize + CodedOutputByteBufferNano.computeRawVarint32Size(bytes.length) + bytes.length;
            case TYPE_MESSAGE:
                return tagSize + CodedOutputByteBufferNano.computeMessageSizeNoTag((MessageNano) value);
            default:
                throw new IllegalArgumentException("Map fields cannot hold field type " + type);
        }
    }

    private static int encodeZigZag32(int n) {
        return (n << 1) ^ (n >> 31);
    }

    private static long encodeZigZag64(long n) {
        return (n << 1) ^ (n >> 63);
    }

    private static int decodeZigZag32(int n) {
        return (n >>> 1) ^ -(n & 1);
    }

    private static long decodeZigZag64(long n) {
        return (n >>> 1) ^ -(n & 1);
    }
}
