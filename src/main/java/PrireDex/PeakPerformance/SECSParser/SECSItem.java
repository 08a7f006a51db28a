package PrireDex.PeakPerformance.SECSParser;

import java.util.StringTokenizer;

/**
 * Holds one SECS-II item in encoded form. m_Data starts with a format byte (type code OR'd with
 * the number of length bytes), then the big-endian length, then the payload. The type codes, as
 * ToSml names them: 0 L, 32 B, 36 BOOLEAN, 64 A, 68 JIS, 96 I8, 100 I1, 104 I2, 112 I4, 128 F8,
 * 144 F4, 160 U8, 164 U1, 168 U2, 176 U4. A list (type 0) keeps its children in m_Items, and its
 * own m_Data holds only the header.
 */
public class SECSItem extends BaseItem {
	/**
	 * Complete encoded item, header included. Size and GetData expose all of it, while payload
	 * reads start at m_LengthBytes + 1.
	 */
	private byte[] m_Data = null;

	/**
	 * Count of length bytes after the format byte, 0 to 3. The payload starts at this plus 1.
	 */
	private byte m_LengthBytes = 0;

	/**
	 * Only stored, returned and copied by Clone; no encoding step here reads it.
	 */
	private boolean m_IsVariableSize = false;

	/**
	 * Index of the first payload byte after BuildItemHeader. Data(byte[]) advances it past the
	 * payload while copying.
	 */
	private int m_Offset = 0;

	/**
	 * Build item header bytes for secs message.
	 * 
	 * @return 1 or 2 or 3 or 4
	 */
	public int BuildItemHeader() {
		// Picks the length byte count from m_Length: 0 gives 0, 1..255 gives 1, 256..32766 gives
		// 2, anything larger gives 3.
		if (m_Length == 0) {
			m_LengthBytes = 0;
		} else {
			if (m_Length < 256) {
				m_LengthBytes = 1;
			} else {
				if (m_Length < 32767) {
					m_LengthBytes = 2;
				} else {
					m_LengthBytes = 3;
				}
			}
		}
		// Empty list: the header length becomes the child count. The buffer is 2 bytes, a format
		// byte plus one length byte.
		if ((m_ItemType == ItemDataType.LIST) && (m_LengthBytes == 0)) {
			m_Length = m_Items.size();
			m_Data = new byte[2 + m_LengthBytes];
		} else {
			// Non-empty list: the header counts m_ActiveSize children. No payload space is
			// reserved because each child encodes itself as a separate item.
			if (m_ItemType == ItemDataType.LIST) {
				m_Length = m_ActiveSize;
				m_Data = new byte[1 + m_LengthBytes];
			} else {
				// Typed items: one format byte, the length bytes, then m_Length payload bytes, all
				// zero until a setter fills them. An empty typed item keeps one length byte holding 0.
				if (m_ItemType == ItemDataType.ASCII || m_ItemType == ItemDataType.JIS) {
					if (m_LengthBytes == 0) m_LengthBytes = 1;
					m_Data = new byte[1 + m_LengthBytes + m_Length];
				} else {
					if (m_ItemType == ItemDataType.BOOLEAN) {
						if (m_LengthBytes == 0) m_LengthBytes = 1;
						m_Data = new byte[1 + m_LengthBytes + m_Length];
					} else {
						if (m_ItemType == ItemDataType.BINARY) {
							if (m_LengthBytes == 0) m_LengthBytes = 1;
							m_Data = new byte[1 + m_LengthBytes + m_Length];
						} else {
							if (m_ItemType == ItemDataType.I8) {
								if (m_LengthBytes == 0) m_LengthBytes = 1;
								m_Data = new byte[1 + m_LengthBytes + m_Length];
							} else {
								if (m_ItemType == ItemDataType.I1) {
									if (m_LengthBytes == 0) m_LengthBytes = 1;
									m_Data = new byte[1 + m_LengthBytes + m_Length];
								} else {
									if (m_ItemType == ItemDataType.I2) {
										if (m_LengthBytes == 0) m_LengthBytes = 1;
										m_Data = new byte[1 + m_LengthBytes + m_Length];
									} else {
										if (m_ItemType == ItemDataType.I4) {
											if (m_LengthBytes == 0) m_LengthBytes = 1;
											m_Data = new byte[1 + m_LengthBytes + m_Length];
										} else {
											if (m_ItemType == ItemDataType.F8) {
												if (m_LengthBytes == 0) m_LengthBytes = 1;
												m_Data = new byte[1 + m_LengthBytes + m_Length];
											} else {
												if (m_ItemType == ItemDataType.F4) {
													if (m_LengthBytes == 0) m_LengthBytes = 1;
													m_Data = new byte[1 + m_LengthBytes + m_Length];
												} else {
													if (m_ItemType == ItemDataType.U8) {
														if (m_LengthBytes == 0) m_LengthBytes = 1;
														m_Data = new byte[1 + m_LengthBytes + m_Length];
													} else {
														if (m_ItemType == ItemDataType.U1) {
															if (m_LengthBytes == 0) m_LengthBytes = 1;
															m_Data = new byte[1 + m_LengthBytes + m_Length];
														} else {
															if (m_ItemType == ItemDataType.U2) {
																if (m_LengthBytes == 0) m_LengthBytes = 1;
																m_Data = new byte[1 + m_LengthBytes + m_Length];
															} else {
																if (m_ItemType == ItemDataType.U4) {
																	if (m_LengthBytes == 0) m_LengthBytes = 1;
																	m_Data = new byte[1 + m_LengthBytes + m_Length];
																} else {
																	m_Data = new byte[1 + m_LengthBytes + m_Length + 1];
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// With no length bytes the format byte still states a count of 1, matching the single byte
		// at m_Data[1]. The |= relies on the freshly allocated, zeroed buffer.
		if (m_LengthBytes == 0) {
			m_Data[0] |= (byte) (m_ItemType | (m_LengthBytes + 1));
		} else {
			m_Data[0] |= (byte) (m_ItemType | m_LengthBytes);
		}

		// Length is big-endian, most significant byte first. Example: m_Length 300 with 2 length
		// bytes gives 0x01 0x2C; 70000 with 3 gives 0x01 0x11 0x70.
		switch (m_LengthBytes) {
			case 0:
				m_Data[1] = (byte) m_Length;
				break;
			case 1:
				m_Data[1] = (byte) m_Length;
				break;
			case 2:
				m_Data[2] = (byte) (m_Length & 0x000000FF);
				m_Data[1] = (byte) ((m_Length >> 8) & 0x000000FF);
				break;
			case 3:
				m_Data[3] = (byte) (m_Length & 0x000000FF);
				m_Data[2] = (byte) ((m_Length >> 8) & 0x000000FF);
				m_Data[1] = (byte) ((m_Length >> 16) & 0x000000FF);
				break;
			default:
				break;
		}

		// Setters write payload from here on; the return value is the same offset.
		m_Offset = m_LengthBytes + 1;
		return m_Offset;
	}

	/**
	 * Get data for secs message.
	 *
	 * @return byte[] - data
	 */
	public byte[] Data() {
		// Copies the m_Length payload bytes, which start after the format and length bytes. A list
		// holds no payload of its own, as its children encode themselves.
		byte[] data = new byte[m_ItemType == ItemDataType.LIST ? 0 : m_Length];
		System.arraycopy(m_Data, m_LengthBytes + 1, data, 0, data.length);
		return data;
	}

	/**
	 * Set data for secs message.
	 *
	 * @param data
	 */
	public void Data(byte[] data) {
		// For a list only the child count is used and data is never read, so data may be null only
		// when m_ItemType is 0.
		if (m_ItemType == ItemDataType.LIST) {
			m_Length = m_Items.size();
		} else {
			m_Length = data.length;
		}

		// Same length-byte ranges as BuildItemHeader; an empty item keeps one length byte holding 0.
		if (m_Length == 0) {
			m_LengthBytes = 1;
		} else {
			if (m_Length < 256) {
				m_LengthBytes = 1;
			} else {
				if (m_Length < 32767) {
					m_LengthBytes = 2;
				} else {
					m_LengthBytes = 3;
				}
			}
		}

		// Payload follows the header directly. Example: 3 data bytes give a 5-byte buffer, with
		// m_Offset ending at 5.
		if (m_ItemType != ItemDataType.LIST) {
			m_Data = new byte[1 + m_LengthBytes + m_Length];
			m_Offset = m_LengthBytes + 1;
			for (int i = 0; i < m_Length; i++) {
				m_Data[m_Offset++] = data[i];
			}
		} else {
			m_Data = new byte[1 + m_LengthBytes];
		}
		// The format byte states the m_LengthBytes computed here.
		m_Data[0] |= (byte) (m_ItemType | m_LengthBytes);
		// The length follows, big-endian, in m_LengthBytes bytes as in BuildItemHeader.
		for (int i = 1; i <= m_LengthBytes; i++) {
			m_Data[i] = (byte) (m_Length >> ((m_LengthBytes - i) * 8));
		}
	}

	/**
	 * Get length bytes for secs message.
	 *
	 * @return byte - m_LengthBytes
	 */
	public byte LengthBytes() {
		return m_LengthBytes;
	}

	/**
	 * Set length bytes for secs message.
	 *
	 * @param lengthBytes
	 */
	public void LengthBytes(byte lengthBytes) {
		// Only the field changes. m_Data is not rebuilt, so the stored header can differ from this
		// value until the next rebuild.
		m_LengthBytes = lengthBytes;
	}

	/**
	 * Get size of secs message.
	 *
	 * @return int - data size
	 */
	public int Size() {
		// Total encoded size, header included. It is 0 only before any buffer exists, as after the
		// no-argument or name-only constructor.
		if (null != m_Data) {
			return m_Data.length;
		} else {
			return 0;
		}
	}

	/**
	 * Check variable size for secs message.
	 *
	 * @return true or false= {true : not fixed, false : fixed }
	 */
	public boolean IsVariableSize() {
		return m_IsVariableSize;
	}

	/**
	 * Set variable size for secs message.
	 * 
	 * @param value {true : not fixed, false : fixed }
	 */
	public void IsVariableSize(boolean value) {
		m_IsVariableSize = value;
	}

	/**
	 * Get data for secs message.
	 * 
	 * @param target
	 * @param index
	 * @return int - datalength
	 */
	public int GetData(byte[] target, int index) {
		// Writes the whole encoded item, header and payload, at target[index]. target needs Size()
		// free bytes from index or arraycopy throws IndexOutOfBoundsException. The returned count
		// lets callers advance their write position.
		int dataLength = m_Data.length;
		System.arraycopy(m_Data, 0, target, index, dataLength);
		return dataLength;
	}

	/**
	 * copy secs message.
	 * 
	 * @param source
	 * @param offset
	 * @param count
	 */
	public void Copy(byte[] source, int offset, int count) {
		// An offset outside source leaves m_Data unchanged. count is clipped to the bytes
		// available: source length 10, offset 8, count 5 copies 2 bytes. m_Length and
		// m_LengthBytes are not updated, and a negative count throws NegativeArraySizeException.
		if (offset >= 0 && offset < source.length) {
			if (source.length < count + offset)
				count = source.length - offset;
			m_Data = new byte[count];
			System.arraycopy(source, offset, m_Data, 0, count);
		}
	}

	/**
	 * clone secs message.
	 * 
	 * @param source
	 */
	public void Copy(byte[] source) throws CloneNotSupportedException {
		// Replaces m_Data with a copy of source; the length fields are untouched. Array clone
		// never throws CloneNotSupportedException.
		m_Data = source.clone();
	}

	/**
	 * Get unit counts for secs message.
	 * 
	 * @return int - count
	 */
	public int UnitCount() {
		int unitCount = 0;
		// Turns the byte length into an element count by element width. 1-byte types use m_Length
		// as is, 2-byte types shift by 1, 4-byte by 2, 8-byte by 3. Example: an I4 with m_Length
		// 12 has 3 units. Lists refresh m_Length to the child count first, and unknown types
		// return 0.
		switch (m_ItemType) {
			case ItemDataType.ASCII:
			case ItemDataType.JIS:
			case ItemDataType.BINARY:
			case ItemDataType.I1:
			case ItemDataType.U1:
			case ItemDataType.BOOLEAN:
				unitCount = m_Length;
				break;
			case ItemDataType.I2:
			case ItemDataType.U2:
				unitCount = m_Length >> 1;
				break;
			case ItemDataType.I4:
			case ItemDataType.F4:
			case ItemDataType.U4:
				unitCount = m_Length >> 2;
				break;
			case ItemDataType.I8:
			case ItemDataType.F8:
			case ItemDataType.U8:
				unitCount = m_Length >> 3;
				break;
			case ItemDataType.LIST:
				m_Length = m_Items.size();
				unitCount = m_Length;
				break;
		}
		return unitCount;
	}

	/**
	 * Remove secs message by index.
	 * 
	 * @param Index number
	 */
	public void Remove(int Index) {
		try {
			// Out-of-range indexes are ignored. As in Delete, the later children's Index follows
			// their place and m_ActiveSize the child count; m_Data is not rebuilt here.
			if (Index >= 0 && Index < m_Items.size()) {
				m_Items.remove(Index);
				for (int i = Index; i < m_Items.size(); i++) {
					m_Items.get(i).Index(i);
				}
				m_ActiveSize = m_Items.size();
			}
		} catch (Exception e) {

		}

	}

	/**
	 * 
	 * Add secs message by itemType.
	 * 
	 * @param itemType
	 */
	public SECSItem Add(int itemType) {
		SECSItem newItem = null;
		// Only lists take children. On any other type nothing is attached and null is returned.
		// The child's Index is its position at insertion, and m_ActiveSize follows the child
		// count, but m_Data is not rebuilt here.
		if (m_ItemType == ItemDataType.LIST) {
			newItem = new SECSItem(itemType);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return newItem;
	}

	/**
	 * Add secs message by itemType and value.
	 * 
	 * @param itemType
	 * @param value
	 * @return secs message
	 */
	public SECSItem Add(int itemType, boolean value) {
		SECSItem newItem = null;
		if (m_ItemType == ItemDataType.LIST) {
			newItem = new SECSItem(itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return newItem;
	}

	/**
	 * Add secs message by itemType and value.
	 * 
	 * @param itemType
	 * @param value
	 * @return secs message
	 */
	public SECSItem Add(int itemType, byte value) {
		SECSItem newItem = null;
		if (m_ItemType == ItemDataType.LIST) {
			newItem = new SECSItem(itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return newItem;
	}

	/**
	 * Add secs message by itemType and value.
	 * 
	 * @param itemType
	 * @param value
	 * @return secs message
	 */
	public SECSItem Add(int itemType, short value) {
		SECSItem newItem = null;
		if (m_ItemType == ItemDataType.LIST) {
			newItem = new SECSItem(itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return newItem;
	}

	/**
	 * Add secs message by itemType and value.
	 * 
	 * @param itemType
	 * @param value
	 * @return secs message
	 */
	public SECSItem Add(int itemType, int value) {
		SECSItem newItem = null;
		if (m_ItemType == ItemDataType.LIST) {
			newItem = new SECSItem(itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return newItem;
	}

	/**
	 * Add secs message by itemType and value.
	 * 
	 * @param itemType
	 * @param value
	 * @return secs message
	 */
	public SECSItem Add(int itemType, long value) {
		SECSItem newItem = null;
		if (m_ItemType == ItemDataType.LIST) {
			newItem = new SECSItem(itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return newItem;
	}

	/**
	 * Add secs message by itemType and value.
	 * 
	 * @param itemType
	 * @param value
	 * @return secs message
	 */
	public SECSItem Add(int itemType, float value) {
		SECSItem newItem = null;
		if (m_ItemType == ItemDataType.LIST) {
			newItem = new SECSItem(itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return newItem;
	}

	/**
	 * Add secs message by itemType and value.
	 * 
	 * @param itemType
	 * @param value
	 * @return secs message
	 */
	public SECSItem Add(int itemType, double value) {
		SECSItem newItem = null;
		if (m_ItemType == ItemDataType.LIST) {
			newItem = new SECSItem(itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return newItem;
	}

	/**
	 * Add secs message by itemType and value.
	 * 
	 * @param itemType
	 * @param value
	 * @return secs message
	 */
	public SECSItem Add(int itemType, String value) {
		SECSItem newItem = null;
		if (m_ItemType == ItemDataType.LIST) {
			newItem = new SECSItem(itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return newItem;
	}

	/**
	 * Add secs message by itemType and value.
	 * 
	 * @param itemType
	 * @param value
	 * @return secs message
	 */
	public SECSItem Add(int itemType, boolean[] value) {
		SECSItem newItem = null;
		if (m_ItemType == ItemDataType.LIST) {
			newItem = new SECSItem(itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return newItem;
	}

	/**
	 * Add secs message by itemType and value.
	 * 
	 * @param itemType
	 * @param value
	 * @return secs message
	 */
	public SECSItem Add(int itemType, byte[] value) {
		SECSItem newItem = null;
		if (m_ItemType == ItemDataType.LIST) {
			newItem = new SECSItem(itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return newItem;
	}

	/**
	 * Add secs message by itemType and value.
	 * 
	 * @param itemType
	 * @param value
	 * @return secs message
	 */
	public SECSItem Add(int itemType, short[] value) {
		SECSItem newItem = null;
		if (m_ItemType == ItemDataType.LIST) {
			newItem = new SECSItem(itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return newItem;
	}

	/**
	 * Add secs message by itemType and value.
	 * 
	 * @param itemType
	 * @param value
	 * @return secs message
	 */
	public SECSItem Add(int itemType, int[] value) {
		SECSItem newItem = null;
		if (m_ItemType == ItemDataType.LIST) {
			newItem = new SECSItem(itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return newItem;
	}

	/**
	 * Add secs message by itemType and value.
	 * 
	 * @param itemType
	 * @param value
	 * @return secs message
	 */
	public SECSItem Add(int itemType, long[] value) {
		SECSItem newItem = null;
		if (m_ItemType == ItemDataType.LIST) {
			newItem = new SECSItem(itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return newItem;
	}

	/**
	 * Add secs message by itemType and value.
	 * 
	 * @param itemType
	 * @param value
	 * @return secs message
	 */
	public SECSItem Add(int itemType, String[] value) {
		SECSItem newItem = null;
		if (m_ItemType == ItemDataType.LIST) {
			newItem = new SECSItem(itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return newItem;
	}

	/**
	 * Add secs message by itemType and value.
	 * 
	 * @param itemType
	 * @param value
	 * @return secs message
	 */
	public SECSItem Add(int itemType, float[] value) {
		SECSItem newItem = null;
		if (m_ItemType == ItemDataType.LIST) {
			newItem = new SECSItem(itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return newItem;
	}

	/**
	 * Add secs message by itemType and value.
	 * 
	 * @param itemType
	 * @param value
	 * @return secs message
	 */
	public SECSItem Add(int itemType, double[] value) {
		SECSItem newItem = null;
		if (m_ItemType == ItemDataType.LIST) {
			newItem = new SECSItem(itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return newItem;
	}

	/**
	 * Add secs message by name, itemType and value.
	 * 
	 * @param name
	 * @param itemType
	 * @param value
	 * @return secs message
	 */
	public SECSItem Add(String name, int itemType, boolean value) {
		SECSItem newItem = null;
		if (m_ItemType == ItemDataType.LIST) {
			newItem = new SECSItem(name, itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return newItem;
	}

	/**
	 * Add secs message by name, itemType and value.
	 * 
	 * @param name
	 * @param itemType
	 * @param value
	 * @return secs message
	 */
	public SECSItem Add(String name, int itemType, byte value) {
		SECSItem newItem = null;
		if (m_ItemType == ItemDataType.LIST) {
			newItem = new SECSItem(name, itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return newItem;
	}

	/**
	 * Add secs message by name, itemType and value.
	 * 
	 * @param name
	 * @param itemType
	 * @param value
	 * @return secs message
	 */
	public SECSItem Add(String name, int itemType, short value) {
		SECSItem newItem = null;
		if (m_ItemType == ItemDataType.LIST) {
			newItem = new SECSItem(name, itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return newItem;
	}

	/**
	 * Add secs message by name, itemType and value.
	 * 
	 * @param name
	 * @param itemType
	 * @param value
	 * @return secs message
	 */
	public SECSItem Add(String name, int itemType, int value) {
		SECSItem newItem = null;
		if (m_ItemType == ItemDataType.LIST) {
			newItem = new SECSItem(name, itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return newItem;
	}

	/**
	 * Add secs message by name, itemType and value.
	 * 
	 * @param name
	 * @param itemType
	 * @param value
	 * @return secs message
	 */
	public SECSItem Add(String name, int itemType, long value) {
		SECSItem newItem = null;
		if (m_ItemType == ItemDataType.LIST) {
			newItem = new SECSItem(name, itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return newItem;
	}

	/**
	 * Add secs message by name, itemType and value.
	 * 
	 * @param name
	 * @param itemType
	 * @param value
	 * @return secs message
	 */
	public SECSItem Add(String name, int itemType, float value) {
		SECSItem newItem = null;
		if (m_ItemType == ItemDataType.LIST) {
			newItem = new SECSItem(name, itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return newItem;
	}

	/**
	 * Add secs message by name, itemType and value.
	 * 
	 * @param name
	 * @param itemType
	 * @param value
	 * @return secs message
	 */
	public SECSItem Add(String name, int itemType, double value) {
		SECSItem newItem = null;
		if (m_ItemType == ItemDataType.LIST) {
			newItem = new SECSItem(name, itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return newItem;
	}

	/**
	 * Add secs message by name, itemType and value.
	 * 
	 * @param name
	 * @param itemType
	 * @param value
	 * @return secs message
	 */
	public SECSItem Add(String name, int itemType, String value) {
		SECSItem newItem = null;
		if (m_ItemType == ItemDataType.LIST) {
			newItem = new SECSItem(name, itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return newItem;
	}

	/**
	 * Add secs message by name, itemType and value.
	 * 
	 * @param name
	 * @param itemType
	 * @param value
	 * @return secs message
	 */
	public SECSItem Add(String name, int itemType, boolean[] value) {
		SECSItem newItem = null;
		if (m_ItemType == ItemDataType.LIST) {
			newItem = new SECSItem(name, itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return newItem;
	}

	/**
	 * Add secs message by name, itemType and value.
	 * 
	 * @param name
	 * @param itemType
	 * @param value
	 * @return secs message
	 */
	public SECSItem Add(String name, int itemType, byte[] value) {
		SECSItem newItem = null;
		if (m_ItemType == ItemDataType.LIST) {
			newItem = new SECSItem(name, itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return newItem;
	}

	/**
	 * Add secs message by name, itemType and value.
	 * 
	 * @param name
	 * @param itemType
	 * @param value
	 * @return secs message
	 */
	public SECSItem Add(String name, int itemType, short[] value) {
		SECSItem newItem = null;
		if (m_ItemType == ItemDataType.LIST) {
			newItem = new SECSItem(name, itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return newItem;
	}

	/**
	 * Add secs message by name, itemType and value.
	 * 
	 * @param name
	 * @param itemType
	 * @param value
	 * @return secs message
	 */
	public SECSItem Add(String name, int itemType, int[] value) {
		SECSItem newItem = null;
		if (m_ItemType == ItemDataType.LIST) {
			newItem = new SECSItem(name, itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return newItem;
	}

	/**
	 * Add secs message by name, itemType and value.
	 * 
	 * @param name
	 * @param itemType
	 * @param value
	 * @return secs message
	 */
	public SECSItem Add(String name, int itemType, long[] value) {
		SECSItem newItem = null;
		if (m_ItemType == ItemDataType.LIST) {
			newItem = new SECSItem(name, itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return newItem;
	}

	/**
	 * Add secs message by name, itemType and value.
	 * 
	 * @param name
	 * @param itemType
	 * @param value
	 * @return secs message
	 */
	public SECSItem Add(String name, int itemType, String[] value) {
		SECSItem newItem = null;
		if (m_ItemType == ItemDataType.LIST) {
			newItem = new SECSItem(name, itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return newItem;
	}

	/**
	 * Add secs message by name, itemType and value.
	 * 
	 * @param name
	 * @param itemType
	 * @param value
	 * @return secs message
	 */
	public SECSItem Add(String name, int itemType, float[] value) {
		SECSItem newItem = null;
		if (m_ItemType == ItemDataType.LIST) {
			newItem = new SECSItem(name, itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return newItem;
	}

	/**
	 * Add secs message by name, itemType and value.
	 * 
	 * @param name
	 * @param itemType
	 * @param value
	 * @return secs message
	 */
	public SECSItem Add(String name, int itemType, double[] value) {
		SECSItem newItem = null;
		if (m_ItemType == ItemDataType.LIST) {
			newItem = new SECSItem(name, itemType, value);
			newItem.Index(m_Items.size());
			m_Items.add(newItem);
			newItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return newItem;
	}

	/**
	 * Add an existing secs item.
	 * 
	 * @param secsItem
	 * @return secs message
	 */
	public SECSItem Add(SECSItem secsItem) {
		// Attaches the given object itself, not a copy. On a non-list it is returned unattached,
		// so a non-null return does not prove it was added.
		if (m_ItemType == ItemDataType.LIST) {
			secsItem.Index(m_Items.size());
			m_Items.add(secsItem);
			secsItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return secsItem;
	}

	/**
	 * Add an existing secs item under the given name.
	 * 
	 * @param name
	 * @param secsItem
	 * @return secs message
	 */
	public SECSItem Add(String name, SECSItem secsItem) {
		if (m_ItemType == ItemDataType.LIST) {
			// The name is applied only when the item is actually attached.
			secsItem.Name(name);
			secsItem.Index(m_Items.size());
			m_Items.add(secsItem);
			secsItem.Parent(this);
			m_ActiveSize = m_Items.size();
		}
		return secsItem;
	}

	/**
	 * Set secs message by index and value.
	 * 
	 * @param Index number.
	 * @param value boolean value
	 * @return secsItem
	 */
	public SECSItem Item(int Index, boolean value) {
		SECSItem secsItem = null;
		// An out-of-range index returns null and changes nothing. The child re-encodes itself
		// through its own setter; this list's header is not touched.
		if (Index >= 0 && Index < m_Items.size()) {
			secsItem = (SECSItem) m_Items.get(Index);
			secsItem.Value(value);
		}
		return secsItem;
	}

	/**
	 * Set secs message by index and value.
	 * 
	 * @param Index number.
	 * @param value byte value
	 * @return secsItem
	 */
	public SECSItem Item(int Index, byte value) {
		SECSItem secsItem = null;
		if (Index >= 0 && Index < m_Items.size()) {
			secsItem = (SECSItem) m_Items.get(Index);
			secsItem.Value(value);
		}
		return secsItem;
	}

	/**
	 * Set secs message by index and value.
	 * 
	 * @param Index number.
	 * @param value short value
	 * @return secsItem
	 */
	public SECSItem Item(int Index, short value) {
		SECSItem secsItem = null;
		if (Index >= 0 && Index < m_Items.size()) {
			secsItem = (SECSItem) m_Items.get(Index);
			secsItem.Value(value);
		}
		return secsItem;
	}

	/**
	 * Set secs message by index and value.
	 * 
	 * @param Index number.
	 * @param value int value
	 * @return secsItem
	 */
	public SECSItem Item(int Index, int value) {
		SECSItem secsItem = null;
		if (Index >= 0 && Index < m_Items.size()) {
			secsItem = (SECSItem) m_Items.get(Index);
			secsItem.Value(value);
		}
		return secsItem;
	}

	/**
	 * Set secs message by index and value.
	 * 
	 * @param Index number.
	 * @param value long value
	 * @return secsItem
	 */
	public SECSItem Item(int Index, long value) {
		SECSItem secsItem = null;
		if (Index >= 0 && Index < m_Items.size()) {
			secsItem = (SECSItem) m_Items.get(Index);
			secsItem.Value(value);
		}
		return secsItem;
	}

	/**
	 * Set secs message by index and value.
	 * 
	 * @param Index number.
	 * @param value float value
	 * @return secsItem
	 */
	public SECSItem Item(int Index, float value) {
		SECSItem secsItem = null;
		if (Index >= 0 && Index < m_Items.size()) {
			secsItem = (SECSItem) m_Items.get(Index);
			secsItem.Value(value);
		}
		return secsItem;
	}

	/**
	 * Set secs message by index and value.
	 * 
	 * @param Index number.
	 * @param value double value
	 * @return secsItem
	 */
	public SECSItem Item(int Index, double value) {
		SECSItem secsItem = null;
		if (Index >= 0 && Index < m_Items.size()) {
			secsItem = (SECSItem) m_Items.get(Index);
			secsItem.Value(value);
		}
		return secsItem;
	}

	/**
	 * Set secs message by index and value.
	 * 
	 * @param Index number.
	 * @param value String value
	 * @return secsItem
	 */
	public SECSItem Item(int Index, String value) {
		SECSItem secsItem = null;
		if (Index >= 0 && Index < m_Items.size()) {
			secsItem = (SECSItem) m_Items.get(Index);
			secsItem.Value(value);
		}
		return secsItem;
	}

	/**
	 * Set secs message by index and value.
	 * 
	 * @param Index number.
	 * @param value boolean value
	 * @return secsItem
	 */
	public SECSItem Item(int Index, boolean[] value) {
		SECSItem secsItem = null;
		if (Index >= 0 && Index < m_Items.size()) {
			secsItem = (SECSItem) m_Items.get(Index);
			secsItem.Value(value);
		}
		return secsItem;
	}

	/**
	 * Set secs message by index and value.
	 * 
	 * @param Index number.
	 * @param value byte value
	 * @return secsItem
	 */
	public SECSItem Item(int Index, byte[] value) {
		SECSItem secsItem = null;
		if (Index >= 0 && Index < m_Items.size()) {
			secsItem = (SECSItem) m_Items.get(Index);
			secsItem.Value(value);
		}
		return secsItem;
	}

	/**
	 * Set secs message by index and value.
	 * 
	 * @param Index number.
	 * @param value short value
	 * @return secsItem
	 */
	public SECSItem Item(int Index, short[] value) {
		SECSItem secsItem = null;
		if (Index >= 0 && Index < m_Items.size()) {
			secsItem = (SECSItem) m_Items.get(Index);
			secsItem.Value(value);
		}
		return secsItem;
	}

	/**
	 * Set secs message by index and value.
	 * 
	 * @param Index number.
	 * @param value int value
	 * @return secsItem
	 */
	public SECSItem Item(int Index, int[] value) {
		SECSItem secsItem = null;
		if (Index >= 0 && Index < m_Items.size()) {
			secsItem = (SECSItem) m_Items.get(Index);
			secsItem.Value(value);
		}
		return secsItem;
	}

	/**
	 * Set secs message by index and value.
	 * 
	 * @param Index number.
	 * @param value long value
	 * @return secsItem
	 */
	public SECSItem Item(int Index, long[] value) {
		SECSItem secsItem = null;
		if (Index >= 0 && Index < m_Items.size()) {
			secsItem = (SECSItem) m_Items.get(Index);
			secsItem.Value(value);
		}
		return secsItem;
	}

	/**
	 * Set secs message by index and value.
	 * 
	 * @param Index number.
	 * @param value String value
	 * @return secsItem
	 */
	public SECSItem Item(int Index, String[] value) {
		SECSItem secsItem = null;
		if (Index >= 0 && Index < m_Items.size()) {
			secsItem = (SECSItem) m_Items.get(Index);
			secsItem.Value(value);
		}
		return secsItem;
	}

	/**
	 * Set secs message by index and value.
	 * 
	 * @param Index number.
	 * @param value float value
	 * @return secsItem
	 */
	public SECSItem Item(int Index, float[] value) {
		SECSItem secsItem = null;
		if (Index >= 0 && Index < m_Items.size()) {
			secsItem = (SECSItem) m_Items.get(Index);
			secsItem.Value(value);
		}
		return secsItem;
	}

	/**
	 * Set secs message by index and value.
	 * 
	 * @param Index number.
	 * @param value double value
	 * @return secsItem
	 */
	public SECSItem Item(int Index, double[] value) {
		SECSItem secsItem = null;
		if (Index >= 0 && Index < m_Items.size()) {
			secsItem = (SECSItem) m_Items.get(Index);
			secsItem.Value(value);
		}
		return secsItem;
	}

	/**
	 * Get secs message by index.
	 * 
	 * @param Index number.
	 * @return secsItem.
	 */
	public SECSItem Item(int Index) {
		SECSItem secsItem = null;
		// Returns null for an index outside 0..size-1.
		if (Index >= 0 && Index < m_Items.size()) {
			secsItem = (SECSItem) m_Items.get(Index);
		}
		return secsItem;
	}

	/**
	 * Get value for secs message.
	 * 
	 * @return boolean value
	 */
	public boolean ValueBoolean() {
		// Parses the text form. Boolean.valueOf matches only "true", ignoring case, so a BOOLEAN
		// item holding "True False" yields false.
		return Boolean.valueOf(Value());
	}

	/**
	 * Get value for secs message.
	 * 
	 * @return byte value
	 */
	public byte ValueByte() {
		// Parses the text form of Value(), hex for B items, and keeps the low 8 bits, so U1 255
		// gives -1. Multi-element text or A text throws NumberFormatException.
		return (byte) Integer.parseInt(Value(), m_ItemType == ItemDataType.BINARY ? 16 : 10);
	}

	/**
	 * Get value for secs message.
	 * 
	 * @return short value
	 */
	public short ValueShort() {
		return Short.parseShort(Value());
	}

	/**
	 * Get value for secs message.
	 * 
	 * @return int value
	 */
	public int ValueInt() {
		return Integer.parseInt(Value());
	}

	/**
	 * Get value for secs message.
	 * 
	 * @return long value
	 */
	public long ValueLong() {
		return Long.parseLong(Value());
	}

	/**
	 * Get value for secs message.
	 * 
	 * @return float value
	 */
	public float ValueFloat() {
		// Parses the text form; several elements or non-numeric text throws NumberFormatException.
		return Float.parseFloat(Value());
	}

	/**
	 * Get value for secs message.
	 * 
	 * @return double value
	 */
	public double ValueDouble() {
		return Double.parseDouble(Value());
	}

	/**
	 * Get value for secs message.
	 * 
	 * @return String value
	 */
	public String ValueString() {
		// Decodes the payload bytes with the platform default charset and without the bracket
		// escaping Value() applies. Empty when m_Length is 0.
		String v = "";
		if (m_Length > 0) {
			v = new String(m_Data, m_LengthBytes + 1, m_Length);
		}
		return v;
	}

	/**
	 * format hex string for secs message.
	 * 
	 * @return String value.
	 */
	private String formatHexString(String p_src) {
		// Pads a single hex digit so every byte shows two digits: "a" becomes "0a". Longer input
		// and null come back unchanged.
		if (null != p_src && p_src.length() == 1) {
			p_src = new StringBuffer("0").append(p_src).toString();
		}
		return p_src;
	}

	/**
	 * Get value for secs message.
	 * 
	 * @return String value.
	 */

	public String Value() {
		// Renders the payload as text, elements joined by single spaces. Returns "" whenever
		// m_Length is 0, so an empty list gives "" rather than "0".
		StringBuffer v = new StringBuffer();
		int i = 0;
		if (m_Length > 0) {
			switch (m_ItemType) {
				case ItemDataType.LIST:
					// Reading a list refreshes m_Length to the child count as a side effect.
					m_Length = m_Items.size();
					v.append(m_Length);
					break;
				case ItemDataType.BINARY:
					if (m_Length == 1) {
						// The & 0xff stops sign extension, so byte -1 prints "ff" rather than
						// "ffffffff". Hex digits are lowercase.
						v.append(formatHexString(Integer.toHexString(m_Data[m_LengthBytes + 1] & 0xff)));
					} else {
						v.append(formatHexString(Integer.toHexString(m_Data[m_LengthBytes + 1] & 0xff)));
						for (i = 1; i < m_Length; i++) {
							v.append(" ");
							v.append(formatHexString(Integer.toHexString(m_Data[m_LengthBytes + 1 + i] & 0xff)));
						}
					}
					break;
				case ItemDataType.BOOLEAN:
					if (m_Length == 1) {
						// Any nonzero byte prints True.
						v.append(m_Data[m_LengthBytes + 1] == 0 ? "False" : "True");
					} else {
						v.append(m_Data[m_LengthBytes + 1] == 0 ? "False" : "True");
						for (i = 1; i < m_Length; i++) {
							v.append(" ");
							v.append(m_Data[m_LengthBytes + 1 + i] == 0 ? "False" : "True");
						}
					}
					break;
				case ItemDataType.JIS:
				case ItemDataType.ASCII:
					// Text is decoded with the platform default charset. < and > become %(% and
					// %)% so the text can sit inside SML angle brackets.
					String tmpData = new String(m_Data, m_LengthBytes + 1, m_Length);
					// replaceAll takes a regex, but < and > have no special meaning there, and the
					// replacements hold no $ or \, so both are literal.
					tmpData = tmpData.replaceAll("<", "%(%");
					tmpData = tmpData.replaceAll(">", "%)%");
					v.append(tmpData);
					break;
				case ItemDataType.I8:
					if (m_Length == 8) {
						v.append(SECS.BytesToI8(m_Data, m_LengthBytes + 1));
					} else {
						v.append(SECS.BytesToI8(m_Data, m_LengthBytes + 1));
						// Steps one element width at a time from the second element; the first is
						// appended before the loop.
						for (i = 8; i < m_Length; i += 8) {
							v.append(" ");
							v.append(SECS.BytesToI8(m_Data, m_LengthBytes + 1 + i));
						}
					}
					break;
				case ItemDataType.I1:
					if (m_Length == 1) {
						// I1 bytes print signed, from -128 to 127; byte 0xFF prints -1.
						v.append(m_Data[(m_LengthBytes + 1)]);
					} else {
						v.append(m_Data[(m_LengthBytes + 1)]);
						for (i = 1; i < m_Length; i++) {
							v.append(" ");
							v.append(m_Data[(m_LengthBytes + 1 + i)]);
						}
					}
					break;
				case ItemDataType.I2:
					if (m_Length == 2) {
						v.append(SECS.BytesToI2(m_Data, m_LengthBytes + 1));
					} else {
						v.append(SECS.BytesToI2(m_Data, m_LengthBytes + 1));
						for (i = 2; i < m_Length; i += 2) {
							v.append(" ");
							v.append(SECS.BytesToI2(m_Data, m_LengthBytes + 1 + i));
						}
					}
					break;
				case ItemDataType.I4:
					if (m_Length == 4) {
						v.append(SECS.BytesToI4(m_Data, m_LengthBytes + 1));
					} else {
						v.append(SECS.BytesToI4(m_Data, m_LengthBytes + 1));
						for (i = 4; i < m_Length; i += 4) {
							v.append(" ");
							v.append(SECS.BytesToI4(m_Data, m_LengthBytes + 1 + i));
						}
					}
					break;
				case ItemDataType.F8:
					if (m_Length == 8) {
						v.append(SECS.BytesToF8(m_Data, m_LengthBytes + 1));
					} else {
						v.append(SECS.BytesToF8(m_Data, m_LengthBytes + 1));
						for (i = 8; i < m_Length; i += 8) {
							v.append(" ");
							v.append(SECS.BytesToF8(m_Data, m_LengthBytes + 1 + i));
						}
					}
					break;
				case ItemDataType.F4:
					if (m_Length == 4) {
						v.append(SECS.BytesToF4(m_Data, m_LengthBytes + 1));
					} else {
						v.append(SECS.BytesToF4(m_Data, m_LengthBytes + 1));
						for (i = 4; i < m_Length; i += 4) {
							v.append(" ");
							v.append(SECS.BytesToF4(m_Data, m_LengthBytes + 1 + i));
						}
					}
					break;
				case ItemDataType.U8:
					if (m_Length == 8) {
						v.append(SECS.BytesToU8(m_Data, m_LengthBytes + 1));
					} else {
						v.append(SECS.BytesToU8(m_Data, m_LengthBytes + 1));
						for (i = 8; i < m_Length; i += 8) {
							v.append(" ");
							v.append(SECS.BytesToU8(m_Data, m_LengthBytes + 1 + i));
						}
					}
					break;
				case ItemDataType.U1:
					if (m_Length == 1) {
						// The mask stops sign extension, giving 0..255: byte 0xFF prints 255 for
						// U1.
						v.append(m_Data[m_LengthBytes + 1] & 0xff);
					} else {
						v.append(m_Data[m_LengthBytes + 1] & 0xff);
						for (i = 1; i < m_Length; i++) {
							v.append(" ");
							v.append(m_Data[m_LengthBytes + 1 + i] & 0xff);
						}
					}
					break;
				case ItemDataType.U2:
					if (m_Length == 2) {
						v.append(SECS.BytesToU2(m_Data, m_LengthBytes + 1));
					} else {
						v.append(SECS.BytesToU2(m_Data, m_LengthBytes + 1));
						for (i = 2; i < m_Length; i += 2) {
							v.append(" ");
							v.append(SECS.BytesToU2(m_Data, m_LengthBytes + 1 + i));
						}
					}
					break;
				case ItemDataType.U4:
					if (m_Length == 4) {
						v.append(SECS.BytesToU4(m_Data, m_LengthBytes + 1));
					} else {
						v.append(SECS.BytesToU4(m_Data, m_LengthBytes + 1));
						for (i = 4; i < m_Length; i += 4) {
							v.append(" ");
							v.append(SECS.BytesToU4(m_Data, m_LengthBytes + 1 + i));
						}
					}
					break;
			}
		}
		return v.toString();
	}

	/**
	 * Get value for secs message.
	 * 
	 * @return boolean[]
	 */
	public boolean[] ValueBooleanArray() {
		boolean[] v = null;
		// Returns null, not an empty array, when there is no payload. Each payload byte is read
		// directly whatever the type; any nonzero byte is true.
		if (m_Length > 0) {
			v = new boolean[m_Length];
			for (int i = 0; i < m_Length; i++) {
				v[i] = (m_Data[m_LengthBytes + 1 + i] == 0 ? false : true);
			}
		} else {
			return v;
		}
		return v;
	}

	/**
	 * Get value for secs message.
	 * 
	 * @return byte[]
	 */
	public byte[] ValueByteArray() {
		// Round-trips through the Value() text, hex for B items, keeping the low 8 bits of each
		// token as ValueByte does. BOOLEAN text throws NumberFormatException. An empty item gives
		// an empty array.
		StringTokenizer st = new StringTokenizer(Value());
		int tokens = st.countTokens();
		byte[] v = new byte[tokens];
		for (int i = 0; i < tokens; i++) {
			v[i] = (byte) Integer.parseInt(st.nextToken(), m_ItemType == ItemDataType.BINARY ? 16 : 10);
		}
		return v;
	}

	/**
	 * Get value for secs message.
	 * 
	 * @return short[]
	 */
	public short[] ValueShortArray() {
		// Same text round trip; tokens beyond short range throw NumberFormatException.
		StringTokenizer st = new StringTokenizer(Value());
		int tokens = st.countTokens();
		short[] v = new short[tokens];
		for (int i = 0; i < tokens; i++) {
			v[i] = Short.parseShort(st.nextToken());
		}
		return v;
	}

	/**
	 * Get value for secs message.
	 * 
	 * @return int[]
	 */
	public int[] ValueIntArray() {
		StringTokenizer st = new StringTokenizer(Value());
		int tokens = st.countTokens();
		int[] v = new int[tokens];
		for (int i = 0; i < tokens; i++) {
			v[i] = Integer.parseInt(st.nextToken());
		}
		return v;
	}

	/**
	 * Get value for secs message.
	 * 
	 * @return long[]
	 */
	public long[] ValueLongArray() {
		StringTokenizer st = new StringTokenizer(Value());
		int tokens = st.countTokens();
		long[] v = new long[tokens];
		for (int i = 0; i < tokens; i++) {
			v[i] = Long.parseLong(st.nextToken());
		}
		return v;
	}

	/**
	 * Get value for secs message.
	 * 
	 * @return float[]
	 */
	public float[] ValueFloatArray() {
		// F8 text is parsed back as float, so values are rounded to float precision.
		StringTokenizer st = new StringTokenizer(Value());
		int tokens = st.countTokens();
		float[] v = new float[tokens];
		for (int i = 0; i < tokens; i++) {
			v[i] = Float.parseFloat(st.nextToken());
		}
		return v;
	}

	/**
	 * Get value for secs message.
	 * 
	 * @return double[]
	 */
	public double[] ValueDoubleArray() {
		StringTokenizer st = new StringTokenizer(Value());
		int tokens = st.countTokens();
		double[] v = new double[tokens];
		for (int i = 0; i < tokens; i++) {
			v[i] = Double.parseDouble(st.nextToken());
		}
		return v;
	}

	/**
	 * Set value for secs message.
	 * 
	 * @param value
	 */
	public void Value(boolean value) {
		// Each case sets m_Length to the element width before BuildItemHeader, since the buffer
		// size comes from it. true writes 1 and false writes 0 at that width. Lists, A and JIS
		// items are left unchanged.
		switch (m_ItemType) {
			case ItemDataType.BOOLEAN:
				m_Length = 1;
				BuildItemHeader();
				m_Data[m_Offset] = value == false ? (byte) 0 : (byte) 1;
				break;
			case ItemDataType.U1:
			case ItemDataType.I1:
			case ItemDataType.BINARY:
				m_Length = 1;
				BuildItemHeader();
				m_Data[m_Offset] = value == false ? (byte) 0 : (byte) 1;
				break;
			case ItemDataType.U2:
			case ItemDataType.I2:
				m_Length = 2;
				BuildItemHeader();
				if (value)
					SECS.I2ToBytes((short) 1, m_Data, m_Offset);
				else
					SECS.I2ToBytes((short) 0, m_Data, m_Offset);
				break;
			case ItemDataType.U4:
			case ItemDataType.I4:
				m_Length = 4;
				BuildItemHeader();
				if (value)
					SECS.I4ToBytes(1, m_Data, m_Offset);
				else
					SECS.I4ToBytes(0, m_Data, m_Offset);
				break;
			case ItemDataType.U8:
			case ItemDataType.I8:
				m_Length = 8;
				BuildItemHeader();
				if (value)
					SECS.I8ToBytes(1L, m_Data, m_Offset);
				else
					SECS.I8ToBytes(0L, m_Data, m_Offset);
				break;
			case ItemDataType.F4:
				m_Length = 4;
				BuildItemHeader();
				if (value)
					SECS.F4ToBytes(1.0f, m_Data, m_Offset);
				else
					SECS.F4ToBytes(0.0f, m_Data, m_Offset);
				break;
			case ItemDataType.F8:
				m_Length = 8;
				BuildItemHeader();
				if (value)
					SECS.F8ToBytes(1.0, m_Data, m_Offset);
				else
					SECS.F8ToBytes(0.0, m_Data, m_Offset);
				break;
		}
	}

	/**
	 * Set value for secs message.
	 * 
	 * @param value
	 */
	public void Value(byte value) {
		switch (m_ItemType) {
			// For a list the value sets how many children the header counts, capped at the child
			// count: with 3 children, 5 gives 3. m_ActiveSize is kept equal so ToSml shows the
			// same count.
			case ItemDataType.LIST:
				if (value <= m_Items.size())
					m_Length = value;
				else
					m_Length = m_Items.size();
				m_ActiveSize = m_Length;
				BuildItemHeader();
				break;
			case ItemDataType.BINARY:
			case ItemDataType.U1:
			case ItemDataType.I1:
				m_Length = 1;
				BuildItemHeader();
				m_Data[m_Offset] = value;
				break;
			case ItemDataType.BOOLEAN:
				m_Length = 1;
				BuildItemHeader();
				m_Data[m_Offset] = (value == 0 ? (byte) 0 : (byte) 1);
				break;
			case ItemDataType.JIS:
			case ItemDataType.ASCII: {
				// A and JIS store the decimal text: -5 becomes "-5", 2 bytes.
				String s = Byte.toString(value);
				byte[] bytes = s.getBytes();
				m_Length = bytes.length;
				BuildItemHeader();
				for (int i = 0; i < bytes.length; i++)
					m_Data[m_Offset + i] = bytes[i];
				break;
			}
			case ItemDataType.U2:
			case ItemDataType.I2:
				m_Length = 2;
				BuildItemHeader();
				// The value widens with its sign, so -1 writes as the 16-bit pattern 0xFFFF.
				SECS.I2ToBytes(value, m_Data, m_Offset);
				break;
			case ItemDataType.U4:
			case ItemDataType.I4:
				m_Length = 4;
				BuildItemHeader();
				SECS.I4ToBytes(value, m_Data, m_Offset);
				break;
			case ItemDataType.U8:
			case ItemDataType.I8:
				m_Length = 8;
				BuildItemHeader();
				SECS.I8ToBytes(value, m_Data, m_Offset);
				break;
			case ItemDataType.F4:
				m_Length = 4;
				BuildItemHeader();
				SECS.F4ToBytes(value, m_Data, m_Offset);
				break;
			case ItemDataType.F8:
				m_Length = 8;
				BuildItemHeader();
				SECS.F8ToBytes(value, m_Data, m_Offset);
				break;
		}
	}

	/**
	 * Set value for secs message.
	 * 
	 * @param value
	 */
	public void Value(short value) {
		switch (m_ItemType) {
			case ItemDataType.LIST:
				// Sets the count as the int setter does.
				Value((int) value);
				break;
			case ItemDataType.U1:
			case ItemDataType.I1:
			case ItemDataType.BINARY:
				m_Length = 1;
				BuildItemHeader();
				// The narrowing cast keeps the low 8 bits: 300 stores 44.
				m_Data[m_Offset] = (byte) value;
				break;
			case ItemDataType.BOOLEAN:
				m_Length = 1;
				BuildItemHeader();
				m_Data[m_Offset] = (value == 0 ? (byte) 0 : (byte) 1);
				break;
			case ItemDataType.JIS:
			case ItemDataType.ASCII: {
				String s = Short.toString(value);
				byte[] bytes = s.getBytes();
				m_Length = bytes.length;
				BuildItemHeader();
				for (int i = 0; i < bytes.length; i++)
					m_Data[m_Offset + i] = bytes[i];
				break;
			}
			case ItemDataType.U2:
			case ItemDataType.I2:
				m_Length = 2;
				BuildItemHeader();
				SECS.I2ToBytes(value, m_Data, m_Offset);
				break;
			case ItemDataType.U4:
			case ItemDataType.I4:
				m_Length = 4;
				BuildItemHeader();
				SECS.I4ToBytes(value, m_Data, m_Offset);
				break;
			case ItemDataType.U8:
			case ItemDataType.I8:
				m_Length = 8;
				BuildItemHeader();
				SECS.I8ToBytes(value, m_Data, m_Offset);
				break;
			case ItemDataType.F4:
				m_Length = 4;
				BuildItemHeader();
				SECS.F4ToBytes(value, m_Data, m_Offset);
				break;
			case ItemDataType.F8:
				m_Length = 8;
				BuildItemHeader();
				SECS.F8ToBytes(value, m_Data, m_Offset);
				break;
		}
	}

	/**
	 * Set value for secs message.
	 * 
	 * @param value
	 */
	public void Value(int value) {
		switch (m_ItemType) {
			case ItemDataType.LIST:
				// Same capping rule as the byte setter: the count never exceeds the number of
				// children.
				if (value <= m_Items.size())
					m_Length = value;
				else
					m_Length = m_Items.size();

				m_ActiveSize = m_Length;
				BuildItemHeader();
				break;
			case ItemDataType.U1:
			case ItemDataType.I1:
			case ItemDataType.BINARY:
				m_Length = 1;
				BuildItemHeader();
				m_Data[m_Offset] = (byte) value;
				break;
			case ItemDataType.BOOLEAN:
				m_Length = 1;
				BuildItemHeader();
				m_Data[m_Offset] = (value == 0 ? (byte) 0 : (byte) 1);
				break;
			case ItemDataType.JIS:
			case ItemDataType.ASCII: {
				String s = Integer.toString(value);
				byte[] bytes = s.getBytes();
				m_Length = bytes.length;
				BuildItemHeader();
				for (int i = 0; i < bytes.length; i++)
					m_Data[m_Offset + i] = bytes[i];
				break;
			}
			case ItemDataType.U2:
			case ItemDataType.I2:
				m_Length = 2;
				BuildItemHeader();
				// The cast keeps the low 16 bits: 70000 stores 4464.
				SECS.I2ToBytes((short) value, m_Data, m_Offset);
				break;
			case ItemDataType.U4:
			case ItemDataType.I4:
				m_Length = 4;
				BuildItemHeader();
				SECS.I4ToBytes(value, m_Data, m_Offset);
				break;
			case ItemDataType.U8:
			case ItemDataType.I8:
				m_Length = 8;
				BuildItemHeader();
				SECS.I8ToBytes(value, m_Data, m_Offset);
				break;
			case ItemDataType.F4:
				m_Length = 4;
				BuildItemHeader();
				SECS.F4ToBytes(value, m_Data, m_Offset);
				break;
			case ItemDataType.F8:
				m_Length = 8;
				BuildItemHeader();
				SECS.F8ToBytes(value, m_Data, m_Offset);
				break;
		}
	}

	/**
	 * Set value for secs message.
	 * 
	 * @param value
	 */
	public void Value(long value) {
		// The text write runs first, and the switch then rebuilds m_Data for each listed type, so
		// the final bytes come from the switch. For a list, Value(String) parses the text as an
		// int, so a value outside int range throws NumberFormatException before the switch is
		// reached.
		String v = Long.toString(value);
		Value(v);
		switch (m_ItemType) {
			case ItemDataType.LIST:
				if (value <= m_Items.size())
					m_Length = (int) value;
				else
					m_Length = m_Items.size();

				m_ActiveSize = m_Length;
				BuildItemHeader();
				break;
			case ItemDataType.U1:
			case ItemDataType.I1:
			case ItemDataType.BINARY:
				m_Length = 1;
				BuildItemHeader();
				m_Data[m_Offset] = (byte) value;
				break;
			case ItemDataType.BOOLEAN:
				m_Length = 1;
				BuildItemHeader();
				m_Data[m_Offset] = (value == 0 ? (byte) 0 : (byte) 1);
				break;
			case ItemDataType.JIS:
			case ItemDataType.ASCII: {
				String s = Long.toString(value);
				byte[] bytes = s.getBytes();
				m_Length = bytes.length;
				BuildItemHeader();
				for (int i = 0; i < bytes.length; i++)
					m_Data[m_Offset + i] = bytes[i];
				break;
			}
			case ItemDataType.U2:
			case ItemDataType.I2:
				m_Length = 2;
				BuildItemHeader();
				SECS.I2ToBytes((short) value, m_Data, m_Offset);
				break;
			case ItemDataType.U4:
			case ItemDataType.I4:
				m_Length = 4;
				BuildItemHeader();
				SECS.I4ToBytes((int) value, m_Data, m_Offset);
				break;
			case ItemDataType.U8:
			case ItemDataType.I8:
				m_Length = 8;
				BuildItemHeader();
				SECS.I8ToBytes(value, m_Data, m_Offset);
				break;
			case ItemDataType.F4:
				m_Length = 4;
				BuildItemHeader();
				SECS.F4ToBytes(value, m_Data, m_Offset);
				break;
			case ItemDataType.F8:
				m_Length = 8;
				BuildItemHeader();
				SECS.F8ToBytes(value, m_Data, m_Offset);
				break;
		}
	}

	/**
	 * Set value for secs message.
	 * 
	 * @param value
	 */
	public void Value(float value) {
		switch (m_ItemType) {
			case ItemDataType.LIST:
				// The list count is the value truncated toward zero: 2.9 gives 2.
				Value((int) value);
				break;
			case ItemDataType.U1:
			case ItemDataType.I1:
			case ItemDataType.BINARY:
				m_Length = 1;
				BuildItemHeader();
				// The float is narrowed to int first, then to byte: 300.7f becomes 300, then 44.
				// NaN stores 0.
				m_Data[m_Offset] = (byte) value;
				break;
			case ItemDataType.BOOLEAN:
				m_Length = 1;
				BuildItemHeader();
				m_Data[m_Offset] = (value == 0 ? (byte) 0 : (byte) 1);
				break;
			case ItemDataType.JIS:
			case ItemDataType.ASCII: {
				// Stores Float.toString text: 1.0f becomes "1.0", 3 bytes.
				String s = Float.toString(value);
				byte[] bytes = s.getBytes();
				m_Length = bytes.length;
				BuildItemHeader();
				for (int i = 0; i < bytes.length; i++)
					m_Data[m_Offset + i] = bytes[i];
				break;
			}
			case ItemDataType.U2:
			case ItemDataType.I2:
				m_Length = 2;
				BuildItemHeader();
				SECS.I2ToBytes((short) value, m_Data, m_Offset);
				break;
			case ItemDataType.U4:
			case ItemDataType.I4:
				m_Length = 4;
				BuildItemHeader();
				SECS.I4ToBytes((int) value, m_Data, m_Offset);
				break;
			case ItemDataType.U8:
			case ItemDataType.I8:
				m_Length = 8;
				BuildItemHeader();
				SECS.I8ToBytes((long) value, m_Data, m_Offset);
				break;
			case ItemDataType.F4:
				m_Length = 4;
				BuildItemHeader();
				SECS.F4ToBytes(value, m_Data, m_Offset);
				break;
			case ItemDataType.F8:
				m_Length = 8;
				BuildItemHeader();
				SECS.F8ToBytes(value, m_Data, m_Offset);
				break;
		}
	}

	/**
	 * Set value for secs message.
	 * 
	 * @param value
	 */
	public void Value(double value) {
		switch (m_ItemType) {
			case ItemDataType.LIST:
				// The list count is the value truncated toward zero, capped as in the int setter.
				Value((int) value);
				break;
			case ItemDataType.U1:
			case ItemDataType.I1:
			case ItemDataType.BINARY:
				m_Length = 1;
				BuildItemHeader();
				m_Data[m_Offset] = (byte) value;
				break;
			case ItemDataType.BOOLEAN:
				m_Length = 1;
				BuildItemHeader();
				m_Data[m_Offset] = (value == 0 ? (byte) 0 : (byte) 1);
				break;
			case ItemDataType.JIS:
			case ItemDataType.ASCII: {
				String s = Double.toString(value);
				byte[] bytes = s.getBytes();
				m_Length = bytes.length;
				BuildItemHeader();
				for (int i = 0; i < bytes.length; i++)
					m_Data[m_Offset + i] = bytes[i];
				break;
			}
			case ItemDataType.U2:
			case ItemDataType.I2:
				m_Length = 2;
				BuildItemHeader();
				SECS.I2ToBytes((short) value, m_Data, m_Offset);
				break;
			case ItemDataType.U4:
			case ItemDataType.I4:
				m_Length = 4;
				BuildItemHeader();
				SECS.I4ToBytes((int) value, m_Data, m_Offset);
				break;
			case ItemDataType.U8:
			case ItemDataType.I8:
				m_Length = 8;
				BuildItemHeader();
				SECS.I8ToBytes((long) value, m_Data, m_Offset);
				break;
			case ItemDataType.F4:
				m_Length = 4;
				BuildItemHeader();
				SECS.F4ToBytes((float) value, m_Data, m_Offset);
				break;
			case ItemDataType.F8:
				m_Length = 8;
				BuildItemHeader();
				SECS.F8ToBytes(value, m_Data, m_Offset);
				break;
		}
	}

	/**
	 * Set value for secs message.
	 * 
	 * @param value
	 */
	public void Value(String value) {
		// Empty text clears the payload for every type by rebuilding the header with length 0. A
		// null value throws NullPointerException.
		if (value.length() == 0) {
			m_Length = 0;
			BuildItemHeader();
		} else {
			StringTokenizer st = null;
			switch (m_ItemType) {
				case ItemDataType.LIST:
					// List text is a decimal child count capped at the number of children.
					// Non-numeric text throws NumberFormatException here, unlike the element
					// parsing below.
					m_Length = Integer.parseInt(value);
					if (m_Length > m_Items.size())
						m_Length = m_Items.size();

					m_ActiveSize = m_Length;
					BuildItemHeader();
					break;
				case ItemDataType.BINARY: // hexadecimal tokens
					// Tokens are split on spaces and tabs, one element each. m_Length is token
					// count times element width and must be set before the header is built.
					st = new StringTokenizer(value, " \t");
					m_ActiveSize = st.countTokens();
					m_Length = m_ActiveSize;
					BuildItemHeader();
					for (int i = 0; i < m_Length; i++) {
						try {
							// Tokens are parsed as base 16. "ff" and "-1" both store 0xFF, and
							// values outside a byte store 0. A token that fails to parse stores 0
							// instead of aborting the whole value.
							long v = Long.parseLong(st.nextToken(), 16);
							if (0 <= v && v <= Byte.MAX_VALUE - Byte.MIN_VALUE + 1)
								m_Data[m_Offset + i] = (byte) v;
							else if (Byte.MIN_VALUE <= v && v < 0)
								m_Data[m_Offset + i] = (byte) v;
							else
								m_Data[m_Offset + i] = 0;
						} catch (Exception ex) {
							m_Data[m_Offset + i] = 0;
						}
					}
					break;
				case ItemDataType.BOOLEAN:
					st = new StringTokenizer(value, " \t");
					m_ActiveSize = st.countTokens();
					m_Length = m_ActiveSize;
					BuildItemHeader();
					for (int i = 0; i < m_Length; i++) {
						// Only the first character of each token counts: "T", "t", "True" and "1"
						// store 1; "False", "0" and "yes" store 0.
						String token = st.nextToken().substring(0, 1);
						if (token.compareToIgnoreCase("T") == 0 || token.equals("1"))
							m_Data[m_Offset + i] = 1;
						else
							m_Data[m_Offset + i] = 0;
					}
					break;
				case ItemDataType.JIS:
				case ItemDataType.ASCII: {
					// Stored as default-charset bytes with no %(% unescaping. The length is the
					// byte count, which can exceed the character count for non-ASCII text.
					byte[] bytes = value.getBytes();
					m_Length = bytes.length;
					BuildItemHeader();
					for (int i = 0; i < bytes.length; i++)
						m_Data[m_Offset + i] = bytes[i];
					break;
				}

				case ItemDataType.I8:
				case ItemDataType.U8:
					st = new StringTokenizer(value, " \t");
					m_ActiveSize = st.countTokens();
					// Example: "5 -7" gives 2 tokens and m_Length 16.
					m_Length = m_ActiveSize << 3;
					BuildItemHeader();
					for (int i = 0; i < m_Length; i += 8) {
						long v;
						try {
							// A token that fails to parse is written as 0 and the remaining tokens
							// are still stored.
							v = Long.parseLong(st.nextToken());
							SECS.I8ToBytes(v, m_Data, m_Offset + i);
						} catch (Exception ex) {
							SECS.I8ToBytes(0L, m_Data, m_Offset + i);
						}
					}
					break;
				case ItemDataType.I1:
				case ItemDataType.U1:
					st = new StringTokenizer(value, " \t");
					m_ActiveSize = st.countTokens();
					m_Length = m_ActiveSize;
					BuildItemHeader();
					for (int i = 0; i < m_Length; i++) {
						long v;
						try {
							v = Long.parseLong(st.nextToken());
							// Decimal tokens: "-1" and "255" both store 0xFF, and values outside a
							// byte store 0.
							if (0 <= v && v <= Byte.MAX_VALUE - Byte.MIN_VALUE + 1)
								m_Data[m_Offset + i] = (byte) v;
							else if (Byte.MIN_VALUE <= v && v < 0)
								m_Data[m_Offset + i] = (byte) v;
							else
								m_Data[m_Offset + i] = 0;
						} catch (Exception ex) {
							m_Data[m_Offset + i] = 0;
						}
					}
					break;
				case ItemDataType.I2:
				case ItemDataType.U2:
					st = new StringTokenizer(value, " \t");
					m_ActiveSize = st.countTokens();
					// Example: "1 2 3" gives 6 bytes. The (short) cast below keeps the low 16 bits
					// of each token.
					m_Length = m_ActiveSize << 1;
					BuildItemHeader();
					for (int i = 0; i < m_Length; i += 2) {
						long v;
						try {
							v = Long.parseLong(st.nextToken());
							SECS.I2ToBytes((short) v, m_Data, m_Offset + i);
						} catch (Exception ex) {
							SECS.I2ToBytes((short) (0), m_Data, m_Offset + i);
						}
					}
					break;
				case ItemDataType.I4:
					st = new StringTokenizer(value, " \t");
					m_ActiveSize = st.countTokens();
					m_Length = m_ActiveSize << 2;
					BuildItemHeader();
					for (int i = 0; i < m_Length; i += 4) {
						long v;
						try {
							v = Long.parseLong(st.nextToken());
							SECS.I4ToBytes((int) v, m_Data, m_Offset + i);
						} catch (Exception ex) {
							SECS.I4ToBytes(0, m_Data, m_Offset + i);
						}
					}
					break;
				case ItemDataType.F8:
					st = new StringTokenizer(value, " \t");
					m_ActiveSize = st.countTokens();
					m_Length = m_ActiveSize << 3;
					BuildItemHeader();
					for (int i = 0; i < m_Length; i += 8) {
						double v;
						try {
							// Parsed as double and written at full precision for F8.
							v = Double.parseDouble(st.nextToken());
							SECS.F8ToBytes(v, m_Data, m_Offset + i);
						} catch (Exception ex) {
							SECS.F8ToBytes(0, m_Data, m_Offset + i);
						}
					}
					break;
				case ItemDataType.F4:
					st = new StringTokenizer(value, " \t");
					m_ActiveSize = st.countTokens();
					m_Length = m_ActiveSize << 2;
					BuildItemHeader();
					for (int i = 0; i < m_Length; i += 4) {
						double v;
						try {
							// Parsed as double, then narrowed to float.
							v = Double.parseDouble(st.nextToken());
							SECS.F4ToBytes((float) v, m_Data, m_Offset + i);
						} catch (Exception ex) {
							SECS.F4ToBytes(0, m_Data, m_Offset + i);
						}
					}
					break;
				case ItemDataType.U4:
					st = new StringTokenizer(value, " \t");
					m_ActiveSize = st.countTokens();
					m_Length = m_ActiveSize << 2;
					BuildItemHeader();
					for (int i = 0; i < m_Length; i += 4) {
						long v;
						try {
							v = Long.parseLong(st.nextToken());
							// Parsed as long, so U4 values up to 4294967295 fit before U4ToBytes.
							SECS.U4ToBytes(v, m_Data, m_Offset + i);
						} catch (Exception ex) {
							SECS.U4ToBytes(0L, m_Data, m_Offset + i);
						}
					}
					break;
			}
		}
	}

	/**
	 * Set value for secs message.
	 * 
	 * @param value
	 */
	public void Value(boolean[] value) {
		// m_Length is element count times width, so an empty array gives an empty payload. Lists
		// are not handled and stay unchanged.
		switch (m_ItemType) {
			case ItemDataType.U1:
			case ItemDataType.I1:
			case ItemDataType.BINARY:
			case ItemDataType.BOOLEAN:
				m_Length = value.length;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i++) {
					m_Data[m_Offset + i] = value[i] ? (byte) 1 : (byte) 0;
				}
				break;
			case ItemDataType.JIS:
			case ItemDataType.ASCII: {
				m_Length = value.length;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i++) {
					// A and JIS get one character per element: {true, false} becomes "10".
					m_Data[m_Offset + i] = value[i] ? (byte) '1' : (byte) '0';
				}
				break;
			}
			case ItemDataType.U2:
			case ItemDataType.I2:
				m_Length = value.length << 1;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 2) {
					// i is a byte offset; i >> 1 maps it back to the element index, so byte 4 is
					// element 2.
					SECS.I2ToBytes(value[i >> 1] ? (short) 1 : (short) 0, m_Data, m_Offset + i);
				}
				break;
			case ItemDataType.U4:
			case ItemDataType.I4:
				m_Length = value.length << 2;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 4) {
					SECS.I4ToBytes((value[i >> 2] ? 1 : 0), m_Data, m_Offset + i);
				}
				break;
			case ItemDataType.U8:
			case ItemDataType.I8:
				m_Length = value.length << 3;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 8) {
					SECS.I8ToBytes((value[i >> 3] ? 1L : 0L), m_Data, m_Offset + i);
				}
				break;

			case ItemDataType.F4:
				m_Length = value.length << 2;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 4) {
					SECS.F4ToBytes((value[i >> 2] ? 1.0f : 0.0f), m_Data, m_Offset + i);
				}
				break;
			case ItemDataType.F8:
				m_Length = value.length << 3;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 8) {
					SECS.F8ToBytes((value[i >> 3] ? 1.0d : 0.0d), m_Data, m_Offset + i);
				}
				break;
		}
	}

	/**
	 * Set value for secs message.
	 * 
	 * @param value
	 */
	public void Value(byte[] value) {
		switch (m_ItemType) {
			case ItemDataType.U1:
			case ItemDataType.I1:
			case ItemDataType.BINARY:
				m_Length = value.length;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i++) {
					m_Data[m_Offset + i] = value[i];
				}
				break;
			case ItemDataType.BOOLEAN:
				m_Length = value.length;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i++) {
					m_Data[m_Offset + i] = value[i] == 0 ? (byte) 0 : (byte) 1;
				}
				break;
			case ItemDataType.JIS:
			case ItemDataType.ASCII: {
				// A and JIS store the decimal values joined by single spaces: {1, -2} becomes "1
				// -2", 4 bytes.
				StringBuffer sb = new StringBuffer();
				if (value.length > 0) {
					sb.append(value[0]);
					for (int i = 1; i < value.length; i++) {
						sb.append(' ');
						sb.append(value[i]);
					}
				}
				String s = sb.toString();
				byte[] bytes = s.getBytes();
				m_Length = bytes.length;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i++)
					m_Data[m_Offset + i] = bytes[i];
				break;
			}
			case ItemDataType.U2:
			case ItemDataType.I2:
				m_Length = value.length << 1;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 2) {
					SECS.I2ToBytes(value[i >> 1], m_Data, m_Offset + i);
				}
				break;
			case ItemDataType.U4:
			case ItemDataType.I4:
				m_Length = value.length << 2;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 4) {
					// Bytes widen with their sign, so -1 writes as I4 -1.
					SECS.I4ToBytes(value[i >> 2], m_Data, m_Offset + i);
				}
				break;
			case ItemDataType.U8:
			case ItemDataType.I8:
				m_Length = value.length << 3;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 8) {
					SECS.I8ToBytes(value[i >> 3], m_Data, m_Offset + i);
				}
				break;

			case ItemDataType.F4:
				m_Length = value.length << 2;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 4) {
					SECS.F4ToBytes(value[i >> 2], m_Data, m_Offset + i);
				}
				break;
			case ItemDataType.F8:
				m_Length = value.length << 3;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 8) {
					SECS.F8ToBytes(value[i >> 3], m_Data, m_Offset + i);
				}
				break;
		}
	}

	/**
	 * Set value for secs message.
	 * 
	 * @param value
	 */
	public void Value(short[] value) {
		switch (m_ItemType) {
			case ItemDataType.U1:
			case ItemDataType.I1:
			case ItemDataType.BINARY:
				m_Length = value.length;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i++) {
					// The cast keeps the low 8 bits of each element.
					m_Data[m_Offset + i] = (byte) value[i];
				}
				break;
			case ItemDataType.BOOLEAN:
				m_Length = value.length;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i++) {
					m_Data[m_Offset + i] = value[i] == 0 ? (byte) 0 : (byte) 1;
				}
				break;
			case ItemDataType.JIS:
			case ItemDataType.ASCII: {
				StringBuffer sb = new StringBuffer();
				if (value.length > 0) {
					sb.append(value[0]);
					for (int i = 1; i < value.length; i++) {
						sb.append(' ');
						sb.append(value[i]);
					}
				}
				String s = sb.toString();
				byte[] bytes = s.getBytes();
				m_Length = bytes.length;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i++)
					m_Data[m_Offset + i] = bytes[i];
				break;
			}
			case ItemDataType.U2:
			case ItemDataType.I2:
				m_Length = value.length << 1;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 2) {
					SECS.I2ToBytes(value[i >> 1], m_Data, m_Offset + i);
				}
				break;
			case ItemDataType.U4:
			case ItemDataType.I4:
				m_Length = value.length << 2;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 4) {
					SECS.I4ToBytes(value[i >> 2], m_Data, m_Offset + i);
				}
				break;
			case ItemDataType.U8:
			case ItemDataType.I8:
				m_Length = value.length << 3;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 8) {
					SECS.I8ToBytes(value[i >> 3], m_Data, m_Offset + i);
				}
				break;

			case ItemDataType.F4:
				m_Length = value.length << 2;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 4) {
					SECS.F4ToBytes(value[i >> 2], m_Data, m_Offset + i);
				}
				break;
			case ItemDataType.F8:
				m_Length = value.length << 3;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 8) {
					SECS.F8ToBytes(value[i >> 3], m_Data, m_Offset + i);
				}
				break;
		}
	}

	/**
	 * Set value for secs message.
	 * 
	 * @param value
	 */
	public void Value(int[] value) {
		switch (m_ItemType) {
			case ItemDataType.U1:
			case ItemDataType.I1:
			case ItemDataType.BINARY:
				m_Length = value.length;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i++) {
					m_Data[m_Offset + i] = (byte) value[i];
				}
				break;
			case ItemDataType.BOOLEAN:
				m_Length = value.length;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i++) {
					m_Data[m_Offset + i] = value[i] == 0 ? (byte) 0 : (byte) 1;
				}
				break;
			case ItemDataType.JIS:
			case ItemDataType.ASCII: {
				StringBuffer sb = new StringBuffer();
				if (value.length > 0) {
					sb.append(value[0]);
					for (int i = 1; i < value.length; i++) {
						sb.append(' ');
						sb.append(value[i]);
					}
				}
				String s = sb.toString();
				byte[] bytes = s.getBytes();
				m_Length = bytes.length;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i++)
					m_Data[m_Offset + i] = bytes[i];
				break;
			}
			case ItemDataType.U2:
			case ItemDataType.I2:
				m_Length = value.length << 1;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 2) {
					SECS.I2ToBytes((short) value[i >> 1], m_Data, m_Offset + i);
				}
				break;
			case ItemDataType.U4:
			case ItemDataType.I4:
				m_Length = value.length << 2;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 4) {
					SECS.I4ToBytes(value[i >> 2], m_Data, m_Offset + i);
				}
				break;
			case ItemDataType.U8:
			case ItemDataType.I8:
				m_Length = value.length << 3;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 8) {
					SECS.I8ToBytes(value[i >> 3], m_Data, m_Offset + i);
				}
				break;

			case ItemDataType.F4:
				m_Length = value.length << 2;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 4) {
					SECS.F4ToBytes(value[i >> 2], m_Data, m_Offset + i);
				}
				break;
			case ItemDataType.F8:
				m_Length = value.length << 3;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 8) {
					SECS.F8ToBytes(value[i >> 3], m_Data, m_Offset + i);
				}
				break;
		}
	}

	/**
	 * Set value for secs message.
	 * 
	 * @param value
	 */
	public void Value(long[] value) {
		switch (m_ItemType) {
			case ItemDataType.U1:
			case ItemDataType.I1:
			case ItemDataType.BINARY:
				m_Length = value.length;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i++) {
					m_Data[m_Offset + i] = (byte) value[i];
				}
				break;
			case ItemDataType.BOOLEAN:
				m_Length = value.length;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i++) {
					m_Data[m_Offset + i] = value[i] == 0 ? (byte) 0 : (byte) 1;
				}
				break;
			case ItemDataType.JIS:
			case ItemDataType.ASCII: {
				StringBuffer sb = new StringBuffer();
				if (value.length > 0) {
					sb.append(value[0]);
					for (int i = 1; i < value.length; i++) {
						sb.append(' ');
						sb.append(value[i]);
					}
				}
				String s = sb.toString();
				byte[] bytes = s.getBytes();
				m_Length = bytes.length;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i++)
					m_Data[m_Offset + i] = bytes[i];
				break;
			}
			case ItemDataType.U2:
			case ItemDataType.I2:
				m_Length = value.length << 1;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 2) {
					SECS.I2ToBytes((short) value[i >> 1], m_Data, m_Offset + i);
				}
				break;
			case ItemDataType.U4:
			case ItemDataType.I4:
				m_Length = value.length << 2;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 4) {
					// The cast keeps the low 32 bits of each element.
					SECS.I4ToBytes((int) value[i >> 2], m_Data, m_Offset + i);
				}
				break;
			case ItemDataType.U8:
			case ItemDataType.I8:
				m_Length = value.length << 3;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 8) {
					SECS.I8ToBytes(value[i >> 3], m_Data, m_Offset + i);
				}
				break;

			case ItemDataType.F4:
				m_Length = value.length << 2;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 4) {
					SECS.F4ToBytes(value[i >> 2], m_Data, m_Offset + i);
				}
				break;
			case ItemDataType.F8:
				m_Length = value.length << 3;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 8) {
					SECS.F8ToBytes(value[i >> 3], m_Data, m_Offset + i);
				}
				break;
		}
	}

	/**
	 * Set value for secs message.
	 * 
	 * @param value
	 */
	public void Value(float[] value) {
		switch (m_ItemType) {
			case ItemDataType.U1:
			case ItemDataType.I1:
			case ItemDataType.BINARY:
				m_Length = value.length;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i++) {
					// The float narrows to int and then to byte, truncating toward zero first.
					m_Data[m_Offset + i] = (byte) value[i];
				}
				break;
			case ItemDataType.BOOLEAN:
				m_Length = value.length;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i++) {
					m_Data[m_Offset + i] = value[i] == 0 ? (byte) 0 : (byte) 1;
				}
				break;
			case ItemDataType.JIS:
			case ItemDataType.ASCII: {
				StringBuffer sb = new StringBuffer();
				if (value.length > 0) {
					sb.append(value[0]);
					for (int i = 1; i < value.length; i++) {
						sb.append(' ');
						sb.append(value[i]);
					}
				}
				String s = sb.toString();
				byte[] bytes = s.getBytes();
				m_Length = bytes.length;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i++)
					m_Data[m_Offset + i] = bytes[i];
				break;
			}
			case ItemDataType.U2:
			case ItemDataType.I2:
				m_Length = value.length << 1;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 2) {
					SECS.I2ToBytes((short) value[i >> 1], m_Data, m_Offset + i);
				}
				break;
			case ItemDataType.U4:
			case ItemDataType.I4:
				m_Length = value.length << 2;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 4) {
					// The float-to-int cast truncates toward zero and saturates: 3e9f writes
					// Integer.MAX_VALUE.
					SECS.I4ToBytes((int) value[i >> 2], m_Data, m_Offset + i);
				}
				break;
			case ItemDataType.U8:
			case ItemDataType.I8:
				m_Length = value.length << 3;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 8) {
					SECS.I8ToBytes((long) value[i >> 3], m_Data, m_Offset + i);
				}
				break;

			case ItemDataType.F4:
				m_Length = value.length << 2;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 4) {
					SECS.F4ToBytes(value[i >> 2], m_Data, m_Offset + i);
				}
				break;
			case ItemDataType.F8:
				m_Length = value.length << 3;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 8) {
					SECS.F8ToBytes(value[i >> 3], m_Data, m_Offset + i);
				}
				break;
		}
	}

	/**
	 * Set value for secs message.
	 * 
	 * @param value
	 */
	public void Value(double[] value) {
		switch (m_ItemType) {
			case ItemDataType.U1:
			case ItemDataType.I1:
			case ItemDataType.BINARY:
				m_Length = value.length;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i++) {
					m_Data[m_Offset + i] = (byte) value[i];
				}
				break;
			case ItemDataType.BOOLEAN:
				m_Length = value.length;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i++) {
					m_Data[m_Offset + i] = value[i] == 0 ? (byte) 0 : (byte) 1;
				}
				break;
			case ItemDataType.JIS:
			case ItemDataType.ASCII: {
				StringBuffer sb = new StringBuffer();
				if (value.length > 0) {
					sb.append(value[0]);
					for (int i = 1; i < value.length; i++) {
						sb.append(' ');
						sb.append(value[i]);
					}
				}
				String s = sb.toString();
				byte[] bytes = s.getBytes();
				m_Length = bytes.length;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i++)
					m_Data[m_Offset + i] = bytes[i];
				break;
			}
			case ItemDataType.U2:
			case ItemDataType.I2:
				m_Length = value.length << 1;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 2) {
					SECS.I2ToBytes((short) value[i >> 1], m_Data, m_Offset + i);
				}
				break;
			case ItemDataType.U4:
			case ItemDataType.I4:
				m_Length = value.length << 2;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 4) {
					SECS.I4ToBytes((int) value[i >> 2], m_Data, m_Offset + i);
				}
				break;
			case ItemDataType.U8:
			case ItemDataType.I8:
				m_Length = value.length << 3;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 8) {
					SECS.I8ToBytes((long) value[i >> 3], m_Data, m_Offset + i);
				}
				break;

			case ItemDataType.F4:
				m_Length = value.length << 2;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 4) {
					// Each element is narrowed to float and may be rounded.
					SECS.F4ToBytes((float) value[i >> 2], m_Data, m_Offset + i);
				}
				break;
			case ItemDataType.F8:
				m_Length = value.length << 3;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 8) {
					SECS.F8ToBytes(value[i >> 3], m_Data, m_Offset + i);
				}
				break;
		}
	}

	/**
	 * Set value for secs message.
	 * 
	 * @param value
	 */
	public void Value(String[] value) {
		// Unlike Value(String), parse failures are not caught. A bad element throws
		// NumberFormatException after m_Data has already been rebuilt, leaving that element and
		// the rest as 0. List, A and JIS types are not handled.
		long v;
		switch (m_ItemType) {
			case ItemDataType.BINARY:
				m_Length = value.length;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i++) {
					// B elements are hexadecimal: "ff" stores 0xFF.
					v = Long.parseLong(value[i], 16);
					if (0 <= v && v <= Byte.MAX_VALUE - Byte.MIN_VALUE + 1)
						m_Data[m_Offset + i] = (byte) v;
					else if (Byte.MIN_VALUE <= v && v < 0)
						m_Data[m_Offset + i] = (byte) v;
					else
						m_Data[m_Offset + i] = 0;
				}
				break;
			case ItemDataType.BOOLEAN:
				m_Length = value.length;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i++) {
					// Boolean.valueOf accepts only "true", ignoring case, so "1" or "T" store 0
					// here, unlike Value(String).
					m_Data[m_Offset + i] = Boolean.valueOf(value[i]).booleanValue() ? (byte) 1 : (byte) 0;
				}
				break;
			case ItemDataType.U1:
			case ItemDataType.I1:
				m_Length = value.length;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i++) {
					// Parsed as int, then cast to byte, keeping the low 8 bits: "255" stores 0xFF.
					m_Data[(m_Offset + i)] = (byte) Integer.parseInt(value[i]);
				}
				break;
			case ItemDataType.I8:
			case ItemDataType.U8:
				m_Length = value.length << 3;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 8) {
					SECS.I8ToBytes(Long.parseLong(value[i >> 3]), m_Data, m_Offset + i);
				}
				break;
			case ItemDataType.U2:
			case ItemDataType.I2:
				m_Length = value.length << 1;
				{
					BuildItemHeader();
					for (int i = 0; i < m_Length; i += 2) {
						// Parsed as int, then cast to short, keeping the low 16 bits: "65535"
						// stores 0xFFFF.
						SECS.I2ToBytes((short) Integer.parseInt(value[i >> 1]), m_Data, m_Offset + i);
					}
				}
				break;
			case ItemDataType.U4:
			case ItemDataType.I4:
				m_Length = value.length << 2;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 4) {
					SECS.I4ToBytes((int) Long.parseLong(value[i >> 2]), m_Data, m_Offset + i);
				}
				break;
			case ItemDataType.F8:
				m_Length = value.length << 3;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 8) {
					SECS.F8ToBytes(Double.parseDouble(value[i >> 3]), m_Data, m_Offset + i);
				}
				break;
			case ItemDataType.F4:
				m_Length = value.length << 2;
				BuildItemHeader();
				for (int i = 0; i < m_Length; i += 4) {
					SECS.F4ToBytes(Float.parseFloat(value[i >> 2]), m_Data, m_Offset + i);
				}
				break;
		}
	}

	/**
	 * Translate secs value to SML.
	 * 
	 * @return sml.
	 */
	public String ToSml() {
		// A non-empty name is appended after the item as a tab and an asterisk.
		String name = m_Name.length() > 0 ? new StringBuffer("\t*").append(m_Name).toString() : "";
		switch (m_ItemType) {
			case ItemDataType.LIST:
				// Lists emit only their opening, with the count taken from m_ActiveSize. A count
				// of 0 closes at once as "<L>", a count of 1 gives "<L " with no bracketed count,
				// and 3 gives "<L [3]".
				int count = m_ActiveSize;
				if (count == 0)
					return new StringBuffer("<L>").append(name).toString();
				else if (count == 1)
					return new StringBuffer("<L ").append(name).toString();
				else
					return new StringBuffer("<L [").append(count).append("]").append(name).toString();
			case ItemDataType.BINARY:
				// Example: a U2 item holding 1 and 2, named X, renders as "<U2 1 2>" followed by a
				// tab and "*X".
				return new StringBuffer("<B ").append(Value()).append(">").append(name).toString();
			case ItemDataType.BOOLEAN:
				return new StringBuffer("<BOOLEAN ").append(Value()).append(">").append(name).toString();
			case ItemDataType.ASCII:
				// A and JIS text goes inside single quotes; Value() has already escaped < and >.
				return new StringBuffer("<A '").append(Value()).append("'>").append(name).toString();
			case ItemDataType.JIS:
				return new StringBuffer("<JIS '").append(Value()).append("'>").append(name).toString();
			case ItemDataType.U1:
				return new StringBuffer("<U1 ").append(Value()).append(">").append(name).toString();
			case ItemDataType.U2:
				return new StringBuffer("<U2 ").append(Value()).append(">").append(name).toString();
			case ItemDataType.U4:
				return new StringBuffer("<U4 ").append(Value()).append(">").append(name).toString();
			case ItemDataType.U8:
				return new StringBuffer("<U8 ").append(Value()).append(">").append(name).toString();
			case ItemDataType.I1:
				return new StringBuffer("<I1 ").append(Value()).append(">").append(name).toString();
			case ItemDataType.I2:
				return new StringBuffer("<I2 ").append(Value()).append(">").append(name).toString();
			case ItemDataType.I4:
				return new StringBuffer("<I4 ").append(Value()).append(">").append(name).toString();
			case ItemDataType.I8:
				return new StringBuffer("<I8 ").append(Value()).append(">").append(name).toString();
			case ItemDataType.F4:
				return new StringBuffer("<F4 ").append(Value()).append(">").append(name).toString();
			case ItemDataType.F8:
				return new StringBuffer("<F8 ").append(Value()).append(">").append(name).toString();
			// Unknown types render as an empty string.
			default:
				return "";
		}
	}

	/**
	 * translate secs value to string.
	 * 
	 * @return string value
	 */
	public String ToString() {
		// The capital T means this is not Object.toString, so string concatenation and printing do
		// not call it.
		return Value();
	}

	/**
	 * clone secs message.
	 * 
	 * @return copied secs message.
	 */

	public SECSItem Clone() {
		// The copy is rebuilt from the Value() text through the String setter rather than by
		// copying m_Data. A and JIS take the unescaped text, as the setter stores text verbatim.
		SECSItem secsItem = new SECSItem(m_Name, m_ItemType, m_ItemType == ItemDataType.ASCII || m_ItemType == ItemDataType.JIS ? ValueString() : Value());
		if (m_ItemType == ItemDataType.LIST) {
			// Children are cloned in order. Each child's Clone first sets its parent to this
			// original, and Add then resets it to the copy.
			for (int i = 0; i < m_Items.size(); i++) {
				SECSItem item = (SECSItem) m_Items.get(i);
				secsItem.Add(item.Clone());
			}
		}
		// Runs after the children are added, so the original's m_ActiveSize replaces the count Add
		// computed.
		secsItem.IsVariableSize(m_IsVariableSize);
		secsItem.ActiveSize(m_ActiveSize);
		// The copy points at the same parent but is not in that parent's child list.
		secsItem.Parent(this.Parent());
		return secsItem;
	}

	/**
	 * Init secs message.
	 */
	public SECSItem() {
	}

	/**
	 * Init secs message by itemName.
	 */
	public SECSItem(String name) {
		super(name);
	}

	/**
	 * Init secs message by itemType.
	 */
	public SECSItem(int itemType) {
		// Builds an empty header at once so m_Data is never null afterwards.
		super("", itemType);
		m_Length = 0;
		BuildItemHeader();
	}

	/**
	 * Init secs message by itemType and name.
	 */
	public SECSItem(String name, int itemType) {
		super(name, itemType);
		m_Length = 0;
		BuildItemHeader();
	}

	/**
	 * Init secs message by itemType and value.
	 */
	public SECSItem(int itemType, boolean value) {
		// The unnamed constructors pass an empty name, which ToSml treats as having no name.
		this("", itemType, value);
	}

	/**
	 * Init secs message by itemType and value.
	 */
	public SECSItem(int itemType, byte value) {
		this("", itemType, value);
	}

	/**
	 * Init secs message by itemType and value.
	 */
	public SECSItem(int itemType, short value) {
		this("", itemType, value);
	}

	/**
	 * Init secs message by itemType and value.
	 */
	public SECSItem(int itemType, int value) {
		this("", itemType, value);
	}

	/**
	 * Init secs message by itemType and value.
	 */
	public SECSItem(int itemType, long value) {
		this("", itemType, value);
	}

	/**
	 * Init secs message by itemType and value.
	 */
	public SECSItem(int itemType, float value) {
		this("", itemType, value);
	}

	/**
	 * Init secs message by itemType and value.
	 */
	public SECSItem(int itemType, double value) {
		this("", itemType, value);
	}

	/**
	 * Init secs message by itemType and value.
	 */
	public SECSItem(int itemType, String value) {
		this("", itemType, value);
	}

	/**
	 * Init secs message by itemType and value.
	 */
	public SECSItem(int itemType, boolean[] value) {
		this("", itemType, value);
	}

	/**
	 * Init secs message by itemType and value.
	 */
	public SECSItem(int itemType, byte[] value) {
		this("", itemType, value);
	}

	/**
	 * Init secs message by itemType and value.
	 */
	public SECSItem(int itemType, short[] value) {
		this("", itemType, value);
	}

	/**
	 * Init secs message by itemType and value.
	 */
	public SECSItem(int itemType, int[] value) {
		this("", itemType, value);
	}

	/**
	 * Init secs message by itemType and value.
	 */
	public SECSItem(int itemType, long[] value) {
		this("", itemType, value);
	}

	/**
	 * Init secs message by itemType and value.
	 */
	public SECSItem(int itemType, String[] value) {
		this("", itemType, value);
	}

	/**
	 * Init secs message by itemType and value.
	 */
	public SECSItem(int itemType, float[] value) {
		this("", itemType, value);
	}

	/**
	 * Init secs message by itemType and value.
	 */
	public SECSItem(int itemType, double[] value) {
		this("", itemType, value);
	}

	/**
	 * Init secs message by name, itemType and value.
	 */
	public SECSItem(String name, int itemType, boolean value) {
		// The valued constructors call the setter directly. A type that setter does not handle
		// leaves m_Data null.
		super(name, itemType);
		Value(value);
	}

	/**
	 * Init secs message by name, itemType and value.
	 */
	public SECSItem(String name, int itemType, byte value) {
		super(name, itemType);
		Value(value);
	}

	/**
	 * Init secs message by name, itemType and value.
	 */
	public SECSItem(String name, int itemType, short value) {
		super(name, itemType);
		Value(value);
	}

	/**
	 * Init secs message by name, itemType and value.
	 */
	public SECSItem(String name, int itemType, int value) {
		super(name, itemType);
		Value(value);
	}

	/**
	 * Init secs message by name, itemType and value.
	 */
	public SECSItem(String name, int itemType, long value) {
		super(name, itemType);
		Value(value);
	}

	/**
	 * Init secs message by name, itemType and value.
	 */
	public SECSItem(String name, int itemType, float value) {
		super(name, itemType);
		Value(value);
	}

	/**
	 * Init secs message by name, itemType and value.
	 */
	public SECSItem(String name, int itemType, double value) {
		super(name, itemType);
		Value(value);
	}

	/**
	 * Init secs message by name, itemType and value.
	 */
	public SECSItem(String name, int itemType, String value) {
		super(name, itemType);
		Value(value);
	}

	/**
	 * Init secs message by name, itemType and value.
	 */
	public SECSItem(String name, int itemType, boolean[] value) {
		super(name, itemType);
		Value(value);
	}

	/**
	 * Init secs message by name, itemType and value.
	 */
	public SECSItem(String name, int itemType, byte[] value) {
		super(name, itemType);
		Value(value);
	}

	/**
	 * Init secs message by name, itemType and value.
	 */
	public SECSItem(String name, int itemType, short[] value) {
		super(name, itemType);
		Value(value);
	}

	/**
	 * Init secs message by name, itemType and value.
	 */
	public SECSItem(String name, int itemType, int[] value) {
		super(name, itemType);
		Value(value);
	}

	/**
	 * Init secs message by name, itemType and value.
	 */
	public SECSItem(String name, int itemType, long[] value) {
		super(name, itemType);
		Value(value);
	}

	/**
	 * Init secs message by name, itemType and value.
	 */
	public SECSItem(String name, int itemType, String[] value) {
		super(name, itemType);
		Value(value);
	}

	/**
	 * Init secs message by name, itemType and value.
	 */
	public SECSItem(String name, int itemType, float[] value) {
		super(name, itemType);
		Value(value);
	}

	/**
	 * Init secs message by name, itemType and value.
	 */
	public SECSItem(String name, int itemType, double[] value) {
		super(name, itemType);
		Value(value);
	}

}
