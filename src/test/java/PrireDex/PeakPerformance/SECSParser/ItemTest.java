/*
 * Tests for finding items by name, path, parent and pattern, setting their values, holding values
 * of every type, editing the tree, matching messages against patterns, building replies and naming
 * types. Messages come either from SML text or from code, and the expected encodings are compared
 * through EncodingTest.Hex, EncodingTest.EncodedHeader and TextTest.Items, which skip the 10-byte
 * header. Each test builds its own messages.
 */
package PrireDex.PeakPerformance.SECSParser;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Jobs 9 to 13 and 15: finding and setting items, item values, tree edits, matching, replies,
 * type names.
 */
public class ItemTest {
	@Test
	public void FindsItemsAndSetsThem() throws Exception {
		// In this SML a name after '*' labels the item just before it, so Report is the inner list
		// and Temp and Unit are its children.
		SECSMessage message = new SECSMessage("Data: 'S6F11' W <L [2] <U4 1> *CEID <L [2] *Report <F4 20.5> *Temp <A 'x'> *Unit>>.");
		SECSItem report = message.Item("Report");
		assertEquals("Report", message.Item(new int[] { 0, 1 }).Name());
		assertSame(report, message.Item(message.Item(0), 1));
		assertEquals("Temp", message.Item(report, 0).Name());
		// A dotted string works as a path of indexes ending in a name, and it finds the same
		// object as the bare name.
		assertSame(message.Item("Temp"), message.Item("0.1.Temp"));
		assertSame(message.Item("Unit"), message.Item(report, "Unit"));
		assertNull(message.Item("Missing"));
		// A missing name or an index past the end gives null, not an exception.
		assertNull(message.Item(new int[] { 0, 5 }));

		SECSItem pattern = new SECSItem("Temp");
		// Looking up by pattern item fills the pattern's Path with where the match was found, here
		// {0, 1, 0}.
		assertSame(report.Item(0), message.Item(pattern));
		assertArrayEquals(new int[] { 0, 1, 0 }, pattern.Path());
		report.Item(0).Name("Renamed");
		// After the rename, the same pattern still finds the item, so a repeat lookup does not
		// depend on the name alone.
		assertSame(report.Item(0), message.Item(pattern));

		// Items can be set by name, by path or by parent and index; each value is stored in the
		// item's own type, so 1.25f lands in the F4.
		message.Item("CEID", 7);
		message.Item(new int[] { 0, 1, 1 }, "y");
		message.Item(report, 0, 1.25f);
		assertEquals("7", message.Item(new int[] { 0, 0 }).Value());
		assertEquals("y", message.Item("Unit").Value());
		assertEquals(1.25f, report.Item(0).ValueFloat(), 0f);
	}

	@Test
	public void HoldsValuesOfEachType() {
		// The raw type codes are paired by position with the input text, the display text and the
		// unit count; for example "1f 2" shows as "1f 02" with two units, and "T 0" shows as "True
		// False".
		int[] types = { 32, 36, 64, 68, 96, 100, 104, 112, 128, 144, 160, 164, 168, 176 };
		String[] values = { "1f 2", "T 0", "hi", "jp", "-5", "-1 2", "-300", "70000", "2.5", "-0.5", "9", "255", "65535", "4294967295" };
		String[] shown = { "1f 02", "True False", "hi", "jp", "-5", "-1 2", "-300", "70000", "2.5", "-0.5", "9", "255", "65535", "4294967295" };
		int[] units = { 2, 2, 2, 2, 1, 2, 1, 1, 1, 1, 1, 1, 1, 1 };
		for (int i = 0; i < types.length; i++) {
			SECSItem item = new SECSItem(types[i], values[i]);
			assertEquals(shown[i], item.ToString());
			assertEquals(units[i], item.UnitCount());
		}

		SECSItem i2 = new SECSItem(ItemDataType.I2, new short[] { -3, 4 });
		assertArrayEquals(new short[] { -3, 4 }, i2.ValueShortArray());
		// Size 6 = one format byte + one length byte + two 2-byte values.
		assertEquals(6, i2.Size());
		assertArrayEquals(new long[] { -3, 4 }, i2.ValueLongArray());
		assertArrayEquals(new double[] { 2.25 }, new SECSItem(ItemDataType.F8, 2.25).ValueDoubleArray(), 0);
		assertTrue(new SECSItem(ItemDataType.BOOLEAN, new boolean[] { false, true }).ValueBooleanArray()[1]);
		assertEquals(-1L, new SECSItem(ItemDataType.I8, -1L).ValueLong());
		assertEquals("12", new SECSItem(ItemDataType.ASCII, 12).ValueString());
		// An int of 255 stored as I1 wraps to the byte -1.
		assertArrayEquals(new byte[] { -1, 2 }, new SECSItem(ItemDataType.I1, new int[] { 255, 2 }).ValueByteArray());
		SECSItem u1 = new SECSItem(ItemDataType.U1, new String[] { "255", "3" });
		assertEquals("255 3", u1.Value());
		// The U1 value shows 255, but its raw byte is -1.
		assertArrayEquals(new byte[] { -1, 3 }, u1.ValueByteArray());

		SECSItem binary = new SECSItem(ItemDataType.BINARY, new byte[] { 9, 8, 7 });
		assertArrayEquals(new byte[] { 9, 8, 7 }, binary.Data());
		binary.Data(new byte[] { 5, 6 });
		assertArrayEquals(new byte[] { 5, 6 }, binary.Data());
		byte[] target = new byte[6];
		// GetData writes the format byte 21, the length 02 and the two data bytes from offset 1,
		// and returns the 4 bytes it wrote.
		assertEquals(4, binary.GetData(target, 1));
		assertEquals("00 21 02 05 06 00", EncodingTest.Hex(target));
		// Copying those 4 bytes back into the item gives it the same encoded size.
		binary.Copy(target, 1, 4);
		assertEquals(4, binary.Size());
		binary.Data(new byte[0]);
		// An empty binary still encodes a length byte of 00.
		assertEquals("21 00", EncodingTest.Hex(EncodingTest.EncodedHeader(binary, 2)));
	}

	@Test
	public void EditsTheTree() {
		SECSMessage message = new SECSMessage(1, 3, true);
		SECSItem list = message.List();
		SECSItem first = list.Add(ItemDataType.U1, (byte) 1);
		SECSItem last = list.Add(ItemDataType.U1, (byte) 3);
		// Insert places the new item before last, which moves last from index 1 to 2.
		last.Insert(new SECSItem(ItemDataType.U1, (byte) 2));
		assertEquals(2, last.Index());
		assertArrayEquals(new int[] { 0, 2 }, last.GetPath());
		first.Delete();
		assertEquals("2", list.Item(0).Value());
		// Deleting the first child renumbers the rest, so last drops back to index 1.
		assertEquals(1, last.Index());

		// Clone copies the children too: the copy has its own two items, not shared ones.
		SECSItem copy = list.Clone();
		list.Add(copy);
		assertEquals(2, copy.ActiveSize());
		assertNotSame(last, copy.Item(1));
		// Index 2 is the clone appended just above, so the list is back to the U1 items 2 and 3.
		list.Remove(2);
		assertEquals("01 02 A5 01 02 A5 01 03", TextTest.Items(message));

		// Value on a list sets how many children are active, so only the first is encoded and
		// written to SML.
		list.Value(1);
		assertEquals(1, list.ActiveSize());
		assertEquals("01 01 A5 01 02", TextTest.Items(message));
		assertEquals("S1F3:S1F3 D0 W 0\r\n\t<L\r\n\t\t<U1 2>\r\n\t>.", message.ToSml());
	}

	@Test
	public void RemoveKeepsCountAndIndexes() {
		SECSMessage message = new SECSMessage(1, 3, true);
		SECSItem list = message.List();
		for (int i = 1; i <= 4; i++) {
			list.Add(ItemDataType.U4, i);
		}
		list.Remove(1);
		// Removing index 1 drops the value 2 and lowers the count byte to 03, the items that
		// remain are 1, 3 and 4, and the indexes are renumbered.
		assertEquals("01 03 B1 04 00 00 00 01 B1 04 00 00 00 03 B1 04 00 00 00 04", TextTest.Items(message));
		assertTrue(message.ToSml().contains("<L [3]"));
		assertEquals(2, list.Item(2).Index());
		list.Remove(0);
		list.Item(0).Delete();
		assertEquals("01 01 B1 04 00 00 00 04", TextTest.Items(message));
	}

	@Test
	public void EncodesOnlyActiveChildren() {
		// "3V" makes Slots a variable-size list of three clones of the Slot template, named Slot,
		// Slot1 and so on.
		SECSMessage message = new SECSMessage("SlotMap: 'S3F17' W <L [2] <U4 1> *DATAID <L 3V Slots <U1 0> *Slot>>.");
		message.Item("Slots").Value(2);
		message.Item("Slot", 7);
		message.Item("Slot1", 8);
		byte[] data = message.Build();
		// 26 = 10 header + 2 outer list + 6 for the U4 + 2 for Slots + 3 for each of two active U1
		// items; the third clone is not encoded.
		assertEquals(26, data.length);
		assertTrue(EncodingTest.Hex(data).endsWith("01 02 A5 01 07 A5 01 08"));
	}

	@Test
	public void MatchesAndFillsPatterns() {
		SECSMessage pattern = new SECSMessage("Event: 'S6F11' W <L [2] <U4 0> *CEID <A ''> *PPID>.");
		SECSMessage sent = new SECSMessage(6, 11, true);
		SECSItem list = sent.List();
		sent.Write(list, ItemDataType.U4, 42);
		sent.Write(list, ItemDataType.ASCII, "R1");
		byte[] data = sent.Build();

		SECSMessage received = new SECSMessage();
		// Fetch with a pattern and bytes decodes them, matches the pattern's shape and takes the
		// pattern's name.
		assertTrue(received.Fetch(pattern, data));
		assertEquals("Event", received.Name());
		assertEquals("R1", received.Item("PPID").Value());
		assertTrue(sent.Fetch(pattern));
		assertEquals("Event", sent.Name());
		// A U1 where the message holds a U4 does not match.
		assertFalse(received.Fetch(new SECSMessage("Other: 'S6F11' W <L [2] <U1 0> <A ''>>.")));

		assertTrue(pattern.Fetch(data));
		// Fetching into the pattern itself copies the received value 42 into CEID.
		assertEquals(42, pattern.Item("CEID").ValueInt());
		SECSMessage other = new SECSMessage(6, 13, true);
		other.Write(ItemDataType.U4, 1);
		// An S6F13 does not match the S6F11 pattern.
		assertFalse(pattern.Fetch(other.Build()));

		SECSItem any = new SECSItem(ItemDataType.LIST);
		any.Add(new SECSItem("Anything", ItemDataType.ASCII)).AnyType(true);
		// A list whose only child is marked AnyType matches list, which holds a U4 and an ASCII.
		assertTrue(any.DoesEqualTo(list));
		SECSItem template = new SECSItem(ItemDataType.LIST);
		template.Add(ItemDataType.U4, 0);
		// With only the U4 child the template lacks the ASCII item, so the match fails and no
		// values are taken.
		assertFalse(template.Fetch(list));
		template.Add(ItemDataType.ASCII, "");
		assertTrue(template.Fetch(list));
		assertEquals("42", template.Item(0).Value());
		assertEquals("R1", template.Item(1).Value());
		SECSItem flag = new SECSItem(ItemDataType.BINARY, (byte) 0);
		// The one-byte flag matches another binary value and takes over its contents.
		assertTrue(flag.Fetch(new SECSItem(ItemDataType.BINARY, "1f")));
		assertEquals("1f", flag.Value());
	}

	@Test
	public void RepliesWithinTheTransaction() {
		SECSMessage primary = new SECSMessage(6, 11, 0x1234L);
		primary.Write(ItemDataType.U1, (byte) 1);
		primary.Build();
		// The reply gets the next function, 12, and keeps the primary's system bytes, so the two
		// belong to one transaction.
		SECSMessage reply = new SECSMessage(primary);
		assertEquals("S6F12", reply.Name());
		assertEquals(0x1234L, reply.SystemBytes());
		assertTrue(primary.IsPrimary());
		assertFalse(reply.IsPrimary());
		reply.Build();
		assertTrue(reply.IsExpected(primary.Header()));
		// A header with other system bytes, 0x1235, is not the expected one.
		assertFalse(reply.IsExpected(new SECSMessage(6, 11, 0x1235L).Build()));
		// SxFy packs the stream in the high byte and the function in the low byte: 0x06 and 0x0C.
		assertEquals((short) 0x060C, reply.SxFy());

		SECSMessage clone = primary.Clone();
		assertEquals("1", clone.Item(0).Value());
		reply.Copy(primary);
		assertEquals(11, reply.FunctionNumber());
		assertEquals(1, reply.RootItem().Items().size());
		primary.Clear();
		assertEquals(0, primary.RootItem().Items().size());
		// Clear empties only the primary, so the clone's items are its own copies.
		assertEquals(1, clone.RootItem().Items().size());
	}

	@Test
	public void NamesTypes() {
		assertEquals("U4", ItemDataType.ToString(ItemDataType.U4));
		// Code 1 has the name "X".
		assertEquals("X", ItemDataType.ToString(1));
		assertEquals(ItemDataType.F8, ItemDataType.ToInteger("F8"));
		assertEquals(ItemDataType.JIS, ItemDataType.ToInteger("JIS"));
		assertEquals(ItemDataType.BOOLEAN, ItemDataType.ToInteger(ItemDataType.ToString(ItemDataType.BOOLEAN)));
		assertEquals(ItemDataType.BINARY, ItemDataType.ToInteger("B"));
		// "B" is another name for BINARY, and the unknown name "Q" gives Any.
		assertEquals(ItemDataType.Any, ItemDataType.ToInteger("Q"));
	}
}
