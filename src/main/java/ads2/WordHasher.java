package ads2;

import java.security.MessageDigest;

// Hashes a space-separated string: each word's int code is packed into a small byte payload,
// which is digested with the class's MessageDigest and truncated to at most 4 bytes.
public final class WordHasher extends HasherBase {
	public MessageDigest digest;

	public final byte[] hash(String s) {
		String[] words = s.split(" ");
		byte[] data;
		if (words.length == 1) {
			// Single word: its 32-bit code, serialized little-endian.
			int enumHash = WordCodes.codeOf(words[0]);
			java.nio.ByteBuffer buf = java.nio.ByteBuffer.allocate(4);
			buf.order(java.nio.ByteOrder.LITTLE_ENDIAN);
			buf.putInt(enumHash);
			data = buf.array();
		} else if (words.length < 5) {
			// 2-4 words: each 32-bit code folded to a 16-bit value with one XOR fold, little-endian per word.
			data = new byte[words.length << 1];
			for (int i = 0; i < words.length; i++) {
				int enumHash = WordCodes.codeOf(words[i]);
				int folded1 = enumHash >> 16 ^ 65535 & enumHash;
				byte b1 = (byte) folded1;
				byte b2 = (byte) (folded1 >> 8);
				byte[] pair = new byte[]{b1, b2};
				data[i << 1] = pair[0];
				data[(i << 1) + 1] = pair[1];
			}
		} else {
			// More than 4 words: one byte per word.
			data = new byte[words.length];
			for (int i = 0; i < words.length; i++) {
				int enumHash = WordCodes.codeOf(words[i]);
				data[i] = (byte) ((255 & enumHash) ^ (255 & enumHash >> 8) ^ (255 & enumHash >> 16) ^ (255 & enumHash >> 24));
			}
		}
		this.digest = this.createDigest();
		synchronized (this.lock) {
			if (this.digest == null) {
				return new byte[0];
			}
			this.digest.reset();
			this.digest.update(data);
			byte[] m = this.digest.digest();
			int num = m.length > 4 ? 4 : m.length;
			byte[] truncated = new byte[num];
			System.arraycopy(m, 0, truncated, 0, num);
			return truncated;
		}
	}
}
