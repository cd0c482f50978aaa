/*
 * Locates the APK Signing Block in a file and returns its ID-value pairs as strings. readIdValues
 * opens the file, and findSigningBlock scans back from the end for the End of Central Directory
 * record. It follows that record's Central Directory offset and reads the block that ends right
 * before it. parseIdValues then splits the block into a map keyed by ID. readIdValues drops the v2
 * scheme entry and turns every other value into a String. An empty path gives null; any failure
 * while reading gives an empty or partial map instead of an exception.
 */
package app.device.info;

import android.text.TextUtils;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ApkSigningBlock {
	
	/**
	 * The file mode passed to RandomAccessFile is the string returned by StringDecoder.decode.
	 * Every Throwable is swallowed, so a missing file or a malformed block gives an empty map. A
	 * bad single entry is skipped by the inner catch, so the other entries are kept.
	 */
	public static Map<Integer, String> readIdValues (String value) {
		if (TextUtils.isEmpty(value))
	        return null;
		final HashMap<Integer, String> results = new HashMap<Integer, String>();
	    RandomAccessFile apkFile = null;
	    try {
	        apkFile = new RandomAccessFile(value,
	                (String) StringDecoder.decode(0x1000001, 0, 0, "", new byte[]{}));
	        
	        final BufferOffsetPair<ByteBuffer, Long> result = findSigningBlock(apkFile.getChannel());
	        if (result == null)
	            return results;
	        
	        final Map<Integer, ByteBuffer> sigBufferPair = parseIdValues(result.first);
	        for (final Map.Entry<Integer, ByteBuffer> sigBufferEntry : sigBufferPair.entrySet()) {
	            try {
	                if (sigBufferEntry == null || sigBufferEntry.getKey() == null)
	                    continue;
	                // The Integer key is unboxed here, so this compares values, not references.
	                if (sigBufferEntry.getKey() != APK_SIGNATURE_SCHEME_V2_BLOCK_ID) {
	                	final ByteBuffer content = sigBufferEntry.getValue();
	                	// array() works because each value is a slice of a heap buffer from
	                	// ByteBuffer.allocate, and arrayOffset plus position and limit picks out
	                	// just the value bytes. For the first pair, the pairs slice starts at
	                	// block byte 8, and the 8-byte length and 4-byte ID follow. The value
	                	// therefore has arrayOffset 20 and position 0.
	                	final byte[] contentBytes = content.array();
	                	final int arrayOffset = content.arrayOffset();
                        final byte[] workContent = Arrays.copyOfRange(contentBytes,
                                arrayOffset + content.position(), arrayOffset + content.limit());
                        // Decodes with the platform default charset.
                        final String stringValue = new String(workContent);
                        results.put(sigBufferEntry.getKey(), stringValue);
	                }
	            } catch (final Throwable unused) { }
	        }
	    } catch (final Throwable unused) { } finally {
	        // Closing the RandomAccessFile also closes the channel handed to findSigningBlock.
	        if (apkFile != null) {
	            try {
	                apkFile.close();
	            } catch (final Throwable unused) { }
	        }
	    }
	    return results;
	}
	
	private static final int APK_SIGNATURE_SCHEME_V2_BLOCK_ID = 0x7109871a;
	    
	/**
	 * These are the two halves of the 16-byte block magic, read as little-endian longs at offsets
	 * 8 and 16 of the 24 bytes before the Central Directory.
	 */
	private static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041l;
	private static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42l;
    
    // Scans backwards for the End of Central Directory record, then reads the
    // APK Signing Block that ends right before the Central Directory.
    public static BufferOffsetPair<ByteBuffer, Long> findSigningBlock(FileChannel fileChannel)
            throws IOException, ApkFormatException {
        
        final long fileSize = fileChannel.size();
        // 22 bytes is the size of an End of Central Directory record with an empty comment.
        if (fileSize < 22L) {
            // No space for EoCD record in the file. This file can't be an APK.
            throw new IOException((String) StringDecoder.decode(0x1000001, 0, 0, "", new byte[]{}));
        }

        final long maxEocdOffset = fileSize - 22L;
        // The record's comment length is a 16-bit field, so the record can start at most 65535
        // bytes before its minimal position.
        final long maxCommentLength = Math.min(maxEocdOffset, 65535L);
        int commentLength = 0;
        while (true) {
            if (commentLength > maxCommentLength) {
                throw new IOException((String) StringDecoder.decode(0x1000001, 0, 0, "", new byte[]{}));
            }
            final long eocdOffset = maxEocdOffset - commentLength;
            
            ByteBuffer signature = ByteBuffer.allocate(4);
            fileChannel.position(eocdOffset);
            fileChannel.read(signature);
            signature.order(ByteOrder.LITTLE_ENDIAN);
            
            // This is the little-endian End of Central Directory signature.
            if (signature.getInt(0) == 101010256) {
                ByteBuffer commentLen = ByteBuffer.allocate(2);
                fileChannel.position(eocdOffset + 20L);
                fileChannel.read(commentLen);
                commentLen.order(ByteOrder.LITTLE_ENDIAN);
                final short declaredCommentLength = commentLen.getShort(0);
                // The record's declared comment length must equal the actual distance to the end
                // of the file, so signature bytes that happen to lie inside a comment are
                // rejected.
                if (declaredCommentLength == commentLength) {
                    ByteBuffer offset = ByteBuffer.allocate(4);
                    offset.order(ByteOrder.LITTLE_ENDIAN);
                    // fileSize - commentLength - 6 is eocdOffset + 16, the Central Directory
                    // offset field. For fileSize 1000 and no comment, eocdOffset is 978 and the
                    // read is at 994.
                    fileChannel.position(fileChannel.size() - declaredCommentLength - 6L);
                    fileChannel.read(offset);
                    final long centralDirOffset = offset.getInt(0);
                    
                    if (centralDirOffset < 32L) {
                        // Size (8 bytes) of this block, Magic (16 bytes), and the size (8 bytes) at the end
                        // of the signing block cannot exist within less than 32 bytes.
                        throw new ApkFormatException((String) StringDecoder.decode(0x1000001, 0, 0, "", new byte[]{}));
                    }

                    // The 24 bytes before the Central Directory are the trailing size field (8)
                    // followed by the magic (16).
                    fileChannel.position(centralDirOffset - 24L);
                    ByteBuffer sizeAndMagic = ByteBuffer.allocate(24);
                    fileChannel.read(sizeAndMagic);
                    sizeAndMagic.order(ByteOrder.LITTLE_ENDIAN);
                    
                    if (sizeAndMagic.getLong(8) == APK_SIG_BLOCK_MAGIC_LO
                            && sizeAndMagic.getLong(16) == APK_SIG_BLOCK_MAGIC_HI) {
                        final long apkSigningBlockSizeInEnd = sizeAndMagic.getLong(0);
                        // The stored size must cover at least the trailing 24 bytes. The cap of
                        // 2147483639 keeps the size plus 8 within an int, so it can be allocated.
                        if (apkSigningBlockSizeInEnd >= sizeAndMagic.capacity()
                                && apkSigningBlockSizeInEnd <= 2147483639L) {
                            // the leading size field (8 bytes) is not part of the stored size
                            final int totalSize = (int) (8L + apkSigningBlockSizeInEnd);
                            // For a Central Directory at 5000 and a stored size of 1000, totalSize
                            // is 1008 and the block starts at 3992.
                            final long startOffset = centralDirOffset - totalSize;
                            if (startOffset >= 0L) {
                                fileChannel.position(startOffset);
                                ByteBuffer buffer = ByteBuffer.allocate(totalSize);
                                fileChannel.read(buffer);
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                // The leading size must repeat the trailing size, or the block is
                                // not accepted.
                                if (buffer.getLong(0) == apkSigningBlockSizeInEnd) {
                                    return BufferOffsetPair.of(buffer, startOffset);
                                }
                            }
                        }
                    }
                    // Once a matching record is found, any later mismatch ends the search with
                    // null instead of trying an earlier position.
                    return null;
                }
            }

            // Moves the candidate record one byte earlier.
            commentLength++;
        }
    }
    
    /**
     * Returns true only if Class.forName succeeds for the name returned by StringDecoder.decode.
     */
    public static boolean isClassAvailable () {
        return allClassesPresent((String) StringDecoder.decode(0x1000001, 0, 0, "", new byte[]{}));
    }
    
    /**
     * ANDs the lookups and stops at the first name that cannot be loaded; with no names it returns
     * true. Class.forName also initializes each class it finds.
     */
    private static boolean allClassesPresent (final String... names) {
        boolean result = true;
        for (final String name : names) {
            boolean found = false;
            try {
                Class.forName(name);
                found = true;
            } catch (final Throwable e) { }
            result &= found;
            if (!result)
                break;
        }
        return result;
    }
    
    public static boolean isClassAvailableCompat () {
        return allClassesPresent((String) StringDecoder.decode(0x1000001, 0, 0, "", new byte[]{}));
    }
    
	/**
	 * findSigningBlock uses this immutable pair to return the block buffer together with its file
	 * offset.
	 */
	static final class BufferOffsetPair<A, B> {
		
	    public final A first;
	    
        private final B second;
        
        private BufferOffsetPair (final A first, final B second) {
			this.first = first;
			this.second = second;
		}
        
        @Override
		public boolean equals(final Object o) {
			if (this == o) {
				return true;
			} else if (o == null) {
				return false;
			} else if (BufferOffsetPair.class != o.getClass()) {
				return false;
			} else {
				BufferOffsetPair<A, B> other = (BufferOffsetPair<A, B>) o;
				if (this.first == null) {
					if (other.first != null) {
						return false;
					}
				} else if (!this.first.equals(other.first)) {
					return false;
				}
				if (this.second == null) {
					if (other.second != null) {
						return false;
					}
				} else if (!this.second.equals(other.second)) {
					return false;
				}
				return true;
			}
		}
        
        public static <A, B> BufferOffsetPair<A, B> of(A first, B second) {
	        return new BufferOffsetPair<>(first, second);
	    }
        
        @Override
	    public int hashCode() {
	        // Mixes both hashes with the factor 31. When both values are null, the result is 31 *
	        // (31 + 0) + 0 = 961.
	        return 31 * (31 * 1 + (this.first == null ? 0 : this.first.hashCode())) + (this.second == null ? 0 : this.second.hashCode());
	    }
	}
	
    /**
     * Expects the whole block: an 8-byte leading size, then the pairs, then the 24-byte trailing
     * size and magic. The buffer must be little-endian.
     */
    public static Map<Integer, ByteBuffer> parseIdValues(ByteBuffer apkSigningBlock)
            throws ApkFormatException {
        checkByteOrderLittleEndian(apkSigningBlock);
        
        // FORMAT:
        // OFFSET       DATA TYPE  DESCRIPTION
        // * @+0  bytes uint64:    size in bytes (excluding this field)
        // * @+8  bytes pairs
        // * @-24 bytes uint64:    size in bytes (same as the one above)
        // * @-16 bytes uint128:   magic
        int sizeExcludingSizeFieldAtEnd = apkSigningBlock.capacity() - 24;
        // The block must have a capacity of at least 32, or there is no room for the leading size
        // before the trailing fields.
        if (sizeExcludingSizeFieldAtEnd < 8) {
            throw new IllegalArgumentException((String) StringDecoder.decode(0x1000001, 0, 0, "", new byte[]{}));
        }
        apkSigningBlock.capacity();
        if (sizeExcludingSizeFieldAtEnd > apkSigningBlock.capacity()) {
            throw new IllegalArgumentException((String) StringDecoder.decode(0x1000001, 0, 0, "", new byte[]{}));
        }

        // The caller's position and limit are saved and restored. The finally block resets the
        // position to 0 first, so the interim limit cannot clamp the position being restored.
        int originalInputBufferLimit = apkSigningBlock.limit();
        int originalInputBufferPosition = apkSigningBlock.position();

        ByteBuffer pairs;
        try {
            ((Buffer) apkSigningBlock).position(0);
            ((Buffer) apkSigningBlock).limit(sizeExcludingSizeFieldAtEnd);

            ((Buffer) apkSigningBlock).position(8);
            // The slice shares the bytes but starts big-endian, so the next line copies the order.
            pairs = apkSigningBlock.slice();

            pairs.order(apkSigningBlock.order());
        } finally {
            ((Buffer) apkSigningBlock).position(0);
            ((Buffer) apkSigningBlock).limit(originalInputBufferLimit);
            ((Buffer) apkSigningBlock).position(originalInputBufferPosition);
        }

        // Keeps pairs in file order. A repeated ID overwrites the earlier value.
        HashMap<Integer, ByteBuffer> idValues = new LinkedHashMap<>();
        while (pairs.hasRemaining()) {
            if (pairs.remaining() < 8) {
                throw new ApkFormatException((String) StringDecoder.decode(0x1000001, 0, 0, "", new byte[]{}));
            }

            // Each pair is an 8-byte length, then a 4-byte ID and length - 4 value bytes. A length
            // below 4 cannot hold the ID.
            long pairSizeBytes2 = pairs.getLong();
            if (pairSizeBytes2 < 4 || pairSizeBytes2 > 2147483647L) {
                throw new ApkFormatException((String) StringDecoder.decode(0x1000001, 0, 0, "", new byte[]{}));
            }
            
            // The next entry position is computed before the ID is read, so it counts from the end
            // of the length field.
            int nextEntryPos = pairs.position() + (int) pairSizeBytes2;
            if ((int) pairSizeBytes2 > pairs.remaining()) {
                throw new ApkFormatException((String) StringDecoder.decode(0x1000001, 0, 0, "", new byte[]{}));
            }
            int id = (int) pairs.getInt();

            ByteBuffer value;
            // A pair of length 12 yields an 8-byte value.
            int sizeOfValue = (int) (nextEntryPos - pairs.position());
            if (sizeOfValue < 0)
                throw new IllegalArgumentException((String) StringDecoder.decode(0x1000001, 0, 0, "", new byte[]{}));
            int originalLimit = pairs.limit();
            int originalPosition = pairs.position();
            int newLimit = originalPosition + sizeOfValue;
            // The comparison against originalPosition also catches int overflow of newLimit.
            if (newLimit < originalPosition || newLimit > originalLimit)
                throw new BufferUnderflowException();
            ((Buffer) pairs).limit(newLimit);
            // The narrowed limit makes the slice cover exactly the value, and the finally block
            // restores the full limit for the next pair.
            try {
                value = pairs.slice();
                value.order(pairs.order());
                ((Buffer) pairs).position(newLimit);
            } finally {
                ((Buffer) pairs).limit(originalLimit);
            }
            idValues.put(id, value);

            ((Buffer) pairs).position(nextEntryPos);
        }

        return idValues;
    }
    
    /**
     * getLong and getInt on the block depend on this order.
     */
    private static void checkByteOrderLittleEndian(ByteBuffer buffer) {
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException((String) StringDecoder.decode(0x1000001, 0, 0, "", new byte[]{}));
        }
    }
	
	/**
	 * Thrown for structural problems found in the signing block or in its pairs.
	 */
	@SuppressWarnings("serial")
	public static class ApkFormatException extends Exception {

	    public ApkFormatException(String message) {
	        super(message);
	    }
	}
}
