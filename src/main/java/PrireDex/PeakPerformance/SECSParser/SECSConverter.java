/*
 * Converts signed and unsigned integers and IEEE floating-point values to and from bytes at a
 * given offset, always most significant byte first. Floats and doubles go through
 * Float.floatToIntBits and Double.doubleToLongBits, so they share the integer byte layout. No
 * bounds are checked: when start plus the width runs past the array, the access throws
 * ArrayIndexOutOfBoundsException.
 */
package PrireDex.PeakPerformance.SECSParser;

public class SECSConverter {

	public static boolean ReverseBytes() {
		byte[] b = new byte[2];
		b[1]=1;
		if (b[1]<<8 + b[0] == 256)
			return true;
		else
			return false;
	}

	public static void I2ToBytes(short Source, byte[] Target, int start) {
			Target[start] = (byte)((Source >> 8) & 0xFF);
			Target[start + 1] = (byte)(Source & 0xFF);
	}

	public static short BytesToI2(byte[] Source, int start) {
			// The mask stops the sign of the low byte from spreading, and the cast to short gives
			// back the sign of the high byte: bytes 0xFF 0xFE give 0xFFFE, which is -2.
			return (short)((Source[start+1] & 0xFF) | ((Source[start] << 8) & 0xFFFF));
	}

	public static void I4ToBytes(int Source, byte[] Target, int start) {
		for (int i = 0; i < 4; i++) {
			// Byte i takes bits from 8*(3-i) upward, so 0x01020304 is written as 01 02 03 04.
			Target[start + i] = (byte)((Source >> (3 - i) * 8) & 0xFF);
		}
	}

	public static int BytesToI4(byte[] Source, int start) {
			int i4 = 0x0000;

		for(int i = 0; i < 4; i++) {
			// Each byte is sign-extended when shifted, so the mask keeps only its own eight bits
			// at its place.
			i4 |= ((Source[start + i] << (3 - i) * 8) & (0xFF << (3 - i) * 8));
		}

			return i4;
	}

	public static void I8ToBytes(long Source, byte[] Target, int start) {
		for (int i = 0; i < 8; i++) {
			Target[start + i] = (byte)((Source >> (7 - i) * 8) & 0x00FF);
		}
	}

	public static long BytesToI8(byte[] Source, int start) {
			long i8 = 0x0000;

		for(int i = 0; i < 8; i++) {
			i8 |= (((long)Source[start + i] << (7 - i) * 8) & ((long)0xFF << (7 - i) * 8));
		}

			return i8;
	}

	public static void U2ToBytes(int Source, byte[] Target, int start) {
			Target[start] = (byte)((Source >> 8) & 0xFF);
			Target[start + 1] = (byte)(Source & 0xFF);
	}

	public static int BytesToU2(byte[] Source, int start) {
		// Same as BytesToI2 but with no cast to short, so bytes 0xFF 0xFE give 65534.
		return (Source[start+1] & 0xFF) | ((Source[start] << 8) & 0xFFFF);
	}

	public static void U4ToBytes(long Source, byte[] Target, int start) {
		for (int i = 0; i < 4; i++) {
			Target[start + i] = (byte)((Source >> (3 - i) * 8) & 0xFF);
		}
	}

	public static long BytesToU4(byte[] Source, int start) {
			long u4 = 0;

		for(int i = 0; i < 4; i++) {
			// The top byte is shifted as an int and can turn the int negative, which spreads the
			// sign when it is ORed into the long.
			u4 |= ((Source[start + i] << (3 - i) * 8) & (0xFF << (3 - i) * 8));
		}

			// The final mask removes that spread sign: bytes FF 00 00 01 first give
			// 0xFFFFFFFFFF000001 and end as 4278190081.
			return u4 & 0xFFFFFFFFL;
	}

	public static void U8ToBytes(long Source, byte[] Target, int start) {
		for (int i = 0; i < 8; i++) {
			Target[start + i] = (byte)((Source >> (7 - i) * 8) & 0x00FF);
		}
	}

	/**
	 * Decodes exactly like BytesToI8, so values above Long.MAX_VALUE come back negative and the
	 * caller must read the bits as unsigned.
	 */
	public static long BytesToU8(byte[] Source, int start) {
			long u8 = 0x0000;

		for(int i = 0; i < 8; i++) {
			u8 |= (((long)Source[start + i] << (7 - i) * 8) & ((long)0xFF << (7 - i) * 8));
		}

			return u8;
	}

	public static float BytesToF4(byte[] Source, int start) {
			int i4 = 0x0000;

		for(int i = 0; i < 4; i++) {
			i4 |= ((Source[start + i] << (3 - i) * 8) & (0xFF << (3 - i) * 8));
		}

			return Float.intBitsToFloat(i4);
	}

	public static void F4ToBytes(float Source, byte[] Target, int start) {
			int i4 = Float.floatToIntBits(Source);

		for(int i = 0; i < 4; i++) {
			Target[start + i] = (byte)((i4 >> (3 - i) * 8) & 0xFF);
		}
	}

	public static double BytesToF8(byte[] Source, int start) {
			long i8 = 0x0000;

		for(int i = 0; i < 8; i++) {
			i8 |= (((long)Source[start + i] << (7 - i) * 8) & ((long)0xFF << (7 - i) * 8));
		}

		return Double.longBitsToDouble(i8);
	}

	public static void F8ToBytes(double Source, byte[] Target, int start) {
			long i8 = Double.doubleToLongBits(Source);

		for(int i = 0; i < 8; i++) {
			Target[start + i] = (byte)((i8 >> (7 - i) * 8) & 0x00FF);
		}
	}

}
