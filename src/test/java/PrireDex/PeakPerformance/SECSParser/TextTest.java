/*
 * Tests that read SML in several dialects, variable-size list templates, escaped angle brackets
 * and hex dumps, and that write SML, XML and hex dumps which read back the same. Items and Body
 * strip the header from an encoding or from SML, so that two messages can be compared by their
 * contents alone. Some tests use EncodingTest.Event as their fixture.
 */
package PrireDex.PeakPerformance.SECSParser;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

/**
 * Jobs 4 to 8: reading SML and hex dumps, writing SML, XML and hex dumps.
 */
public class TextTest {
	@Test
	public void ReadsSmlDialects() {
		SECSMessage message = new SECSMessage("Status: 'S1F1' W <L [2] <U4 1> *SVID <A 'ok'> *Text>.");
		assertEquals("Status", message.Name());
		assertEquals(1, message.StreamNumber());
		assertEquals(1, message.FunctionNumber());
		assertTrue(message.WaitBit());
		assertEquals(1, message.Item("SVID").ValueInt());
		assertEquals("ok", message.Item("Text").ValueString());

		// Data with text replaces the message; this dialect leaves out the colon and the quotes
		// around S2F3.
		message.Data("Check S2F3 W <L <U1 2>>.");
		assertEquals("Check", message.Name());
		assertEquals(3, message.FunctionNumber());
		assertEquals("2", message.Item(new int[] { 0, 0 }).Value());

		// With no name the name becomes "S1F2", without W the wait bit stays off, and binary shows
		// as lower-case hex.
		message.Data("'S1F2' <B 1F>.");
		assertEquals("S1F2", message.Name());
		assertFalse(message.WaitBit());
		assertEquals("1f", message.Item(0).Value());
	}

	@Test
	public void ClonesVariableSizeListTemplates() {
		// "3V" clones the Slot template three times as Slot, Slot1 and Slot2, and "[2V" gives Ids
		// two U2 children.
		SECSMessage message = new SECSMessage("Map: 'S3F17' W <L [2] <L 3V Slots <U1 4> *Slot> <L [2V *Ids <U2 9>>>.");
		SECSItem slots = message.Item("Slots");
		assertTrue(slots.IsVariableSize());
		assertEquals(3, slots.ActiveSize());
		assertEquals("4", message.Item("Slot2").Value());
		assertEquals(2, message.Item("Ids").Items().size());
		assertEquals("9", message.Item(new int[] { 0, 1, 1 }).Value());
		// A count of 12V gives twelve clones.
		message.Data("Map: 'S3F17' W <L 12V *Many <U1 4>>.");
		assertEquals(12, message.Item("Many").Items().size());
	}

	@Test
	public void ReadsListNamesEndingAtLineBreaks() {
		// A list name after the count ends at the line break, and writing back adds no blank
		// lines.
		SECSMessage message = new SECSMessage("Multi: 'S6F11' W\r\n<L [2] Reports\r\n  <L 2V Slots\r\n    <U1 0>\r\n  >\r\n  <U4 1>\r\n>.");
		assertEquals("Reports", message.Item(0).Name());
		assertSame(message.Item(0), message.Item("Reports"));
		assertEquals(2, message.Item("Slots").Items().size());
		assertFalse(message.ToSml().contains("\r\n\r\n"));
	}

	@Test
	public void RestoresAngleBracketsInText() {
		// %( and %) stand for < and >: ValueString unescapes them, while Value and ToSml keep the
		// escaped form.
		SECSMessage message = new SECSMessage("T: 'S10F3' W <A 'a%(%b%)%c'> *Text.");
		SECSItem text = message.Item("Text");
		assertEquals("a<b>c", text.ValueString());
		assertEquals("a%(%b%)%c", text.Value());
		assertTrue(message.ToSml().contains("<A 'a%(%b%)%c'> *Text"));
	}

	@Test
	public void DropsUnknownItemTypes() {
		// The FOO item is dropped along with its name, so the list keeps only the U1.
		SECSMessage message = new SECSMessage("X: 'S1F3' W <L [2] <FOO 1> *Bad <U1 5> *Good>.");
		assertEquals(1, message.Item(0).Items().size());
		assertNull(message.Item("Bad"));
		assertEquals("X:S1F3 D0 W 0\r\n\t<L\r\n\t\t<U1 5> *Good\r\n\t>.", message.ToSml());
	}

	@Test
	public void ReadsHexDump() {
		SECSMessage message = new SECSMessage();
		// The dump may span lines and use either case: 00 05 is device 5, 81 is stream 1 with the
		// wait bit, and b1 04 00 00 00 2A is U4 42.
		message.Data("00 05 81 01 00 00 00 00 00 07\r\n01 01 b1 04 00 00 00 2A");
		assertEquals(5, message.DeviceID());
		assertEquals(1, message.StreamNumber());
		assertTrue(message.WaitBit());
		assertEquals(7L, message.SystemBytes());
		assertEquals(42L, message.Item(new int[] { 0, 0 }).ValueLong());
	}

	@Test
	public void WritesSmlThatReadsBack() {
		SECSMessage message = EncodingTest.Event();
		String sml = message.ToSml();
		// The header line holds the name, SxFy, the device in decimal (0x0102 = 258) and the
		// system bytes in lower-case hex; there is no W because the wait bit is off.
		assertEquals("S6F11:S6F11 D258 aabbccdd\r\n\t<L [2]\r\n\t\t<U2 1 2>\r\n\t\t<F4 1.5> *Temp\r\n\t>.", sml);
		assertEquals("<F4 1.5>\t*Temp", message.Item("Temp").ToSml());
		assertEquals("<L [2]", message.Item(0).ToSml());
		SECSMessage read = new SECSMessage(sml);
		assertEquals(1.5f, read.Item("Temp").ValueFloat(), 0f);
		assertEquals(Items(message), Items(read));
	}

	/**
	 * The encoded items of a message, without its header.
	 */
	static String Items(SECSMessage message) {
		byte[] data = message.Build();
		// The first 10 bytes are the header and are skipped.
		return EncodingTest.Hex(Arrays.copyOfRange(data, 10, data.length));
	}

	@Test
	public void ClosesEmptyNamedListInSml() {
		SECSMessage message = new SECSMessage(6, 11, true);
		SECSItem top = message.List("Top");
		top.Add(new SECSItem("Reports", ItemDataType.LIST));
		top.Add("CEID", ItemDataType.U4, 5);
		top.Add("Ok", ItemDataType.BOOLEAN, true);
		String sml = message.ToSml();
		// An empty named list is closed on its own line, so it reads back as an empty list instead
		// of taking in the next items.
		assertTrue(sml.contains("<L *Reports>"));

		SECSMessage read = new SECSMessage(sml);
		assertEquals(3, read.Item("Top").Items().size());
		assertEquals(0, read.Item("Reports").Items().size());
		assertEquals("5", read.Item("CEID").Value());
		assertEquals(Body(sml), Body(read.ToSml()));
	}

	/**
	 * SML without its first line, which holds the header.
	 */
	static String Body(String sml) {
		// The first line ends at the first '\r'; SML without one makes indexOf return -1, and
		// substring then throws.
		return sml.substring(sml.indexOf('\r'));
	}

	@Test
	public void WritesXml() {
		SECSMessage message = EncodingTest.Event();
		message.Write("Note", ItemDataType.ASCII, "a\"b");
		// Count is the unit count, so the 3-character text gives 3, and the quote is escaped as
		// &quot;.
		assertEquals("<SECS name=\"S6F11\" device=\"258\" wait=\"false\" S=\"6\" F=\"11\" systembytes=\"aabbccdd\">\r\n"
				+ "\t<list name=\"\" count=\"2\">\r\n"
				+ "\t<item name=\"\" count=\"2\" value=\"1 2\" dt=\"U2\"/>\r\n"
				+ "\t<item name=\"Temp\" count=\"1\" value=\"1.5\" dt=\"F4\"/>\r\n"
				+ "\t</list>\r\n"
				+ "\t<item name=\"Note\" count=\"3\" value=\"a&quot;b\" dt=\"A\" />\r\n"
				+ "</SECS>", message.ToXml());
	}

	@Test
	public void WritesHexDumpThatReadsBack() {
		SECSMessage message = new SECSMessage(1, 3, true);
		message.Write(ItemDataType.BINARY, new byte[21]);
		String dump = message.ToString();
		// The first line holds the 10 header bytes; after that the 23 body bytes (21 15 = binary,
		// 21 bytes) run 20 to a line, leaving 3 on the last line.
		assertEquals("00008103000000000000\r\n2115000000000000000000000000000000000000\r\n000000", dump);
		assertEquals(dump, message.toString());
		// With a limit of 5 only the first five bytes are written.
		assertEquals("0000810300", message.ToString(5));

		SECSMessage read = new SECSMessage();
		read.Data(dump);
		assertEquals(3, read.FunctionNumber());
		assertEquals(21, read.Item(0).UnitCount());
	}
}
