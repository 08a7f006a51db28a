/*
 * Tests that build SECS messages with SECSMessage and SECSItem, encode them to bytes, decode bytes
 * back into item trees, and check the big-endian converters in SECS and SECSConverter. Hex and
 * EncodedHeader render bytes as spaced two-digit hex so each expectation reads like a dump, and
 * ItemTest and TextTest reuse them. Event is a fixture that TextTest also uses. Each test builds
 * its own messages, so no test depends on another's state.
 */
package PrireDex.PeakPerformance.SECSParser;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

/**
 * Jobs 1 to 3 and 14: building a message in code, encoding it, decoding bytes, byte conversions.
 */
public class EncodingTest {
	/**
	 * Bytes as two-digit hex, one space between.
	 */
	static String Hex(byte[] data) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < data.length; i++) {
			// Masking with 0xFF turns the signed byte into an index from 0 to 255, so -1 reads
			// HEX.Table[255], "FF"; the space goes before every byte but the first.
			sb.append(i > 0 ? " " : "").append(HEX.Table[data[i] & 0xFF]);
		}
		return sb.toString();
	}

	/**
	 * An S6F11 with L[2] { U2 1 2, F4 1.5 "Temp" } and system bytes AABBCCDD.
	 */
	static SECSMessage Event() {
		// The device 0x0102 comes out as header bytes "01 02" and as D258 in SML; this constructor
		// sets no wait bit, so the stream byte stays 06.
		SECSMessage message = new SECSMessage(0x0102, 6, 11, 0xAABBCCDDL);
		SECSItem list = message.List();
		message.Write(list, ItemDataType.U2, new int[] { 1, 2 });
		message.Write(list, "Temp", ItemDataType.F4, 1.5f);
		return message;
	}

	@Test
	public void BuildsMessageInCode() {
		SECSMessage message = new SECSMessage(1, 6, 11, true);
		SECSItem report = message.List("Report");
		message.Write(report, "CEID", ItemDataType.U4, 1001);
		message.Write(report, ItemDataType.I2, new short[] { -1, 2 });
		report.Add("Ok", ItemDataType.BOOLEAN, true);
		// Write without a parent appends to the root, so the root holds two items: the Report list
		// and this text.
		message.Write("Text", ItemDataType.ASCII, "abc");

		assertEquals("S6F11", message.Name());
		assertTrue(message.WaitBit());
		assertEquals(2, message.RootItem().Items().size());
		assertSame(report, message.Item(0));
		assertEquals("Report", report.Name());
		// Report counts three children: CEID, the I2 pair, and the boolean added through Add.
		assertEquals(3, report.ActiveSize());
		assertEquals("1001", message.Item("CEID").Value());
		assertEquals("-1 2", report.Item(1).Value());
		assertEquals("True", message.Item("Ok").Value());
		assertEquals("abc", message.Item("Text").ValueString());
		// The target is the ASCII item, not a list, so the write is refused and returns null.
		assertNull(message.Write(message.Item(1), ItemDataType.U1, 1));
		assertEquals(7L, new SECSMessage(2, 41, 7L).SystemBytes());
	}

	@Test
	public void EncodesHeaderAndItems() {
		SECSMessage message = Event();
		// Trace: 01 02 device, 06 stream, 0B function 11, 00 00, then the system bytes AA BB CC
		// DD; 01 02 is a list with one length byte counting two; A9 04 is U2 with four data bytes;
		// 91 04 is F4, and 3F C0 00 00 is 1.5 in IEEE single precision.
		assertEquals("01 02 06 0B 00 00 AA BB CC DD 01 02 A9 04 00 01 00 02 91 04 3F C0 00 00", Hex(message.Build()));
		assertEquals("01 02 06 0B 00 00 AA BB CC DD", Hex(message.Header()));
		// Build with a device and wait flag rewrites both, so the device becomes 00 05 and the
		// stream byte becomes 0x86, that is 0x80 | 6.
		assertEquals("00 05 86 0B 00 00 AA BB CC DD", Hex(Arrays.copyOf(message.Build((short) 5, true), 10)));
		// Building with only new system bytes keeps the device 5 and the wait bit from the
		// previous build and changes just the last four header bytes.
		assertEquals("00 05 86 0B 00 00 00 00 00 10", Hex(Arrays.copyOf(message.Build(0x10L), 10)));
		// Build hands back the same array that Data returns, so the message keeps its last
		// encoding.
		assertSame(message.Build(), message.Data());
	}

	@Test
	public void SetsWaitBitOnlyOnOddFunctions() {
		// The wait bit, 0x80 on the stream byte, is set only for an odd function when waiting is
		// requested.
		assertEquals((byte) 0x81, new SECSMessage(1, 1, true).Build()[2]);
		assertEquals((byte) 0x01, new SECSMessage(1, 2, true).Build()[2]);
		assertEquals((byte) 0x01, new SECSMessage(1, 1, false).Build()[2]);
	}

	@Test
	public void EncodesLongItemsWithTheirLengthBytes() {
		byte[] body = new byte[300];
		body[299] = 9;
		SECSMessage message = new SECSMessage(7, 3, true);
		SECSItem list = message.List();
		message.Write(list, ItemDataType.ASCII, "PPID1");
		message.Write(list, ItemDataType.BINARY, body);
		byte[] data = message.Build();
		// 322 = 10 header + 2 list + 7 for "PPID1" (format, length, five chars) + 303 for the
		// binary (format, two length bytes, 300 data bytes).
		assertEquals(322, data.length);
		// At offset 19 = 10 + 2 + 7, 0x22 marks binary with two length bytes, and 01 2C is 300.
		assertEquals("22 01 2C", Hex(Arrays.copyOfRange(data, 19, 22)));

		SECSMessage decoded = new SECSMessage();
		decoded.Data(data);
		assertArrayEquals(body, decoded.Item(new int[] { 0, 1 }).Data());

		// A 40000-byte body is expected to carry three length bytes, 00 9C 40.
		assertEquals("23 00 9C 40", Hex(EncodedHeader(new SECSItem(ItemDataType.BINARY, new byte[40000]), 4)));
		// Even an empty value writes one length byte, 00.
		assertEquals("41 00", Hex(EncodedHeader(new SECSItem(ItemDataType.ASCII, ""), 2)));

		SECSMessage wide = new SECSMessage(1, 3, false);
		SECSItem many = wide.List();
		for (int i = 0; i < 300; i++) {
			many.Add(ItemDataType.U1, (byte) i);
		}
		byte[] wideData = wide.Build();
		// With 300 children the list header needs two length bytes, 02 01 2C.
		assertEquals("02 01 2C", Hex(Arrays.copyOfRange(wideData, 10, 13)));
		decoded.Data(wideData);
		assertEquals(300, decoded.Item(0).Items().size());
		assertEquals(0, decoded.Item(0).Data().length);
		// Child 299 was added as (byte) 299, which wraps to 43.
		assertEquals("43", decoded.Item(new int[] { 0, 299 }).Value());
	}

	/**
	 * The first count bytes of an item's encoding.
	 */
	static byte[] EncodedHeader(SECSItem item, int count) {
		// Size covers the format and length bytes as well as the data, so the buffer holds the
		// whole encoding.
		byte[] data = new byte[item.Size()];
		item.GetData(data, 0);
		return Arrays.copyOf(data, count);
	}

	@Test
	public void DecodesHeaderAndTree() {
		SECSMessage message = new SECSMessage();
		message.Data(Event().Build((short) 5, true));
		assertEquals(5, message.DeviceID());
		assertEquals(6, message.StreamNumber());
		assertEquals(11, message.FunctionNumber());
		assertTrue(message.WaitBit());
		assertEquals(0xAABBCCDDL, message.SystemBytes());
		assertEquals(2, message.Item(0).ActiveSize());
		assertArrayEquals(new int[] { 1, 2 }, message.Item(new int[] { 0, 0 }).ValueIntArray());
		assertEquals(1.5f, message.Item(new int[] { 0, 1 }).ValueFloat(), 0f);

		SECSMessage jis = new SECSMessage(1, 3, true);
		SECSItem list = jis.List();
		jis.Write(list, ItemDataType.JIS, "jp");
		jis.Write(list, ItemDataType.U1, (byte) 5);
		byte[] data = jis.Build();
		// Three-argument construction gives device 0 and system bytes 0; 81 is stream 1 with the
		// wait bit, 45 02 is JIS with two bytes "jp" (6A 70), and A5 01 05 is U1 5.
		assertEquals("00 00 81 03 00 00 00 00 00 00 01 02 45 02 6A 70 A5 01 05", Hex(data));
		message.Data(data);
		assertEquals("jp", message.Item(new int[] { 0, 0 }).ValueString());
		assertEquals("5", message.Item(new int[] { 0, 1 }).Value());
	}

	@Test
	public void DecodesTruncatedBufferToPartialTree() {
		byte[] data = Event().Build();
		SECSMessage message = new SECSMessage();
		// Dropping two bytes leaves the F4 only half present, so decoding keeps the U2 and leaves
		// the F4 out instead of failing.
		message.Data(Arrays.copyOf(data, data.length - 2));
		assertEquals(1, message.Item(0).Items().size());
		assertEquals("1 2", message.Item(new int[] { 0, 0 }).Value());
	}

	@Test
	public void ConvertsNumbersToBigEndianBytes() {
		byte[] b = new byte[8];
		SECS.I2ToBytes((short) -2, b, 0);
		assertEquals("FF FE", Hex(Arrays.copyOf(b, 2)));
		assertEquals(-2, SECS.BytesToI2(b, 0));
		SECS.U2ToBytes(0xFF80, b, 0);
		// U2 comes back as a non-negative int, so 0xFF80 does not turn negative.
		assertEquals(0xFF80, SECS.BytesToU2(b, 0));
		SECS.I4ToBytes(-70000, b, 0);
		assertEquals(-70000, SECS.BytesToI4(b, 0));
		SECS.U4ToBytes(4278190080L, b, 0);
		assertEquals("FF 00 00 00", Hex(Arrays.copyOf(b, 4)));
		// U4 comes back as a long, so 0xFF000000 keeps its value of 4278190080.
		assertEquals(4278190080L, SECS.BytesToU4(b, 0));
		SECS.I8ToBytes(-3L, b, 0);
		assertEquals("FF FF FF FF FF FF FF FD", Hex(b));
		assertEquals(-3L, SECS.BytesToI8(b, 0));
		SECS.U8ToBytes(1L << 40, b, 0);
		assertEquals(1L << 40, SECS.BytesToU8(b, 0));
		SECS.F4ToBytes(-0.5f, b, 0);
		assertEquals("BF 00 00 00", Hex(Arrays.copyOf(b, 4)));
		assertEquals(-0.5f, SECS.BytesToF4(b, 0), 0f);
		SECSConverter.F8ToBytes(2.5, b, 0);
		assertEquals("40 04 00 00 00 00 00 00", Hex(b));
		assertEquals(2.5, SECSConverter.BytesToF8(b, 0), 0);
	}
}
