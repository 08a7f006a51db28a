/*
 * Static entry point that passes each byte-conversion call, with the same arguments, straight to
 * the matching SECSConverter method and returns its result, so callers can use either class with
 * the same effect. Each method writes to or reads from the byte array at start, and the array must
 * hold the full width of the value from there on.
 */
package PrireDex.PeakPerformance.SECSParser;

public class SECS {
	public static boolean ReverseBytes() {
		return SECSConverter.ReverseBytes();
	}

	public static void I2ToBytes(short Source, byte[] Target, int start) {
		SECSConverter.I2ToBytes(Source, Target, start);
	}

	public static short BytesToI2(byte[] Source, int start) {
		return SECSConverter.BytesToI2(Source, start);
	}

	public static void I4ToBytes(int Source, byte[] Target, int start) {
		SECSConverter.I4ToBytes(Source, Target, start);
	}

	public static int BytesToI4(byte[] Source, int start) {
		return SECSConverter.BytesToI4(Source, start);
	}

	public static void I8ToBytes(long Source, byte[] Target, int start) {
		SECSConverter.I8ToBytes(Source, Target, start);
	}

	public static long BytesToI8(byte[] Source, int start) {
		return SECSConverter.BytesToI8(Source, start);
	}

	public static void U2ToBytes(int Source, byte[] Target, int start) {
		SECSConverter.U2ToBytes(Source, Target, start);
	}

	public static int BytesToU2(byte[] Source, int start) {
		return SECSConverter.BytesToU2(Source, start);
	}

	public static void U4ToBytes(long Source, byte[] Target, int start) {
		SECSConverter.U4ToBytes(Source, Target, start);
	}

	public static long BytesToU4(byte[] Source, int start) {
		return SECSConverter.BytesToU4(Source, start);
	}

	public static void U8ToBytes(long Source, byte[] Target, int start) {
		SECSConverter.U8ToBytes(Source, Target, start);
	}

	public static long BytesToU8(byte[] Source, int start) {
		return SECSConverter.BytesToU8(Source, start);
	}

	public static float BytesToF4(byte[] Source, int start) {
		return SECSConverter.BytesToF4(Source, start);
	}

	public static void F4ToBytes(float Source, byte[] Target, int start) {
		SECSConverter.F4ToBytes(Source, Target, start);
	}

	public static double BytesToF8(byte[] Source, int start) {
		return SECSConverter.BytesToF8(Source, start);
	}

	public static void F8ToBytes(double Source, byte[] Target, int start) {
		SECSConverter.F8ToBytes(Source, Target, start);
	}
}
