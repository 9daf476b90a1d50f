/*
 * Encodes and decodes Base64 text held in byte arrays, using two lookup tables that the static
 * initializer fills once. encode turns each full three-byte group into four characters and then
 * writes one padded group for a one- or two-byte tail. decode strips trailing '=' padding, sizes
 * its output from what remains, and rebuilds up to three bytes from each four-character group.
 */
package unnamed;

public final class Base64 {
	/**
	 * Maps a character code to its 6-bit value; codes outside the alphabet stay at -1.
	 */
	private static final byte[] decodeTable = new byte[255];
	private static final byte[] encodeTable = new byte[64];

	static {
		int index;
		for (index = 0; index < 255; ++index) {
			decodeTable[index] = -1;
		}

		// Values come from the character codes, so uppercase letters give 0–25, lowercase 26–51
		// and digits 52–61; 62 and 63 are set one at a time below.
		for (index = 90; index >= 65; --index) {
			decodeTable[index] = (byte) (index - 65);
		}

		for (index = 122; index >= 97; --index) {
			decodeTable[index] = (byte) (index - 97 + 26);
		}

		for (index = 57; index >= 48; --index) {
			decodeTable[index] = (byte) (index - 48 + 52);
		}

		decodeTable[43] = 62;
		decodeTable[47] = 63;

		int position;
		for (position = 0; position <= 25; ++position) {
			encodeTable[position] = (byte) (position + 65);
		}

		index = 26;

		for (int letter = 0; index <= 51; ++letter) {
			encodeTable[index] = (byte) (letter + 97);
			++index;
		}

		position = 52;

		for (int digit = 0; position <= 61; ++digit) {
			encodeTable[position] = (byte) (digit + 48);
			++position;
		}

		encodeTable[62] = 43;
		encodeTable[63] = 47;
	}

	public static byte[] encode(byte[] decoded) {
		// Bits mod 24 is 0, 8 or 16, and any remainder adds one group; + binds before <<, so 4
		// input bytes (32 bits, 1 full group, remainder 8) give (1 + 1) << 2 = 8 output bytes.
		int decodedNumBits = decoded.length << 3;
		int decodedNumTriples24 = decodedNumBits % 24;
		int decodedTriples24Len = decodedNumBits / 24;
		byte[] encoded;
		if (decodedNumTriples24 != 0) {
			encoded = new byte[decodedTriples24Len + 1 << 2];
		} else {
			encoded = new byte[decodedTriples24Len << 2];
		}

		int tripleIndex;
		for (tripleIndex = 0; tripleIndex < decodedTriples24Len; ++tripleIndex) {
			int decodedIndex = tripleIndex * 3;
			byte decodedAlpha1 = decoded[decodedIndex];
			byte decodedAlpha2 = decoded[decodedIndex + 1];
			byte decodedAlpha3 = decoded[decodedIndex + 2];
			byte lowBits2 = (byte) (decodedAlpha2 & 15);
			byte lowBits1 = (byte) (decodedAlpha1 & 3);
			int encodedIndex = tripleIndex << 2;
			// A negative byte shifts in sign bits, and the XOR with 192, 240 or 252 clears them so
			// each index stays within 0–63; bytes 77, 97 and 110 give indices 19, 22, 5 and 46.
			byte encodedAlpha1ValPos = (decodedAlpha1 & -128) == 0 ? (byte) (decodedAlpha1 >> 2) : (byte) (decodedAlpha1 >> 2 ^ 192);
			byte encodedAlpha2ValPos = (decodedAlpha2 & -128) == 0 ? (byte) (decodedAlpha2 >> 4) : (byte) (decodedAlpha2 >> 4 ^ 240);
			byte encodedAlpha3ValPos = (decodedAlpha3 & -128) == 0 ? (byte) (decodedAlpha3 >> 6) : (byte) (decodedAlpha3 >> 6 ^ 252);
			encoded[encodedIndex] = encodeTable[encodedAlpha1ValPos];
			encoded[encodedIndex + 1] = encodeTable[encodedAlpha2ValPos | lowBits1 << 4];
			encoded[encodedIndex + 2] = encodeTable[lowBits2 << 2 | encodedAlpha3ValPos];
			encoded[encodedIndex + 3] = encodeTable[decodedAlpha3 & 63];
		}

		int decodedIndex = tripleIndex * 3;
		int encodedIndex = tripleIndex << 2;
		// pad the last group with '=' when the input is not a multiple of three bytes
		if (decodedNumTriples24 == 8) {
			byte decodedAlpha1 = decoded[decodedIndex];
			byte lowBits1 = (byte) (decodedAlpha1 & 3);
			byte encodedAlpha1ValPos = (decodedAlpha1 & -128) == 0 ? (byte) (decodedAlpha1 >> 2) : (byte) (decodedAlpha1 >> 2 ^ 192);
			encoded[encodedIndex] = encodeTable[encodedAlpha1ValPos];
			encoded[encodedIndex + 1] = encodeTable[lowBits1 << 4];
			encoded[encodedIndex + 2] = 61;
			encoded[encodedIndex + 3] = 61;
		} else if (decodedNumTriples24 == 16) {
			byte decodedAlpha1 = decoded[decodedIndex];
			byte decodedAlpha2 = decoded[decodedIndex + 1];
			byte lowBits2 = (byte) (decodedAlpha2 & 15);
			byte lowBits1 = (byte) (decodedAlpha1 & 3);
			byte encodedAlpha1ValPos = (decodedAlpha1 & -128) == 0 ? (byte) (decodedAlpha1 >> 2) : (byte) (decodedAlpha1 >> 2 ^ 192);
			byte encodedAlpha2ValPos = (decodedAlpha2 & -128) == 0 ? (byte) (decodedAlpha2 >> 4) : (byte) (decodedAlpha2 >> 4 ^ 240);
			encoded[encodedIndex] = encodeTable[encodedAlpha1ValPos];
			encoded[encodedIndex + 1] = encodeTable[encodedAlpha2ValPos | lowBits1 << 4];
			encoded[encodedIndex + 2] = encodeTable[lowBits2 << 2];
			encoded[encodedIndex + 3] = 61;
		}

		return encoded;
	}

	public static byte[] decode(byte[] encoded) {
		if (encoded.length == 0) {
			return new byte[0];
		} else {
			// Only whole four-character groups are read.
			int numTriples = encoded.length / 4;
			int decodedIndex = 0;

			// strip trailing '=' padding
			int index = encoded.length;
			// Steps back past each '='; input made only of '=' gives an empty array.
			while (encoded[index - 1] == 61) {
				if (--index == 0) {
					return new byte[0];
				}
			}

			// Four characters yield three bytes, so the size is the unpadded count minus one per
			// group: 8 characters with one '=' give 7 − 2 = 5.
			byte[] decoded = new byte[index - numTriples];

			for (int triple = 0; triple < numTriples; ++triple) {
				int tripCounter = triple << 2;
				byte encodedAlpha1 = encoded[tripCounter + 2];
				byte encodedAlpha2 = encoded[tripCounter + 3];
				byte decodedAlpha1 = decodeTable[encoded[tripCounter]];
				byte decodedAlpha2 = decodeTable[encoded[tripCounter + 1]];
				// A '=' in the third or fourth position marks a padded group, which yields one or
				// two bytes instead of three.
				if (encodedAlpha1 != 61 && encodedAlpha2 != 61) {
					byte decodedAlpha3 = decodeTable[encodedAlpha1];
					byte decodedAlpha4 = decodeTable[encodedAlpha2];
					decoded[decodedIndex] = (byte) (decodedAlpha1 << 2 | decodedAlpha2 >> 4);
					decoded[decodedIndex + 1] = (byte) ((decodedAlpha2 & 15) << 4 | decodedAlpha3 >> 2 & 15);
					decoded[decodedIndex + 2] = (byte) (decodedAlpha3 << 6 | decodedAlpha4);
				} else if (encodedAlpha1 == 61) {
					decoded[decodedIndex] = (byte) (decodedAlpha1 << 2 | decodedAlpha2 >> 4);
				} else if (encodedAlpha2 == 61) {
					byte decodedAlpha3 = decodeTable[encodedAlpha1];
					decoded[decodedIndex] = (byte) (decodedAlpha1 << 2 | decodedAlpha2 >> 4);
					decoded[decodedIndex + 1] = (byte) ((decodedAlpha2 & 15) << 4 | decodedAlpha3 >> 2 & 15);
				}
				decodedIndex += 3;
			}

			return decoded;
		}
	}
}
