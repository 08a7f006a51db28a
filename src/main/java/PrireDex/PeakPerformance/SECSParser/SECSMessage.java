/*
 * Represents one SECS message in three forms and converts among them: a tree of SECSItem values
 * under a root item, an encoded byte buffer, and SML-style or hex text. Build walks the tree and
 * writes a header plus each item's bytes into m_ByteMessage. Data(byte[]) and the hex form of
 * Data(String) copy bytes in, read the header fields with GetHeader and rebuild the tree with
 * Decode. The SML form of Data(String) reads name, stream, function and wait flag from the text
 * before the first '<' and hands the rest to Parse, which creates items through NewSECSItem;
 * ToSml, ToXml and ToString turn the tree or buffer back into text, while the Item and Write
 * overloads find, add and change items by index, path or name. Tree and buffer are not kept in
 * step on their own: Data() builds only when no buffer exists, so code that changes items needs
 * Build before reading bytes.
 */
package PrireDex.PeakPerformance.SECSParser;

import java.util.ArrayList;
import java.util.StringTokenizer;

/////////////////////////////////////////////////////////////////////////////
//
//  Class: SECSMessage
//
//  Description: Class definition of SECS message.
//
//////////////////////////////////////////////////////////////////////////// 

public class SECSMessage
{
    protected final String m_ItemDel  = ".";

    protected final String m_isSmlDel = ": \t<.Ss";

    protected final String del        = "' \t\r\n";
    protected final String itemDel    = "<>.\r\n";

    protected final String sDel = "sS";
    protected final String fDel = "fF";
    protected final String wDel = "wW";

    /**
     * Every constructor first passes the root item to its own Parent method; items added under the
     * root are then reached through RootItem() or the Write and Item overloads.
     */
    public SECSMessage()
    {
        m_SecsItem.Parent(m_SecsItem);
    }

    /**
     * Fills the message from text: SML is parsed into header fields and items, while a hex dump is
     * decoded as bytes; Data(String) decides which form it is.
     */
    public SECSMessage(String smlData)
    {
        m_SecsItem.Parent(m_SecsItem);
        Data(smlData);
    }

    /**
     * Prepares a reply to primaryMessage. Device ID, stream and system bytes are copied, and the
     * function is one above the primary's, kept to 8 bits, so S1F1 becomes S1F2 and function 255
     * wraps to 0. Items, the wait bit and the primary's name are not copied, and the name becomes
     * the default SxFy form.
     */
    public SECSMessage(SECSMessage primaryMessage)
    {
        m_SecsItem.Parent(m_SecsItem);
        m_DeviceID       = primaryMessage.DeviceID();
        m_StreamNumber   = primaryMessage.StreamNumber();
        m_FunctionNumber = 0xFF & (primaryMessage.FunctionNumber() + 1);
        m_SystemBytes    = primaryMessage.SystemBytes();

        SetDefaultName();
    }

    /**
     * Function numbers are masked to 0..255 here and in the other numbered constructors, so 0x10B
     * (267) is stored as 11; the stream number is stored as given.
     */
    public SECSMessage(int deviceID, int streamNumber, int functionNumber, boolean waitBit)    
    {
        m_SecsItem.Parent(m_SecsItem);

        m_DeviceID = deviceID;
        m_WaitBit  = waitBit;

        m_StreamNumber   = streamNumber;
        m_FunctionNumber = 0xFF & functionNumber;

        SetDefaultName();
    }

    public SECSMessage(int streamNumber, int functionNumber, boolean waitBit)
    {
        m_SecsItem.Parent(m_SecsItem);
        m_StreamNumber   = streamNumber;
        m_FunctionNumber = 0xFF & functionNumber;
        m_WaitBit = waitBit;

        SetDefaultName();
    }                     

    public SECSMessage(int streamNumber, int functionNumber)
    {
        m_SecsItem.Parent(m_SecsItem);
        m_StreamNumber   = streamNumber;
        m_FunctionNumber = 0xFF & functionNumber;

        SetDefaultName();
    }

    /**
     * Unlike SystemBytes(long), this constructor stores systemBytes without masking it to 32 bits;
     * Build writes it through SECS.U4ToBytes.
     */
    public SECSMessage(int deviceID, int streamNumber, int functionNumber, long systemBytes)
    {
        m_SecsItem.Parent(m_SecsItem);

        m_DeviceID       = deviceID;
        m_StreamNumber   = streamNumber;
        m_FunctionNumber = 0xFF & functionNumber;
        m_SystemBytes    = systemBytes;

        SetDefaultName();
    }

    public SECSMessage(int streamNumber, int functionNumber, long systemBytes)
    {
        m_SecsItem.Parent(m_SecsItem);
        m_StreamNumber   = streamNumber;
        m_FunctionNumber = 0xFF & functionNumber;
        m_SystemBytes    = systemBytes;

        SetDefaultName();
    }

    /**
     * Builds names like "S6F11" from stream 6 and function 11. Used by the numbered constructors,
     * and by GetHeader when no name has been set yet.
     */
    private void SetDefaultName()
    {
        m_Name = new StringBuffer("S").append(m_StreamNumber)
                                      .append("F").append(0xFF & m_FunctionNumber).toString();
    }

    public String Name() { return m_Name; }

    public void Name(String value) { m_Name = value; }

    public boolean ReverseBit() { return m_ReverseBit; }

    public void ReverseBit(boolean value) { m_ReverseBit = value; }

    public boolean WaitBit() { return m_WaitBit; }

    public void WaitBit(boolean value) { m_WaitBit = value; }

    public int DeviceID() { return m_DeviceID; }

    public void DeviceID(int value) { m_DeviceID = value; }

    public int StreamNumber() { return m_StreamNumber; }

    public void StreamNumber(int value) { m_StreamNumber = value; }

    public int FunctionNumber() { return m_FunctionNumber; }

    /**
     * Stored unmasked; Build writes only its low byte, and IsPrimary and the wait-bit test in
     * Build use its sign-aware remainder.
     */
    public void FunctionNumber(int value) { m_FunctionNumber = value; }

    public long SystemBytes() { return m_SystemBytes; }

    /**
     * Keeps only the low 32 bits, so -1 is stored as 4294967295 (0xFFFFFFFF).
     */
    public void SystemBytes(long value) { m_SystemBytes = value & 0xFFFFFFFFL; }

    public SECSItem RootItem() { return m_SecsItem; }

    public int Length() { return m_Length; }

    public void Length(int value) { m_Length = value; }

    public boolean SendError() { return m_SendError; }

    public void SendError(boolean value) { m_SendError = value; }

    public int QueueTime() { return m_QueueTime; }

    public void QueueTime(int value) { m_QueueTime = value; }
	
	public String getEESTID() { return eesTID; }

    public void setEESTID(String p_eesTID) { eesTID = p_eesTID; }
	
    public String Tag() { return m_Tag; }

    public void Tag(String value) { m_Tag = value; }

    public String UserData() { return m_UserData; }

    public void UserData(String value) { m_UserData = value; }

    public String Sender() { return m_Sender; }

    public void Sender(String value) { m_Sender = value; }

    /**
     * Any object the caller attaches; Clone and Copy pass the same reference on.
     */
    public Object Event() { return m_SyncEvent; }

    public void Event(Object value) { m_SyncEvent = value; }

    public long ArrivedTime() { return m_ArrivedTime; }

    public void ArrivedTime(long value) { m_ArrivedTime = value; }

    public SECSMessage RepliedMessage() { return m_RepliedMessage; }

    public void RepliedMessage(SECSMessage repliedMessage)
    {
        m_RepliedMessage = repliedMessage;
    }

    /**
     * Refreshes m_Header from the first SECSHeader.Size bytes of the encoded buffer when there is
     * one, then returns it. The same array instance is returned on every call, so a caller that
     * keeps it sees later refreshes.
     */
    public byte[] Header()
    {
        if(m_ByteMessage != null)
        {
            for(int i=0; i<SECSHeader.Size; i++) 
                m_Header[i] = m_ByteMessage[i];
        }    
        return m_Header; 
    }

    /**
     * Writes a header into the encoded buffer and allocates a header-only buffer when none exists;
     * header must hold at least SECSHeader.Size bytes. An existing longer buffer keeps its body
     * bytes, but m_Length is set to the header size, and stream, function and the other fields are
     * not re-read from the new bytes.
     */
    public void Header(byte[] header)
    {
        if(m_ByteMessage == null) m_ByteMessage = new byte[SECSHeader.Size];
        for(int i=0; i<SECSHeader.Size; i++) m_ByteMessage[i] = header[i];
        m_Length = SECSHeader.Size;
    }

    /**
     * Builds only when no buffer exists yet. An existing buffer is returned as is, so changes made
     * through Write, Item or Clear show up in it only after Build is called.
     */
    public byte[] Data() 
    { 
        if(m_ByteMessage == null) Build();					
        return m_ByteMessage; 
    }

    /**
     * Takes a private copy of data, then reads the header fields and rebuilds the item tree from
     * it. An empty array drops the buffer but leaves the fields and items unchanged.
     */
    public void Data(byte[] data)
    {
        if(data.length > 0)
        {
            m_ByteMessage = new byte[data.length];
            System.arraycopy(data, 0, m_ByteMessage, 0, data.length);

            GetHeader();
            Decode();
        }
        else
        {
            m_ByteMessage = null;
        }        
    }

    public void Data(String value)
    {
        // Clearing the root first means a text that yields no items leaves the message empty
        // instead of holding the previous tree.
        m_SecsItem.Items().clear();
        m_WaitBit = false;

        String name = "";

        int index = 0;
        String   msg=value;
		// The text counts as SML when the first occurrence of any of ':', 'S', 's', '<' or '.' is
		// past position 0; otherwise it is read as a hex dump. For example "00 01 81 03" contains
		// none of them.
		if(msg.indexOf(':')>0||msg.indexOf('S')>0||msg.indexOf('s')>0||msg.indexOf('<')>0||msg.indexOf('.')>0)
		{
				// SML text
				offset=0;
				// The <R> marker and one direction marker (the first of the three H/E forms found)
				// are removed from the text before the header and items are read.
				if(msg.indexOf(" <R> ")>0) msg=msg.replaceAll("<R>","");
				if(msg.indexOf("H<-E")>0) msg=msg.replaceAll("H<-E","");
				else if(msg.indexOf("H->E")>0) msg=msg.replaceAll("H->E","");
				else if(msg.indexOf("H<->E")>0) msg=msg.replaceAll("H<->E","");
				// Everything before the first '<' is header text, and item parsing starts at that
				// '<'.
				index=msg.indexOf('<');
				String msgHeader;
                if(index > 0) 
                {
					offset=index;
					msgHeader=msg.substring(0,index);
                }
				else msgHeader=msg;
					msgHeader=RemoveDelimiters(msgHeader);

					// With a colon, the name comes before it: "Event: 'S6F11' W" gives name
					// "Event" and leaves "S6F11' W" once the leading quote is dropped.
					index=msgHeader.indexOf(':');
					if(index>0)
					{ 
						name=msgHeader.substring(0,index); 
						msgHeader=msgHeader.substring(index+1).trim();
						if(msgHeader.startsWith("'")) msgHeader=msgHeader.substring(1);
						CheckWaitBit(msgHeader);
					}
					else	
					{ 
						// Without a colon, the first space splits name from the rest: "MyMsg S1F1
						// W" gives name "MyMsg" and header "S1F1 W". With no space the whole
						// header becomes the name.
						index=msgHeader.indexOf(' ');
						if(index>0)
						{
							name=msgHeader.substring(0,index); 
							msgHeader=msgHeader.substring(index+1).trim();
							CheckWaitBit(msgHeader);
						}
						else name=msgHeader.trim();
							
						// A quoted single name such as "'S1F1'" loses its first and last
						// characters, and the result replaces the header, so S and F are read from
						// it.
						if(name.startsWith("'"))
						{
							name=name.substring(1,name.length()-1);
							msgHeader=name;
						}
					}
                    
					// Stream and function are read around the first 'F', or 'f' if there is none.
					// A header without one past position 0 leaves both numbers unchanged, and no
					// items are parsed.
					index = msgHeader.indexOf("F");
                    if(index < 0) index = msgHeader.indexOf("f");

                    if(index > 0) 
                    {
                        String sSx = msgHeader.substring(0, index).trim();
                        int    index2 = sSx.indexOf("S");
     
                        if(index2 < 0) index2 = sSx.indexOf("s");
                        // The stream is the text after the 'S' and before the F, so "S6" gives 6;
                        // with no S the whole text is parsed. Short.parseShort throws
                        // NumberFormatException on anything non-numeric.
                        m_StreamNumber = Short.parseShort(sSx.substring(index2 + 1));
     
                        String sFy = msgHeader.substring(index+1);
                        // The function text ends at the first quote, or else at the first space,
                        // so "11' W" and "11 W" both give 11.
                        index = sFy.indexOf('\'');

                        if(index < 0) index = sFy.indexOf(' ');
                        if(index > 0) sFy = sFy.substring(0, index);
                        sFy = sFy.trim();

                        m_FunctionNumber = 0xFF & Short.parseShort(sFy);
                        // The name from the header text replaces any default name, and only on
                        // this path is Parse run.
                        m_Name           = name;
     
                        Parse(msg);
                    }    
				}
				else
				{
				// hexadecimal byte dump
				msg = RemoveDelimiters(msg);
                index =msg.indexOf(' ');
				// Hex branch: spaces are removed and each pair of hex digits becomes one byte, so
				// "00 01 81 03" gives four bytes. The digit count must be even, or the last
				// substring call throws StringIndexOutOfBoundsException.
				msg =msg.replaceAll(" ","");
                // Half the digit count gives the byte count, and i>>1 maps digit positions 0, 2, 4
                // to bytes 0, 1, 2.
                m_ByteMessage =new byte[msg.length()>>1];
                for(int i=0; i<msg.length(); i+=2)
               		 m_ByteMessage[i>>1] = (byte)Integer.parseInt(msg.substring(i,i+2), 16);
                
				// As in Data(byte[]), the header fields and the item tree are then taken from the
				// bytes.
				GetHeader();
                Decode();
            }    
    }

    /**
     * Reads header fields from the encoded buffer. The top bit of the stream byte is the wait flag
     * and the other seven bits are the stream, so 0x86 gives stream 6 with wait set; the function
     * byte is read unsigned, 0..255. A name that is already set is kept, and only an empty one
     * gets the SxFy default.
     */
    protected void GetHeader()
    {
        if(m_ByteMessage != null)
        {
            m_DeviceID         = SECS.BytesToI2(m_ByteMessage, SECSHeader.HiDeviceID);
            m_FunctionNumber   = 0xFF & m_ByteMessage[SECSHeader.FunctionNumber];
            m_StreamNumber     = m_ByteMessage[SECSHeader.StreamNumber] & 0x7F;
            m_WaitBit          = (m_ByteMessage[SECSHeader.StreamNumber] & 0x80) == 0x80;
            m_SystemBytes      = SECS.BytesToU4(m_ByteMessage, SECSHeader.SystemBytes0);    
            if(m_Name.length() == 0) SetDefaultName();
        }    
    }

	/**
	 * Turns tabs, CR and LF into spaces and trims both ends. Inner spaces stay, so "S1F1\r\n W"
	 * becomes "S1F1   W".
	 */
	private String RemoveDelimiters(String text)
	{
		return text.replace('\t',' ').replace('\r',' ').replace('\n',' ').trim() ;
	}

    /**
     * Sets the wait flag when 'W' or 'w' first occurs past position 0 of the given header text. It
     * never clears the flag; Data(String) resets it beforehand.
     */
    private void CheckWaitBit(String msgHeader)
    {
        if(msgHeader.indexOf("W") > 0 || msgHeader.indexOf("w") > 0)
            m_WaitBit = true;
    }

	/**
	 * Packs stream and function into one value with the stream in the high byte: S6F11 gives
	 * 6*256+11 = 1547. A stream above 127 makes the short negative, so S128F0 gives -32768.
	 */
	public short SxFy() 
	{
		return (short)((m_StreamNumber << 8) + m_FunctionNumber);
	}

	/**
	 * Removes the top-level items only. The encoded buffer is not touched, so Data() keeps
	 * returning the old bytes until Build runs.
	 */
	public void Clear() 
	{
		m_SecsItem.Items().clear();
	}

	/**
	 * Copies through the encoded form: the new message decodes this message's bytes, so its header
	 * fields and items come from the buffer, not from the fields. An existing buffer is used as
	 * is, even if the tree changed since. The name falls back to the SxFy default, Decode sets no
	 * item names, and ReverseBit, Tag and other fields not set here keep their defaults.
	 */
	public SECSMessage Clone() 
	{
		SECSMessage secsMessage = new SECSMessage();

		secsMessage.Event(m_SyncEvent);
		secsMessage.QueueTime(m_QueueTime);
		secsMessage.Sender(m_Sender);
		secsMessage.UserData(m_UserData);
		secsMessage.Data(this.Data());

		return secsMessage;
	}

	/**
	 * Takes the source's sender, user data, event and queue time, then replaces this message's
	 * buffer, header fields and items by decoding the source's bytes. A non-empty name on this
	 * message is kept, because GetHeader fills only an empty one.
	 */
	public void Copy(SECSMessage secsMessage) 
	{
		m_Sender    = secsMessage.Sender();
		m_UserData  = secsMessage.UserData();
		m_SyncEvent = secsMessage.Event();

		m_QueueTime = secsMessage.QueueTime();
		Data(secsMessage.Data());
	}

	/**
	 * Odd functions count as primary: F1 gives true and F2 false. A negative odd value set through
	 * FunctionNumber(int) has remainder -1 and so gives false.
	 */
	public boolean IsPrimary() 
	{
		return m_FunctionNumber % 2 == 1;
	}

	// check of system bytes
	public boolean IsExpected(byte[] Header) 
	{
		// Compares only the four system bytes of the given header with those in this message's
		// encoded buffer. That buffer must exist (from Build or Data), and both arrays must reach
		// SystemBytes3.
		if (Header[SECSHeader.SystemBytes0] == m_ByteMessage[SECSHeader.SystemBytes0] &&
			Header[SECSHeader.SystemBytes1] == m_ByteMessage[SECSHeader.SystemBytes1] &&
			Header[SECSHeader.SystemBytes2] == m_ByteMessage[SECSHeader.SystemBytes2] &&
			Header[SECSHeader.SystemBytes3] == m_ByteMessage[SECSHeader.SystemBytes3])
			return true;
		return false;
	}

	// check of steamnumber, functionnumber and structure
	public boolean Fetch(SECSMessage pattern) 
	{
		// Matches only when stream and function equal the pattern's and DoesEqualTo accepts the
		// item tree. A match copies the pattern's name onto this message; a miss leaves the
		// message as it was.
		boolean bFound = false;

		if ( m_StreamNumber == pattern.StreamNumber() &&
			 m_FunctionNumber == pattern.FunctionNumber()) 
		{
			bFound = m_SecsItem.DoesEqualTo(pattern.RootItem());

			if (bFound) m_Name = pattern.Name();
		}

		return bFound;
	}

	// check of steamnumber, functionnumber and structure
	public boolean Fetch(SECSMessage pattern, byte[] data) 
	{
		// Unlike Fetch(pattern), data is decoded into this message first, so its header and items
		// are replaced whether or not the pattern then matches.
		boolean bFound = false;
		
		this.Data(data);

		if ( m_StreamNumber == pattern.StreamNumber() &&
			 m_FunctionNumber == pattern.FunctionNumber()) 
		{
			bFound = m_SecsItem.DoesEqualTo(pattern.RootItem());

			if (bFound) m_Name = pattern.Name();
		}

		return bFound;
	}

	// fetch by steamnumber and function number only
	public boolean Fetch(byte[] data) 
	{
		// The data is decoded into a temporary message, and m_SecsItem.Fetch receives that
		// message's root only when its stream and function equal this message's. This message's
		// header fields are not changed here.
		boolean bFound = false;
		SECSMessage  secsMessage = new SECSMessage();

		secsMessage.Data(data);

		if (this.m_StreamNumber == secsMessage.StreamNumber() &&
			this.m_FunctionNumber == secsMessage.FunctionNumber ()) 
			bFound = m_SecsItem.Fetch(secsMessage.RootItem());

		return bFound;
	}

    public String ToXml()
    {
        // Capacity is a guess of five characters per encoded byte. GetDataLength also has a side
        // effect: any list whose child count differs from its Length() gets that count as its
        // length and its header rebuilt.
        StringBuffer sb = new StringBuffer(((GetDataLength() + SECSHeader.Size) * 5));

        sb.append("<SECS");
        sb.append(new StringBuffer(" name=\"").append(m_Name).append("\"").toString());
        sb.append(new StringBuffer(" device=\"").append(m_DeviceID).append("\"").toString());
        sb.append(new StringBuffer(" wait=\"").append(m_WaitBit).append("\"").toString());
        sb.append(new StringBuffer(" S=\"").append(m_StreamNumber).append("\"").toString());
        sb.append(new StringBuffer(" F=\"").append((m_FunctionNumber & 0xFF)).append("\"").toString());
        // System bytes are written as lowercase hex without padding, so 26 gives "1a".
        sb.append(new StringBuffer(" systembytes=\"").append(Long.toHexString(m_SystemBytes)).append("\">").toString());
        sb.append("\r\n");                                                          

        // Each top-level item is rendered one tab in, and every deeper list adds one more tab.
        if(m_SecsItem.Items().size() > 0)
        {
            for(int i=0; i<m_SecsItem.Items().size(); i++)
            {
                SECSItem dataItem = (SECSItem)(m_SecsItem.Items().get(i));

                ToXml(dataItem, sb, "");
            }    
        }    

        sb.append("</SECS>");

        return sb.toString();
    }

    /**
     * A non-empty list becomes a list element holding its first ActiveSize children. Nested
     * non-empty lists recurse one tab deeper, while empty lists and data items become self-closed
     * elements at the list's own indentation. An empty list or a data item passed in directly
     * becomes a single self-closed element. Lists report ActiveSize() as their count and data
     * items report UnitCount().
     */
    private void ToXml(SECSItem Item, StringBuffer sb, String indentation)
    {                
        String  thisIndentation = new StringBuffer(indentation).append("\t").toString();

        if(Item.ItemType() == ItemDataType.LIST && Item.ActiveSize() > 0)
        {               // list name
            sb.append(thisIndentation);
            sb.append(new StringBuffer("<list name=\"").append(ToValidXml(Item.Name(),true)).append("\" count=\"").append(Item.ActiveSize()).append("\">\r\n").toString());

            for(int index = 0; index < Item.ActiveSize(); index++)
            {
                SECSItem dataItem = (SECSItem)(Item.Items().get(index));

                if(dataItem.ItemType() == ItemDataType.LIST)
                {
                    if(dataItem.ActiveSize() > 0) ToXml(dataItem, sb, thisIndentation);
                    else
                    {
                        sb.append(thisIndentation);
                        sb.append(new StringBuffer("<list name=\"").append(ToValidXml(dataItem.Name(),true)).append("\" count=\"0\" />\r\n").toString());
                    }    
                }
                else 
                {
                    sb.append(thisIndentation);
                    sb.append(new StringBuffer("<item name=\"").append(ToValidXml(dataItem.Name(),true)).append("\"").toString());
                    sb.append(new StringBuffer(" count=\"").append(dataItem.UnitCount()).append("\"").toString());
                    sb.append(new StringBuffer(" value=\"").append(ToValidXml(dataItem.Value(),true)).append("\"").toString());
                    sb.append(new StringBuffer(" dt=\"").append(ItemDataType.ToString(dataItem.ItemType())).append("\"").toString());

                    sb.append("/>\r\n");
                }    
            }    

            sb.append(thisIndentation);
            sb.append("</list>\r\n");                                  
        }
        else
        {         
            sb.append(thisIndentation);

            if(Item.ItemType() == ItemDataType.LIST)
                sb.append(new StringBuffer("<list name=\"").append(ToValidXml(Item.Name(),true)).append("\" count=\"0\"/>\r\n").toString());
            else
            {
                sb.append(new StringBuffer("<item name=\"").append(ToValidXml(Item.Name(),true)).append("\" count=\"").append(Item.UnitCount()).append("\" ").toString());
                sb.append(new StringBuffer("value=\"").append(ToValidXml(Item.Value(),true)).append("\" dt=\"").append(ItemDataType.ToString(Item.ItemType())).append("\" ").toString());                            
                sb.append("/>\r\n");
            }   
        }    
    }
	
	/**
	 * Replaces '&' first so the ampersands of the entities added afterwards are not escaped again:
	 * "a<b & c" becomes "a&lt;b &amp; c". Attribute mode escapes both quote kinds as well. A null
	 * source makes the first replaceAll throw NullPointerException, and the catch then returns
	 * null.
	 */
	private static String ToValidXml(String p_source, boolean p_isAttr)
	{
		String l_result = p_source;
		try	{
			l_result = l_result.replaceAll("&", "&amp;");
			l_result = l_result.replaceAll("<", "&lt;");
			l_result = l_result.replaceAll(">", "&gt;");
			if (p_isAttr) {
				l_result = l_result.replaceAll("\"", "&quot;");
				l_result = l_result.replaceAll("'", "&apos;");
				}
			}	
		catch ( Exception ex ) {}
		return l_result ;
		
	}	

	/**
	 * Writes a header of the form name:SxFy Ddevice [W] systembytes-in-hex, such as "S6F11:S6F11
	 * D0 W 1a", then each top-level item on its own line, then a closing '.'. Fed back to
	 * Data(String), that header yields name, stream, function and wait flag; the device ID and
	 * system-bytes text are not read back.
	 */
	public String ToSml() 
	{
		StringBuffer sb = new StringBuffer(((GetDataLength() + SECSHeader.Size) * 5));

		sb.append(new StringBuffer(String.valueOf(m_Name)).append(":").toString());
		sb.append(new StringBuffer("S").append(m_StreamNumber)
		.append("F").append((m_FunctionNumber & 0xFF)).append(" D" + m_DeviceID)
		.append((m_WaitBit) ? " W " : " ").append(Long.toHexString(m_SystemBytes)).toString());

		if (m_SecsItem.Items().size() > 0) 
		{
			for (int i = 0; i < m_SecsItem.Items().size(); i++) 
			{
				SECSItem dataItem = (SECSItem) (m_SecsItem.Items().get(i));
				ToSml(dataItem, sb, "");
			}
		}
		sb.append(".");
		return sb.toString();
	}

	/**
	 * A non-empty list opens with "<L", plus " [n]" when it has more than one active child, and
	 * its " *name". Its first ActiveSize children follow one tab deeper, and the list closes with
	 * '>' on its own line. Data items put " *name" after their closing '>', which is where Parse
	 * reads item comments and NewSECSItem takes the name after '*'.
	 */
	private void ToSml(SECSItem Item, StringBuffer sb, String indentation) 
	{
		String thisIndentation = new StringBuffer(indentation).append("\t").toString();

		if (Item.ItemType() == ItemDataType.LIST && Item.ActiveSize() > 0) 
		{ 
			// list name
			if (Item.ActiveSize() == 1)
			{ 
				sb.append(new StringBuffer("\r\n").append(thisIndentation).toString());
				sb.append(new StringBuffer("<L").append(Item.Name().length() > 0 ? " *" + Item.Name() : "").toString());
			}
			else
			{ 
				sb.append(new StringBuffer("\r\n").append(thisIndentation).toString());
				sb.append(new StringBuffer("<L [").append(Item.ActiveSize()).append("]").append(Item.Name().length() > 0 ? " *"
				+ Item.Name() : "").toString());
			}

			for (int index = 0; index < Item.ActiveSize(); index++) 
			{
				SECSItem dataItem = (SECSItem) (Item.Items().get(index));

				if (dataItem.ItemType() == ItemDataType.LIST) 
				{
					if (dataItem.ActiveSize() > 0) ToSml(dataItem, sb, thisIndentation);
					else 
					{
						sb.append(new StringBuffer("\r\n").append(thisIndentation).toString());
						sb.append(new StringBuffer("\t<L").append(dataItem.Name().length() > 0 ? " *" + dataItem.Name() : "").append(">").toString());
					}
				}
				else 
				{
					// An item of zero length is written as a bare type tag such as "<A>" with no
					// value.
					if (dataItem.Length() == 0) 
					{
						switch (dataItem.ItemType()) 
						{
							case ItemDataType.BINARY:
							sb.append(new StringBuffer("\r\n").append(thisIndentation).toString());
							sb.append(new StringBuffer("\t<B>").append(dataItem.Name().length() > 0 ? " *" + dataItem.Name() : "").toString());
							break;

							case ItemDataType.BOOLEAN:
							sb.append(new StringBuffer("\r\n").append(thisIndentation).toString());
							sb.append(new StringBuffer("\t<BOOLEAN>").append(dataItem.Name().length() > 0 ? " *" + dataItem.Name() : "").toString());
							break;

							case ItemDataType.ASCII:
							sb.append(new StringBuffer("\r\n").append(thisIndentation).toString());
							sb.append(new StringBuffer("\t<A>").append(dataItem.Name().length() > 0 ? " *" + dataItem.Name() : "").toString());
							break;

							default:
							sb.append(new StringBuffer("\r\n").append(thisIndentation).toString());

							sb.append(new StringBuffer("\t<")
							.append(ItemDataType.ToString(dataItem.ItemType()))
							.append(">").append(dataItem.Name().length() > 0 ? " *" + dataItem.Name() : "").toString());
							break;
						}
					}
					else 
					{
						int i = 0;

						switch (dataItem.ItemType()) 
						{
							case ItemDataType.BINARY:
							// Binary values are split into 24-character chunks of the Value()
							// text. The first chunk goes on the "<B " line and each further chunk
							// goes on its own line aligned under it, so a 60-character value gives
							// lines of 24, 24 and 12.
							String V = dataItem.Value();
							String v = "";
							ArrayList Vs = new ArrayList();
							final int lineWidth = 24;
							int count = 0;

							for (i = 0; i < V.length(); i+=lineWidth) 
							{
								if(V.length() - i >= lineWidth) v = V.substring(i, i + lineWidth);
								else v = V.substring(i);

								Vs.add(v);
								count++;
							}
							sb.append(
							new StringBuffer("\r\n").append(thisIndentation)
							.append("\t<B ").append((String) Vs.get(0)).toString());

							for (i = 1; i < count; i++)
								sb.append(new StringBuffer("\r\n").append(thisIndentation)
								.append("\t   ").append((String) Vs.get(i)).toString());

							sb.append(new StringBuffer(">").append(dataItem.Name().length() > 0 ? " *" + dataItem.Name() : "").toString());
							Vs.clear();
							Vs = null;
							break;

							case ItemDataType.BOOLEAN:
							sb.append(new StringBuffer("\r\n").append(thisIndentation)
							.append("\t<BOOLEAN ").append(dataItem.Value()).append(">").append(dataItem.Name().length() > 0 ? " *"
							+ dataItem.Name() : "").toString());
							break;

							case ItemDataType.ASCII:
							sb.append(new StringBuffer("\r\n").append(thisIndentation).toString());
							// ASCII values are wrapped in single quotes, which NewSECSItem strips
							// when reading them back.
							sb.append(new StringBuffer("\t<A '").append(dataItem.Value()).append("'>").append(dataItem.Name().length() > 0 ? " *"
							+ dataItem.Name() : "").toString());
							break;

							default:
							// Other types show " [n]" before the value when ActiveSize() is above
							// 1; NewSECSItem skips that count and reads the value after the ']'.
							if (dataItem.ActiveSize() > 1) 
							{
								sb.append(new StringBuffer("\r\n").append(thisIndentation)
								.append("\t<").append(ItemDataType.ToString(dataItem.ItemType())).append(" [").append(dataItem.ActiveSize()).append("] ").append(dataItem.Value())
								.append(">").append(dataItem.Name().length() > 0 ? " *" + dataItem.Name()
								: "").toString());
							} 
							else 
							{
								sb.append(new StringBuffer("\r\n").append(thisIndentation)
								.append("\t<").append(ItemDataType.ToString(dataItem.ItemType()))
								.append(" ").append(dataItem.Value())
								.append(">").append(
								dataItem.Name().length() > 0 ? " *" + dataItem.Name() : "").toString());
							}
							break;
						}
					}
				}
			}

			// The list's closing '>' goes on its own line at the list's indentation, and Parse
			// takes it as the end of that list.
			sb.append(new StringBuffer("\r\n").append(thisIndentation).append(">").toString());
		}
		else 
		{
			// Reached for an empty list or for a data item passed in directly. An empty list is
			// written closed on one line, "<L *name>", which Parse reads as a list with no
			// children.
			if (Item.Length() == 0) 
			{
				switch (Item.ItemType()) 
				{
					case ItemDataType.LIST:
					sb.append(new StringBuffer("\r\n").append(thisIndentation)
					.append("\t<L").append(Item.Name().length() > 0 ? " *" + Item.Name() : "").append(">").toString());
					break;

					case ItemDataType.BINARY:
					sb.append(new StringBuffer("\r\n").append(thisIndentation)
					.append("\t<B>").append(Item.Name().length() > 0 ? " *" + Item.Name() : "").toString());
					break;

					case ItemDataType.BOOLEAN:
					sb.append(new StringBuffer("\r\n").append(thisIndentation)
					.append("\t<BOOLEAN>").append(
					Item.Name().length() > 0 ? " *" + Item.Name() : "").toString());
					break;

					case ItemDataType.ASCII:
					sb.append(new StringBuffer("\r\n").append(thisIndentation)
					.append("\t<A>").append(Item.Name().length() > 0 ? " *" + Item.Name() : "").toString());
					break;

					default:
					sb.append(new StringBuffer("\r\n").append(thisIndentation)
					.append("\t<").append(ItemDataType.ToString(Item.ItemType()))
					.append(">").append(
					Item.Name().length() > 0 ? " *" + Item.Name() : "").toString());
					break;
				}
			}
			else 
			{
				switch (Item.ItemType()) 
				{
					case ItemDataType.BINARY:
					String V = Item.Value();
					String v = "";
					ArrayList Vs = new ArrayList();
					final int lineWidth = 24;
					int count = 0;
					int i = 0;

					for (i = 0; i < V.length(); i+=lineWidth) 
					{
						if(V.length() - i >= lineWidth) v = V.substring(i, i + lineWidth);
						else v = V.substring(i);

						Vs.add(v);
						count++;
					}
					sb.append(new StringBuffer("\r\n").append(thisIndentation).append("\t<B ").append((String) Vs.get(0)).toString());

					for (i = 1; i < count; i++)
						sb.append(new StringBuffer("\r\n").append(thisIndentation).append("\t   ").append((String) Vs.get(i)).toString());

					sb.append(new StringBuffer(">").append(Item.Name().length() > 0 ? " *" + Item.Name()
					: "").toString());

					Vs.clear();
					Vs = null;
					break;

					case ItemDataType.BOOLEAN:
					sb.append(new StringBuffer("\r\n").append(thisIndentation).append("\t<BOOLEAN ").append(Item.Value()).append(">").append(
					Item.Name().length() > 0 ? " *" + Item.Name() : "").toString());
					break;

					case ItemDataType.ASCII:
					sb.append(new StringBuffer("\r\n").append(thisIndentation).toString());
					sb.append(new StringBuffer("\t<A '").append(Item.Value()).append("'>")
					.append(Item.Name().length() > 0 ? " *" + Item.Name() : "").toString());
					break;

					// Unlike the child loop above, a data item passed in directly is written
					// without a " [n]" count, even when ActiveSize() is above 1.
					default:
					sb.append(new StringBuffer(
					"\r\n").append(thisIndentation).append("\t<").append(ItemDataType.ToString(Item.ItemType()))
					.append(" ").append(Item.Value()).append(">").append(Item.Name().length() > 0 ? " *" + Item.Name()
					: "").toString());
					break;
				}
			}
		}
	}

	/**
	 * Returns the hex dump from ToString(), so printing a message rebuilds its buffer and resets
	 * its queue time.
	 */
	public String toString() 
	{
		return this.ToString();
	}

	/**
	 * Rebuilds the buffer from the item tree, then writes the header bytes as HEX.Table entries on
	 * one line and the body on following lines of 20 bytes each, with no break after the last; a
	 * 45-byte body gives lines of 20, 20 and 5 bytes. Because Build runs, m_QueueTime is reset to
	 * 0 and m_Length is the built size. Any exception is printed to standard output, and the text
	 * built so far is returned.
	 */
	public String ToString() 
	{
		int byteCounts = 0;
		StringBuffer sb = new StringBuffer(this.m_Length * 2);
		int i = 0;

		this.Build();

		try 
		{
			for (i = 0; i < SECSHeader.Size; i++)
				sb.append(HEX.Table[m_ByteMessage[i] & 0xFF]);

			if (i < this.m_Length) 
			{
				sb.append("\r\n");

				for (; i < this.m_Length; i++) 
				{
					sb.append(HEX.Table[m_ByteMessage[i] & 0xFF]);
					if (++byteCounts == 20 && i +1 < this.m_Length) 
					{
						sb.append("\r\n");
						byteCounts = 0;
					}
				}
			}
        } 
		catch (Exception ex) 
		{
			System.out.println("ToString() (" + i + m_Length + "):" + ex.getMessage());
		}

		return sb.toString();
    }

	/**
	 * Dumps the first length bytes of the current buffer without building first, 20 bytes per
	 * line. The buffer must exist and hold at least length bytes.
	 */
	public String ToString(int length) 
	{
		int byteCounts = 0;
		StringBuffer sb = new StringBuffer(length * 2);
		int i;

        for (i = 0; i < length; i++) 
		{
			sb.append(HEX.Table[m_ByteMessage[i] & 0xFF]);

			if (++byteCounts == 20 && i +1 < length) 
			{
				sb.append("\r\n");
				byteCounts = 0;
			}
        }

        return sb.toString();
	}

	/**
	 * Parses into the root starting at the shared offset, which Data(String) sets to the first '<'
	 * beforehand.
	 */
	protected int Parse(String msg)
	{
		return this.Parse(msg,m_SecsItem);
	}

	/**
	 * Recursive SML reader that adds items to Item and advances the field offset, which every
	 * recursion level shares. It returns 0 once a '.' ends the message, so all levels unwind; it
	 * returns the offset just past a '>' that closes Item; and it returns offset when the loop
	 * runs off the text. The text must reach a '.' or closing '>' before its end, or a charAt call
	 * runs past it and throws StringIndexOutOfBoundsException.
	 */
	protected int Parse(String msg, SECSItem Item) 
	{

		char ch;
		int itemStart = 0;
		int startName = 0;
		int itemCount = 0;
		String item="";
		String itemName = "";

		while (offset>0&&offset < msg.length())
		{
			while ((ch = msg.charAt(offset++)) != '>'&&ch != '<'&&ch != '.');

			// A '.' met between items ends the whole message and a '>' ends the current list; a
			// '<' starts an item whose type letter follows any whitespace.
			if(ch == '.') return 0;
			if(ch == '>') return offset;
			while ((ch = msg.charAt(offset++)) == ' '||ch == '\t'||ch == '\r'||ch == '\n');

			// itemStart marks the type letter, such as the 'L' of "<L [2] *rows".
			itemStart = offset-1;

			switch (ch)
			{
			case 'l':
			case 'L':

				while ((ch = msg.charAt(offset++)) != '<'&&ch != '>');

				// A list tag runs up to the next '<' (its first child) or '>' (no children), so
				// item holds text like "L [2] *rows" or "L 3V".
				item = msg.substring(itemStart, offset-1);

				SECSItem secsItem = new SECSItem(ItemDataType.LIST,0);

				startName = item.indexOf('*');
				if(startName>0)
				{
					itemName = item.substring(startName+1).trim() ;
					item = item.substring(0,startName).trim();
					// With '*', the name is everything after it, and only a second token ending in
					// "V" marks the list as variable-size. Its count is read without the V and without
					// a leading '[', so "[3V" and "3V" both give 3.
					if(item.length()>1)
					{
						StringTokenizer tokens=new StringTokenizer(item," \t");
						if(tokens.countTokens()>1)
						{
							String token=tokens.nextToken();
							token=tokens.nextToken();
							if(token.endsWith("V"))
							{
								secsItem.IsVariableSize(true);
								itemCount = Integer.parseInt(token.substring(token.startsWith("[") ? 1 : 0,token.length()-1));
							}
						}	
					}
				}
				else
				{
					// Without '*', the tag needs at least three tokens for anything to be read. A
					// second token of digits followed by V, such as "L 3V rows", gives a variable
					// list with count 3, and the third token is the name; "L [2] rows" just gives
					// the name "rows". Here the count must be plain digits before the V.
					itemName="";
					StringTokenizer tokens=new StringTokenizer(item," \t\r\n");
					if(tokens.countTokens()>2)
					{
						String token ;
						int i=0;
						while(tokens.hasMoreTokens())
						{
							token=tokens.nextToken();
							if(i==1)
							{
								if(token.endsWith("V"))
								{
									secsItem.IsVariableSize(true);
									itemCount = Integer.parseInt(token.substring(0,token.length()-1));
								}
							}
							else
							{
								if(i==2) itemName=token;
							}
							i++;
						}
					}
				}

				// The list is attached before its children are read, so children parsed by the
				// recursive call land under it in text order.
				secsItem.Name(itemName);
				Item.Add(secsItem);

				if(ch=='<')
				{
					// Stepping back one character lets the recursive call find the child's '<' as
					// its first delimiter.
					offset--;
					int result = Parse(msg, secsItem);
					// A variable-size list repeats its first child. With count 3 and a first child
					// named "row" the children are row, row1 and row2, each extra one a Clone of
					// the first; an unnamed first child gives unnamed copies.
					if(secsItem.IsVariableSize())
					{
						SECSItem nestedItem=secsItem.Item(0);
						String nestedItemName=nestedItem.Name();
						for(int i=1;i<itemCount;i++)
						{	
							SECSItem clonedItem = nestedItem.Clone();
							if(nestedItemName.length()>0) clonedItem.Name(nestedItemName+Integer.toString(i));
							secsItem.Add(clonedItem);
						}
					}
					// ActiveSize is set to the final child count, which ToSml, ToXml,
					// GetDataLength and Build use as the number of children to emit.
					secsItem.ActiveSize(secsItem.Items().size());
					// 0 means a '.' was reached inside the child list, so this level stops too.
					if(result==0) return 0;
				}
				// A list tag closed by '>' with no children resumes the loop just after that '>'.
				continue;

			default:

				while((ch = msg.charAt(offset++)) !='>'); //read SECSItem value

          	    // A data item's text is everything up to its '>', such as "A 'hi'", so its value
          	    // cannot itself contain '>'.
          	    item = msg.substring(itemStart,offset-1).trim(); //read out the item
				itemStart=offset;
				
				while((ch = msg.charAt(offset++)) !='>'&&ch !='<'&&ch !='.'); //readout the item comments
				// The text after the item's '>' and before the next '<', '>' or '.' is its
				// comment, from which NewSECSItem takes a name after '*'. A '.' inside that text
				// ends the message.
				itemName = msg.substring(itemStart,offset-1);
                // NewSECSItem returns null for an unknown type, and such an item is left out.
                SECSItem dataItem = NewSECSItem(item,itemName);
                if(dataItem!=null)
                	Item.Add(dataItem);
				
				if(ch=='.') return 0;
				if(ch=='>') return offset;
				// A '<' starts the next sibling, so the offset steps back onto it for the next
				// pass.
				offset--;
			}
		}

		return offset;
	}

	/**
	 * Builds one data item from its tag text, such as "A 'hi'", "U2 [2] 1 2" or "F4 -1.5", and
	 * from the comment text after its '>'. The type is the text up to the first whitespace,
	 * upper-cased and matched against the fixed names below; any other type returns null. Quoted
	 * values lose their quotes, while unquoted values keep the rest of the text trimmed, with CR
	 * and LF turned into spaces.
	 */
	private SECSItem NewSECSItem(String item, String itemComment)
	{
		SECSItem secsItem = null;
		String   itemName = "";
		String   itemValue="";
		int      index = 0;
		char     ch;
		int      valueIndex;
		int      secsItemType = -1;

		int length = itemComment.length();

			// item name follows '*' in the comment
			index = itemComment.indexOf('*');
			// The name starts right after '*' and ends at the first CR or LF, trimmed, so "
			// *temp\r\n" gives "temp", and spaces inside a name are kept. The '*' must be followed
			// by at least one character, or charAt runs past the end.
			if(index >= 0)
			{
				while(((ch=itemComment.charAt(index++))==' '||ch=='\t'||ch=='\r'||ch=='\n')&&index<length);
				valueIndex=index;
				while((ch=itemComment.charAt(index++))!='\r'&&ch!='\n'&&index<length);
				itemName = itemComment.substring(valueIndex,index).trim();
			}

		length=item.length();
		index=0;
		String    itemType;
		while((ch=item.charAt(index++))!=' '&&ch!='\t'&&ch!='\r'&&ch!='\n'&&index<length);
		// index ends one past the first whitespace, so the type is item.substring(0, index-1).
		// With no whitespace, as in "A" or "U2", the whole text is the type and the value stays
		// empty.
		if(index<length)
		{
			itemType=item.substring(0,index-1) ;
			// ch is the first character after the separating space and decides how the value is
			// read; the examples below use a single space there.
			ch=item.charAt(index) ;
			while((index<length)&&((ch==' ')||(ch=='\t')||(ch=='\r')||(ch=='\n')))
				ch=item.charAt(index++) ;
			switch(ch)
			{
				// Quoted value: the text between this quote and the next, so "A 'hi'" gives hi.
				case '\'':
					valueIndex=index+1;
					index = item.indexOf('\'', valueIndex);
					itemValue = item.substring(valueIndex,index);
					break;
				case '>':
					break;
				// Bracketed count: the count is skipped and the value read after the ']', so "U2
				// [2] 1 2" gives "1 2" and "A [5] 'hello'" gives hello; the count itself is not
				// kept.
				case '[':
					index=item.indexOf(']',index);
					index++;
					ch=item.charAt(index++);
					while((index<length)&&((ch==' ')||(ch=='\t')||(ch=='\r')||(ch=='\n')))
						ch=item.charAt(index++) ;
					if(ch=='\'')
					{
						valueIndex=index;
						index = item.indexOf('\'', valueIndex);
						itemValue = item.substring(valueIndex,index);
					}
					else
					{
						valueIndex=index-1;
						itemValue=item.substring(valueIndex).replace('\r',' ').replace('\n',' ').trim();
					}
					break;
				// A leading digit takes the rest of the text from the separating space on,
				// trimmed, so "U1 5 6" gives "5 6".
				case '0':
				case '1':
				case '2':
				case '3':
				case '4':
				case '5':
				case '6':
				case '7':
				case '8':
				case '9':
					if(index<length)
					{
						while((index<length)&&((ch==' ')||(ch=='\t')||(ch=='\r')||(ch=='\n')))
							ch=item.charAt(index++) ;
						valueIndex=index-1;
						if(ch=='\'' || ch=='+' || ch=='-' || ch=='&' || (ch>='0' && ch<='9'))
						{
							itemValue=item.substring(valueIndex).trim();
						}
						else
						{
							while((index<length)&&(ch!=' '&&ch!='\t'&&ch!='\r'&&ch!='\n'))
								ch=item.charAt(index++);
							 itemName = item.substring(valueIndex,index-1);
							while((index<length)&&((ch==' ')||(ch=='\t')||(ch=='\r')||(ch=='\n')))
								ch=item.charAt(index++) ;
							if(ch=='\'')
							{
								valueIndex=index;
								index = item.indexOf('\'', valueIndex);
								itemValue = item.substring(valueIndex,index);
							}
							else
							{
								itemValue=item.substring(index-1).trim();
							}
						}
					}
					else
					{
						valueIndex=index;
						itemValue=item.substring(valueIndex,index);
						if(itemValue.startsWith("'")) itemValue=item.substring(1,itemValue.length()-1);
						if(itemValue.startsWith("'"))
						{
							valueIndex=index;
							index = item.indexOf('\'', valueIndex);
							itemValue = item.substring(valueIndex,index);
						}
						else
							itemValue=item.substring(valueIndex).trim();
					}
					break;
				// Anything else, such as a sign or a letter, also takes the rest of the text: "F4
				// -1.5" gives "-1.5" and "BOOLEAN T" gives T.
				default:
					if(index<length) valueIndex=index-1;
					else valueIndex=index;
					itemValue=item.substring(valueIndex).replace('\r',' ').replace('\n',' ').trim();
			}
		}
		else
			itemType = item.substring(0,index);

		// Type names match case-insensitively, so "u2" and "U2" are the same. L is not among them,
		// because Parse handles lists.
		itemType=itemType.toUpperCase();

		if (itemType.compareTo("A") == 0)
			secsItemType = ItemDataType.ASCII;
		else if (itemType.compareTo("B") == 0)
			secsItemType = ItemDataType.BINARY;
		else if (itemType.compareTo("BOOLEAN") == 0)
			secsItemType = ItemDataType.BOOLEAN;
		else if (itemType.compareTo("I1") == 0)
			secsItemType = ItemDataType.I1;
		else if (itemType.compareTo("I2") == 0)
			secsItemType = ItemDataType.I2;
		else if (itemType.compareTo("I4") == 0)
			secsItemType = ItemDataType.I4;
		else if (itemType.compareTo("I8") == 0)
			secsItemType = ItemDataType.I8;
		else if (itemType.compareTo("U1") == 0)
			secsItemType = ItemDataType.U1;
		else if (itemType.compareTo("U2") == 0)
			secsItemType = ItemDataType.U2;
		else if (itemType.compareTo("U4") == 0)
			secsItemType = ItemDataType.U4;
		else if (itemType.compareTo("U8") == 0)
			secsItemType = ItemDataType.U8;
		else if (itemType.compareTo("F4") == 0)
			secsItemType = ItemDataType.F4;
		else if (itemType.compareTo("F8") == 0)
			secsItemType = ItemDataType.F8;
		else if (itemType.compareTo("JIS") == 0)
			secsItemType = ItemDataType.JIS;

		// Parse cuts an item at its first '>', so inside ASCII values the sequences %(% and %)%
		// stand for '<' and '>' and are turned back here.
		if (secsItemType == ItemDataType.ASCII&&itemValue!=null) itemValue = itemValue.replaceAll("[%][(][%]", "<").replaceAll("[%][)][%]", ">");
		// secsItemType stays -1 for an unmatched name, and then null is returned.
		if (secsItemType != -1) secsItem = new SECSItem(itemName, secsItemType, itemValue);

		return secsItem;
	}

	/**
	 * Sums the encoded sizes of all top-level items, not only an active count. Build uses the sum
	 * for its buffer size, and ToXml and ToSml use it for capacity guesses.
	 */
	private int GetDataLength() 
	{
		int dataLength = 0;

		if (m_SecsItem.Items().size() > 0) 
		{
			for (int i = 0; i < m_SecsItem.Items().size(); i++) 
			{
				SECSItem dataItem = (SECSItem) (m_SecsItem.Items().get(i));
				
				dataLength += GetDataLength(dataItem);
			}
		}

		return dataLength;
	}

   	/**
   	 * Total encoded size of an item and its subtree; a list counts its first ActiveSize children.
   	 */
   	private int GetDataLength(SECSItem Item) 
	{
		int dataLength = 0;

		// A list whose Length() differs from its child count gets the child count as its length,
		// and its header is rebuilt before Size() is read.
		if (Item.ItemType() == ItemDataType.LIST && Item.Items().size() != Item.Length()) 
		{
			Item.Length(Item.Items().size());
			Item.BuildItemHeader();
		}

		dataLength += Item.Size();

		if (Item.Items().size() > 0) 
		{
			for (int i = 0; i < Item.ActiveSize(); i++) 
			{
				SECSItem dataItem = (SECSItem) (Item.Items().get(i));

				if (dataItem.ItemType() == ItemDataType.LIST) 
				{
					dataLength += GetDataLength(dataItem);
    			} 
				else dataLength += dataItem.Size();
			}
		}

		return dataLength;
	}

	/**
	 * Sets the device ID before a full Build; the overloads below likewise set the wait flag or
	 * system bytes first.
	 */
	public byte[] Build(short deviceID) 
	{
		m_DeviceID = deviceID;
		return this.Build();
	}

	public byte[] Build(short deviceID, boolean waitBit) 
	{
		m_DeviceID = deviceID;
		m_WaitBit = waitBit;
		return this.Build();
	}

	public byte[] Build(short deviceID, long transactionNumber) 
	{
		m_DeviceID = deviceID;
		m_SystemBytes = transactionNumber;
		return this.Build();
	}

	public byte[] Build(long transactionNumber) 
	{
		m_SystemBytes = transactionNumber;
		return this.Build();
	}

	/**
	 * Encodes the whole message into m_ByteMessage and returns it. m_Length serves as the write
	 * cursor: it starts just after the header and ends at the total size. Build also resets
	 * m_QueueTime to 0.
	 */
	public byte[] Build() 
	{
		m_QueueTime = 0;

		m_Length = SECSHeader.Size;
		int dataLength = GetDataLength() + SECSHeader.Size;
		
		// The buffer is reused when its size already matches, so bytes not rewritten below, such
		// as the top bit of the high device byte, keep their earlier content.
		if (m_ByteMessage == null || m_ByteMessage.length != dataLength) 
		{
			m_ByteMessage = null;
			m_ByteMessage = new byte[dataLength];
		}

		// Device ID 0x1234 puts 0x34 in the low byte and 0x12 in the high byte, ORed with the top
		// bit already there. Bit 15 of the ID lands in that same top bit.
		m_ByteMessage[SECSHeader.LowDeviceID] = (byte) (m_DeviceID & 0x00FF);
		m_ByteMessage[SECSHeader.HiDeviceID] = (byte) ((m_ByteMessage[SECSHeader.HiDeviceID] & 0x80) | (m_DeviceID >> 8 & 0x00FF));

		m_ByteMessage[SECSHeader.StreamNumber] = (byte) m_StreamNumber;
		m_ByteMessage[SECSHeader.FunctionNumber] = (byte) m_FunctionNumber;


		// With ReverseBit false the top bit is cleared. With it true the bit is left as the buffer
		// had it, which is 0 in a newly allocated buffer, so ReverseBit never sets it here.
		if (!m_ReverseBit) m_ByteMessage[SECSHeader.HiDeviceID] = (byte) (m_ByteMessage[SECSHeader.HiDeviceID] & 0x7F);

		// The stream byte's top bit ends up set only for a wait request on an odd (primary)
		// function and is cleared otherwise, so S1F2 with WaitBit true is sent without it. The -1
		// case covers negative odd values from FunctionNumber(int), and a stream above 127 shares
		// that bit.
		int l_mod = m_FunctionNumber % 2;
		if (m_WaitBit && (l_mod == 1||l_mod == -1)) m_ByteMessage[SECSHeader.StreamNumber] |= 0x80;
		else m_ByteMessage[SECSHeader.StreamNumber] = (byte) (m_ByteMessage[SECSHeader.StreamNumber] & 0x7F);

		// The system bytes go in as four bytes at SystemBytes0 through SECS.U4ToBytes.
		SECS.U4ToBytes(m_SystemBytes, m_ByteMessage, SECSHeader.SystemBytes0);

		// Items are written depth-first in tree order after the header, into the buffer that
		// GetDataLength sized above.
		if (m_SecsItem.Items().size() > 0) 
		{
			for (int i = 0; i < m_SecsItem.Items().size(); i++) 
			{
				SECSItem dataItem = (SECSItem) (m_SecsItem.Items().get(i));
				Build(dataItem);
			}
		}
		
		return m_ByteMessage;
	}

	/**
	 * Writes a list header, then its first ActiveSize children depth-first. GetData returns the
	 * bytes it wrote, which advances m_Length.
	 */
	private void Build(SECSItem Item) 
	{
		m_Length += Item.GetData(m_ByteMessage, m_Length);

		if (Item.ActiveSize() > 0) 
		{
			for (int i = 0; i < Item.ActiveSize(); i++) 
			{
				SECSItem dataItem = (SECSItem) (Item.Items().get(i));

				if (dataItem.ItemType() == ItemDataType.LIST) Build(dataItem);
				else m_Length += dataItem.GetData(m_ByteMessage, m_Length);
			}
		}
	}
	
	/**
	 * Rebuilds the item tree from the buffer. m_Offset becomes the read cursor just after the
	 * header and m_Length the end of the data, so a buffer holding only a header yields no items.
	 */
	public void Decode() 
	{
		if (m_ByteMessage != null) 
		{
			this.m_Offset = SECSHeader.Size;
			this.m_Length = m_ByteMessage.length;

			m_SecsItem.Items().clear();

			Decode(m_SecsItem);
		}
	}
	
	/**
	 * Walks the encoding with explicit stacks instead of recursion: parents holds the enclosing
	 * lists, and pendingCounts holds how many items each still expected when this level was
	 * entered. pending starts at 1, so one top-level item is read and bytes after it are not
	 * decoded. When a list's count reaches 0, or the data runs out, the list's ActiveSize is set
	 * to the children actually read and the enclosing level resumes, so a truncated message still
	 * gets sizes set while unwinding.
	 */
	private void Decode(SECSItem itemRoot) 
	{
		ArrayList parents = new ArrayList();
		ArrayList pendingCounts = new ArrayList();
		SECSItem parent = itemRoot;
		int pending = 1;

		while (true)
		{
			if (pending == 0 || this.m_Offset >= this.m_Length)
			{
				if (parents.isEmpty()) break;

				parent.ActiveSize(parent.Items().size());
				int last = parents.size() - 1;
				parent = (SECSItem) parents.remove(last);
				pending = ((Integer) pendingCounts.remove(last)).intValue();
				continue;
			}

			pending--;

			int itemStart = this.m_Offset;
			// The format byte holds the type in its top six bits and the number of length bytes, 0
			// to 3, in its low two, so 0x41 gives type bits 0x40 and one length byte.
			int itemType = this.m_ByteMessage[this.m_Offset] & 0xFC;
			byte lengthBytes = (byte) (this.m_ByteMessage[this.m_Offset++] & 0x03);

			// If too few bytes remain for the length field, the cursor jumps to the end, which
			// unwinds all open lists and stops decoding.
			if (lengthBytes > this.m_Length - this.m_Offset)
			{
				this.m_Offset = this.m_Length;
				continue;
			}

			int itemLength = 0;

			// Length bytes are big-endian, so 0x01 0x2C gives 300.
			switch (lengthBytes)
			{
				case 1:
				itemLength = this.m_ByteMessage[this.m_Offset] & 0xFF;
				break;

				case 2:
				itemLength = ((this.m_ByteMessage[this.m_Offset] << 8) & 0xFFFF) + (this.m_ByteMessage[this.m_Offset + 1] & 0xFF);
				break;

				case 3:
				itemLength = ((this.m_ByteMessage[this.m_Offset] << 16) & 0xFFFFFF) + ((this.m_ByteMessage[this.m_Offset + 1] << 8) & 0xFFFF) + (this.m_ByteMessage[this.m_Offset + 2] & 0xFF);
				break;
			}

			this.m_Offset += lengthBytes;

			// For a list the length is its element count, not a byte count. A list with no length
			// bytes falls to the data branch with length 0.
			if (itemType == ItemDataType.LIST && lengthBytes > 0) 
			{
				SECSItem secsItemList = new SECSItem();
				secsItemList.ItemType(itemType);
				secsItemList.LengthBytes(lengthBytes);

				secsItemList.Length(itemLength);
				// A list item keeps only its format and length bytes; each child gets its own copy
				// of bytes as it is read.
				secsItemList.Copy(this.m_ByteMessage, itemStart, lengthBytes + 1);

				parent.Add(secsItemList);

				// The current level is pushed and the new list becomes the parent that expects
				// itemLength items; a list of 0 items is popped again on the next pass.
				parents.add(parent);
				pendingCounts.add(Integer.valueOf(pending));
				parent = secsItemList;
				pending = itemLength;
			} 
			else 
			{
				// A data item longer than the remaining bytes stops decoding the same way.
				if (itemLength > this.m_Length - this.m_Offset)
				{
					this.m_Offset = this.m_Length;
					continue;
				}

				SECSItem secsItem = new SECSItem();
				secsItem.ItemType(itemType);
				secsItem.LengthBytes(lengthBytes);

				this.m_Offset += itemLength;

				secsItem.Length(itemLength);
				// Each data item keeps a copy of its format byte, length bytes and data,
				// itemLength + lengthBytes + 1 bytes in all, starting at itemStart.
				secsItem.Copy(this.m_ByteMessage, itemStart, itemLength + lengthBytes + 1);

				parent.Add(secsItem);
			}
		}
	}
	
	/**
	 * Adds an empty top-level list and returns it; children go in through the Write(SECSItem
	 * listItem, ...) overloads.
	 */
	public SECSItem List() 
	{
		return this.Write(ItemDataType.LIST, 0);
	}

	public SECSItem List(String listName) 
	{
		return this.Write(listName, ItemDataType.LIST, 0);
	}

	/**
	 * Write overloads without a list argument add at the top level through the root's Add and
	 * return what Add returns. Nothing here updates the encoded buffer, so Build is needed before
	 * the bytes reflect the change.
	 */
	public SECSItem Write(SECSItem secsItem) 
	{
		return m_SecsItem.Add(secsItem);
	}

	public SECSItem Write(String itemName, SECSItem secsItem) 
	{
		return m_SecsItem.Add(itemName, secsItem);
	}

	public SECSItem Write(int itemType, boolean value) 
	{
		return m_SecsItem.Add(itemType, value);
	}

	public SECSItem Write(int itemType, byte value) 
	{
		return m_SecsItem.Add(itemType, value);
	}

	public SECSItem Write(int itemType, short value) 
	{
		return m_SecsItem.Add(itemType, value);
	}

	public SECSItem Write(int itemType, int value) 
	{
		return m_SecsItem.Add(itemType, value);
	}

	public SECSItem Write(int itemType, long value) 
	{
		return m_SecsItem.Add(itemType, value);
	}

	public SECSItem Write(int itemType, float value) 
	{
		return m_SecsItem.Add(itemType, value);
	}

	public SECSItem Write(int itemType, double value) 
	{
		return m_SecsItem.Add(itemType, value);
	}

	public SECSItem Write(int itemType, String value) 
	{
		return m_SecsItem.Add(itemType, value);
	}

	public SECSItem Write(int itemType, String[] value) 
	{
		return m_SecsItem.Add(itemType,value);
	}
	
	public SECSItem Write(int itemType, boolean[] value) 
	{
		return m_SecsItem.Add(itemType, value);
	}

	public SECSItem Write(int itemType, byte[] value) 
	{
		return m_SecsItem.Add(itemType, value);
	}

	public SECSItem Write(int itemType, short[] value) 
	{
		return m_SecsItem.Add(itemType, value);
	}

	public SECSItem Write(int itemType, int[] value) 
	{
		return m_SecsItem.Add(itemType, value);
	}

	public SECSItem Write(int itemType, long[] value) 
	{
		return m_SecsItem.Add(itemType, value);
	}

	public SECSItem Write(int itemType, float[] value) 
	{
		return m_SecsItem.Add(itemType, value);
	}

	public SECSItem Write(int itemType, double[] value) 
	{
		return m_SecsItem.Add(itemType, value);
	}

	public SECSItem Write(String itemName, int itemType, boolean value) 
	{
		return m_SecsItem.Add(itemName, itemType, value);
	}

	public SECSItem Write(String itemName, int itemType, byte value) 
	{
		return m_SecsItem.Add(itemName, itemType, value);
	}

	public SECSItem Write(String itemName, int itemType, short value) 
	{
		return m_SecsItem.Add(itemName, itemType, value);
	}

	public SECSItem Write(String itemName, int itemType, int value) 
	{
		return m_SecsItem.Add(itemName, itemType, value);
	}

	public SECSItem Write(String itemName, int itemType, long value) 
	{
		return m_SecsItem.Add(itemName, itemType, value);
	}

	public SECSItem Write(String itemName, int itemType, float value) 
	{
		return m_SecsItem.Add(itemName, itemType, value);
	}

	public SECSItem Write(String itemName, int itemType, double value) 
	{
		return m_SecsItem.Add(itemName, itemType, value);
	}

	public SECSItem Write(String itemName, int itemType, String value) 
	{
		return m_SecsItem.Add(itemName, itemType, value);
	}

	public SECSItem Write(String itemName, int itemType, boolean[] value) 
	{
		return m_SecsItem.Add(itemName, itemType, value);
	}

	public SECSItem Write(String itemName, int itemType, byte[] value) 
	{
		return m_SecsItem.Add(itemName, itemType, value);
	}

	public SECSItem Write(String itemName, int itemType, short[] value) 
	{
		return m_SecsItem.Add(itemName, itemType, value);
	}

	public SECSItem Write(String itemName, int itemType, int[] value) 
	{
		return m_SecsItem.Add(itemName, itemType, value);
	}

	public SECSItem Write(String itemName, int itemType, long[] value) 
	{
		return m_SecsItem.Add(itemName, itemType, value);
	}

	public SECSItem Write(String itemName, int itemType, String[] value) 
	{
		return m_SecsItem.Add(itemName, itemType, value);
	}

	public SECSItem Write(String itemName, int itemType, float[] value) 
	{
		return m_SecsItem.Add(itemName, itemType, value);
	}

	public SECSItem Write(String itemName, int itemType, double[] value) 
	{
		return m_SecsItem.Add(itemName, itemType, value);
	}

	/**
	 * Overloads that take listItem add under it only when it is non-null and of type LIST;
	 * otherwise nothing is added and null is returned.
	 */
	public SECSItem Write(SECSItem listItem, SECSItem secsItem) 
	{
		if (listItem != null && listItem.ItemType() == ItemDataType.LIST) 
		{
			return listItem.Add(secsItem);
		}

		return null;
	}

	public SECSItem Write(SECSItem listItem, String itemName, SECSItem secsItem) 
	{
		if (listItem != null && listItem.ItemType() == ItemDataType.LIST) 
		{
			// The name is set on secsItem itself before it is added, and only when listItem is a
			// list.
			secsItem.Name(itemName);
			return listItem.Add(secsItem);
		}

		return null;
	}

	public SECSItem Write(SECSItem listItem, int itemType, boolean value) 
	{
		if (listItem != null && listItem.ItemType() == ItemDataType.LIST) 
		{
			return listItem.Add(itemType, value);
		}

		return null;
	}

	public SECSItem Write(SECSItem listItem, int itemType, byte value) 
	{
		if (listItem != null && listItem.ItemType() == ItemDataType.LIST) 
		{
			return listItem.Add(itemType, value);
		}

		return null;
	}

	public SECSItem Write(SECSItem listItem, int itemType, short value) 
	{
		if (listItem != null && listItem.ItemType() == ItemDataType.LIST) 
		{
			return listItem.Add(itemType, value);
		}

		return null;
	}

	public SECSItem Write(SECSItem listItem, int itemType, int value) 
	{
		if (listItem != null && listItem.ItemType() == ItemDataType.LIST) 
		{
			return listItem.Add(itemType, value);
		}

		return null;
	}

	public SECSItem Write(SECSItem listItem, int itemType, long value) 
	{
		if (listItem != null && listItem.ItemType() == ItemDataType.LIST) 
		{
			return listItem.Add(itemType, value);
		}

		return null;
	}

	public SECSItem Write(SECSItem listItem, int itemType, float value) 
	{
		if (listItem != null && listItem.ItemType() == ItemDataType.LIST) 
		{
			return listItem.Add(itemType, value);
		}

		return null;
	}

	public SECSItem Write(SECSItem listItem, int itemType, double value) 
	{
		if (listItem != null && listItem.ItemType() == ItemDataType.LIST) 
		{
			return listItem.Add(itemType, value);
		}

		return null;
	}

	public SECSItem Write(SECSItem listItem, int itemType, String value) 
	{
		if (listItem != null && listItem.ItemType() == ItemDataType.LIST) 
		{
			return listItem.Add(itemType, value);
		}

		return null;
	}

	public SECSItem Write(SECSItem listItem, int itemType, boolean[] value) 
	{
		if (listItem != null && listItem.ItemType() == ItemDataType.LIST) 
		{
			return listItem.Add(itemType, value);
		}

		return null;
	}

	public SECSItem Write(SECSItem listItem, int itemType, byte[] value) 
	{
		if (listItem != null && listItem.ItemType() == ItemDataType.LIST) 
		{
			return listItem.Add(itemType, value);
		}

		return null;
	}

	public SECSItem Write(SECSItem listItem, int itemType, short[] value) 
	{
		if (listItem != null && listItem.ItemType() == ItemDataType.LIST) 
		{
			return listItem.Add(itemType, value);
		}

		return null;
	}

	public SECSItem Write(SECSItem listItem, int itemType, int[] value) 
	{
		if (listItem != null && listItem.ItemType() == ItemDataType.LIST) 
		{
			return listItem.Add(itemType, value);
		}

		return null;
	}

	public SECSItem Write(SECSItem listItem, int itemType, long[] value) 
	{
		if (listItem != null && listItem.ItemType() == ItemDataType.LIST) 
		{
			return listItem.Add(itemType, value);
		}

		return null;
	}

	public SECSItem Write(SECSItem listItem, int itemType, String[] value) 
	{
		if (listItem != null && listItem.ItemType() == ItemDataType.LIST) 
		{
			return listItem.Add(itemType, value);
		}

		return null;
	}

	public SECSItem Write(SECSItem listItem, int itemType, float[] value) 
	{
		if (listItem != null && listItem.ItemType() == ItemDataType.LIST) 
		{
			return listItem.Add(itemType, value);
		}

		return null;
	}

	public SECSItem Write(SECSItem listItem, int itemType, double[] value) 
	{
		if (listItem != null && listItem.ItemType() == ItemDataType.LIST) 
		{
			return listItem.Add(itemType, value);
		}
		return null;
	}

	public SECSItem Write(SECSItem listItem, 
				String itemName, int itemType, boolean value) 
	{
		if (listItem != null && listItem.ItemType() == ItemDataType.LIST) 
		{
			return listItem.Add(itemName, itemType, value);
		}

		return null;
	}

	public SECSItem Write(SECSItem listItem, 
				String itemName, int itemType, byte value) 
	{
		if (listItem != null && listItem.ItemType() == ItemDataType.LIST) 
		{
			return listItem.Add(itemName, itemType, value);
		}

		return null;
	}

	public SECSItem Write(SECSItem listItem, 
				String itemName, int itemType, short value) 
	{
		if (listItem != null && listItem.ItemType() == ItemDataType.LIST) 
		{
			return listItem.Add(itemName, itemType, value);
		}

		return null;
	}

	public SECSItem Write(SECSItem listItem, 
				String itemName, int itemType, int value) 
	{
		if (listItem != null && listItem.ItemType() == ItemDataType.LIST) 
		{
			return listItem.Add(itemName, itemType, value);
		}

		return null;
	}

	public SECSItem Write(SECSItem listItem, 
				String itemName, int itemType, long value) 
	{
		if (listItem != null && listItem.ItemType() == ItemDataType.LIST) 
		{
			return listItem.Add(itemName, itemType, value);
		}

		return null;
	}

	public SECSItem Write(SECSItem listItem, 
				String itemName, int itemType, float value) 
	{
		if (listItem != null && listItem.ItemType() == ItemDataType.LIST) 
		{
			return listItem.Add(itemName, itemType, value);
		}

		return null;
	}

	public SECSItem Write(SECSItem listItem, 
				String itemName, int itemType, double value) 
	{
		if (listItem != null && listItem.ItemType() == ItemDataType.LIST) 
		{
			return listItem.Add(itemName, itemType, value);
		}

		return null;
	}

	public SECSItem Write(SECSItem listItem, 
				String itemName, int itemType, String value) 
	{
		if (listItem != null && listItem.ItemType() == ItemDataType.LIST) 
		{
			return listItem.Add(itemName, itemType, value);
		}

		return null;
	}

	public SECSItem Write(SECSItem listItem, 
				String itemName, int itemType, boolean[] value) 
	{
		if (listItem != null && listItem.ItemType() == ItemDataType.LIST) 
		{
			return listItem.Add(itemName, itemType, value);
		}

		return null;
	}

	public SECSItem Write(SECSItem listItem, 
				String itemName, int itemType, byte[] value) 
	{
		if (listItem != null && listItem.ItemType() == ItemDataType.LIST) 
		{
			return listItem.Add(itemName, itemType, value);
		}

		return null;
	}

	public SECSItem Write(SECSItem listItem, 
				String itemName, int itemType, short[] value) 
	{
		if (listItem != null && listItem.ItemType() == ItemDataType.LIST) 
		{
			return listItem.Add(itemName, itemType, value);
		}

		return null;
	}

	public SECSItem Write(SECSItem listItem, 
				String itemName, int itemType, int[] value) 
	{
		if (listItem != null && listItem.ItemType() == ItemDataType.LIST) 
		{
			return listItem.Add(itemName, itemType, value);
		}

		return null;
	}

	public SECSItem Write(SECSItem listItem, 
				String itemName, int itemType, long[] value) 
	{
		if (listItem != null && listItem.ItemType() == ItemDataType.LIST) 
		{
			return listItem.Add(itemName, itemType, value);
		}

		return null;
	}

	public SECSItem Write(SECSItem listItem, 
				String itemName, int itemType, String[] value) 
	{
		if (listItem != null && listItem.ItemType() == ItemDataType.LIST) 
		{
			return listItem.Add(itemName, itemType, value);
		}

		return null;
	}

	public SECSItem Write(SECSItem listItem, 
				String itemName, int itemType, float[] value) 
	{
		if (listItem != null && listItem.ItemType() == ItemDataType.LIST) 
		{
			return listItem.Add(itemName, itemType, value);
		}

		return null;
	}

	public SECSItem Write(SECSItem listItem, 
				String itemName, int itemType, double[] value) 
	{
		if (listItem != null && listItem.ItemType() == ItemDataType.LIST) 
		{
			return listItem.Add(itemName, itemType, value);
		}

		return null;
	}
	
	/**
	 * Returns the top-level item at Index, or null when Index is outside 0..size-1.
	 */
	public SECSItem Item(int Index) 
	{
		SECSItem secsItem = null;

		if(Index >= 0 && Index < m_SecsItem.Items().size())
			secsItem = (SECSItem)(m_SecsItem.Items().get(Index));

		return secsItem;
	}	

	/**
	 * Returns the child of listItem at Index, or null when listItem is null, not a list, or Index
	 * is out of range.
	 */
	public SECSItem Item(SECSItem listItem, int Index) 
	{
		SECSItem secsItem = null;

		if(listItem != null && listItem.ItemType() == ItemDataType.LIST && Index >= 0 && Index < listItem.Items().size())
			secsItem = (SECSItem)(listItem.Items().get(Index));	

		return secsItem;
	}	

	/**
	 * Follows path from the root, one index per level, so {0, 2} is the third child of the first
	 * top-level item. An empty path returns the root itself, a null path returns null, and any
	 * index out of range at its level returns null.
	 */
	public SECSItem Item(int[] path) 
	{
		SECSItem item = null;

		if (path != null) 
		{
			int i = 0;
			int depth = path.length;

			item = m_SecsItem;

			for (i = 0; i < depth; i++) 
			{
				if(path[i] < 0 || path[i] >= item.Items().size()) return null;
				item = (SECSItem)(item.Items().get(path[i]));
			}
		}

		return item;
	}	

	/**
	 * Resolves a name, which may be dotted. Without a dot, or with one only at position 0, the
	 * whole text is searched for depth-first under the root. With dots, each part moves one level:
	 * a part that parses as a short is a child index, so "Rows.2" is the third child of the item
	 * named Rows, and any other part is searched for in the current subtree. A null or empty name
	 * returns the root, and a failed step returns null.
	 */
	public SECSItem Item(String itemName)
	{
		int index ;

		SECSItem secsItem = m_SecsItem;
		String name;

		if(itemName != null && itemName.length() > 0)
		{
			if ((index=itemName.indexOf(".")) > 0) 
			{
				StringTokenizer itemNames = new StringTokenizer(itemName, ".");

				while (itemNames.hasMoreTokens())
				{
					name = itemNames.nextToken();

					try 
					{
						// Values outside the short range fail parseShort and are looked up as
						// names instead.
						index = Short.parseShort(name);
						secsItem = this.Item(secsItem, index);
					} 
					catch (Exception ex) 
					{
						secsItem = Read(name, name.hashCode(), secsItem);
					}

					if (secsItem == null) break;
				}
			}
			else
				secsItem = Read(itemName, itemName.hashCode(), secsItem);
		}

		return secsItem;
	}

	/**
	 * Depth-first search that tests itemRoot first, then its children in order, descending into
	 * lists. It returns the first match, or null when none matches or the name is empty. A match
	 * needs the item's GetHashCode() to equal the query's String.hashCode() and the names to be
	 * equal ignoring case.
	 */
	private SECSItem Read(String itemName, int hashValue, SECSItem itemRoot) 
	{
		SECSItem secsItem = null;

		if(itemName.length() > 0)
		{
			if (hashValue == itemRoot.GetHashCode() && itemName.compareToIgnoreCase(itemRoot.Name()) == 0) 
				secsItem = itemRoot;
			else 
			{
				if (itemRoot.Items().size() > 0) 
				{
					for (int i = 0; i < itemRoot.Items().size(); i++) 
					{
						SECSItem dataItem = (SECSItem) itemRoot.Items().get(i);

						if (dataItem.ItemType() == ItemDataType.LIST) 
						{
							secsItem = this.Read(itemName, hashValue, dataItem);                         
							if (secsItem != null) return secsItem;
						} 
						else 
						{
							if (hashValue == dataItem.GetHashCode() && itemName.compareToIgnoreCase(dataItem.Name()) == 0) 
							{
								secsItem = dataItem;
								break;
							}
						}
					}
				}
			}
		}
		
		return secsItem;
	}

	/**
	 * Works like Item(String) but starts from listItem, and a name without dots may also be a
	 * plain index, so "1" is listItem's second child when listItem is a list. An empty name
	 * returns listItem itself, and itemName must not be null.
	 */
	public SECSItem Item(SECSItem listItem, String itemName) 
	{
		int index;

		SECSItem secsItem = listItem;

		if(itemName.length() > 0)
		{
			if ((index=itemName.indexOf(".")) > 0) 
			{
				StringTokenizer itemNames = new StringTokenizer(itemName, ".");

				while (itemNames.hasMoreTokens()) 
				{
					String name = itemNames.nextToken();

					try 
					{
					         index = Short.parseShort(name);
						 secsItem = this.Item(secsItem, index);
					} 
					catch (Exception ex) 
					{
							secsItem = this.Read(name, name.hashCode(), secsItem);
					}
					if (secsItem == null) break;
				}
			}
			else 
			{
				try 
				{
					index = Short.parseShort(itemName);
					secsItem = this.Item(secsItem, index);
				} 
				catch (Exception ex) 
				{
					secsItem = this.Read(itemName,itemName.hashCode(), listItem);
				}
			}
		}
		
		return secsItem;
	}	

	/**
	 * Uses the pattern's stored path when it has one. Otherwise it looks up the pattern's name,
	 * stores the found item's GetPath() in the pattern and resolves that path. Later calls with
	 * the same pattern, on any message, then go by position alone; null is returned when the name
	 * is not found.
	 */
	public SECSItem Item(SECSItem pattern) throws CloneNotSupportedException
	{
		SECSItem item = null;
		if (pattern != null)
		{
			if (pattern.Path() != null) 
			{
				item = this.Item(pattern.Path());
			}
			else if (pattern.Name().length() > 0) 
			{
				item = this.Item(pattern.Name());
				if(item!=null)
				{
					pattern.Path(item.GetPath());
					item = this.Item(pattern.Path());
				}
			}
		}

		return item;
	}	

	/**
	 * Finds the top-level item at Index and sets its value. It returns null and sets nothing when
	 * no item is there, and the buffer is not rebuilt.
	 */
	public SECSItem Item(int Index, boolean value) 
	{
		SECSItem item = this.Item(Index);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(int Index, byte value) 
	{
		SECSItem item = this.Item(Index);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(int Index, short value) 
	{
		SECSItem item = this.Item(Index);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(int Index, int value) 
	{
		SECSItem item = this.Item(Index);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(int Index, long value) 
	{
		SECSItem item = this.Item(Index);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(int Index, float value) 
	{
		SECSItem item = this.Item(Index);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(int Index, double value) 
	{
		SECSItem item = this.Item(Index);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(int Index, String value) 
	{
		SECSItem item = this.Item(Index);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(int Index, boolean[] value) 
	{
		SECSItem item = this.Item(Index);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(int Index, byte[] value) 
	{
		SECSItem item = this.Item(Index);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(int Index, short[] value) 
	{
		SECSItem item = this.Item(Index);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(int Index, int[] value) 
	{
		SECSItem item = this.Item(Index);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(int Index, long[] value) 
	{
		SECSItem item = this.Item(Index);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(int Index, float[] value) 
	{
		SECSItem item = this.Item(Index);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(int Index, double[] value) 
	{
		SECSItem item = this.Item(Index);
		if (item != null) item.Value(value);
		return item;
	}

	/**
	 * Same as the setters above, for the child at Index of listItem.
	 */
	public SECSItem Item(SECSItem listItem, int Index, boolean value) 
	{
		SECSItem item = this.Item(listItem, Index);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(SECSItem listItem, int Index, byte value) 
	{
		SECSItem item = this.Item(listItem, Index);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(SECSItem listItem, int Index, short value) 
	{
		SECSItem item = this.Item(listItem, Index);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(SECSItem listItem, int Index, int value) 
	{
		SECSItem item = this.Item(listItem, Index);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(SECSItem listItem, int Index, long value) 
	{
		SECSItem item = this.Item(listItem, Index);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(SECSItem listItem, int Index, float value) 
	{
		SECSItem item = this.Item(listItem, Index);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(SECSItem listItem, int Index, double value) 
	{
		SECSItem item = this.Item(listItem, Index);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(SECSItem listItem, int Index, String value) 
	{
		SECSItem item = this.Item(listItem, Index);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(SECSItem listItem, int Index, boolean[] value) 
	{
		SECSItem item = this.Item(listItem, Index);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(SECSItem listItem, int Index, byte[] value) 
	{
		SECSItem item = this.Item(listItem, Index);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(SECSItem listItem, int Index, short[] value) 
	{
		SECSItem item = this.Item(listItem, Index);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(SECSItem listItem, int Index, int[] value) 
	{
		SECSItem item = this.Item(listItem, Index);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(SECSItem listItem, int Index, long[] value) 
	{
		SECSItem item = this.Item(listItem, Index);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(SECSItem listItem, int Index, String[] value) 
	{
		SECSItem item = this.Item(listItem, Index);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(SECSItem listItem, int Index, float[] value) 
	{
		SECSItem item = this.Item(listItem, Index);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(SECSItem listItem, int Index, double[] value) 
	{
		SECSItem item = this.Item(listItem, Index);
		if (item != null) item.Value(value);
		return item;
	}

	/**
	 * Same as the setters above, for the item at path from the root.
	 */
	public SECSItem Item(int[] path, boolean value) 
	{
		SECSItem item = this.Item(path);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(int[] path, byte value) 
	{
		SECSItem item = this.Item(path);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(int[] path, short value) 
	{
		SECSItem item = this.Item(path);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(int[] path, int value) 
	{
		SECSItem item = this.Item(path);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(int[] path, long value) 
	{
		SECSItem item = this.Item(path);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(int[] path, float value) 
	{
		SECSItem item = this.Item(path);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(int[] path, double value) 
	{
		SECSItem item = this.Item(path);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(int[] path, String value) 
	{
		SECSItem item = this.Item(path);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(int[] path, boolean[] value) 
	{
		SECSItem item = this.Item(path);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(int[] path, byte[] value) 
	{
		SECSItem item = this.Item(path);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(int[] path, short[] value) 
	{
		SECSItem item = this.Item(path);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(int[] path, int[] value) 
	{
		SECSItem item = this.Item(path);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(int[] path, long[] value) 
	{
		SECSItem item = this.Item(path);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(int[] path, float[] value) 
	{
		SECSItem item = this.Item(path);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(int[] path, double[] value) 
	{
		SECSItem item = this.Item(path);
		if (item != null) item.Value(value);
		return item;
	}

	/**
	 * Same as the setters above, for the item found by Item(String), either by a dotted name or by
	 * a depth-first search.
	 */
	public SECSItem Item(String itemName, boolean value) 
	{
		SECSItem item = this.Item(itemName);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(String itemName, byte value) 
	{
		SECSItem item = this.Item(itemName);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(String itemName, short value) 
	{
		SECSItem item = this.Item(itemName);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(String itemName, int value) 
	{
		SECSItem item = this.Item(itemName);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(String itemName, long value) 
	{
		SECSItem item = this.Item(itemName);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(String itemName, float value) 
	{
		SECSItem item = this.Item(itemName);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(String itemName, double value) 
	{
		SECSItem item = this.Item(itemName);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(String itemName, String value) 
	{
		SECSItem item = this.Item(itemName);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(String itemName, boolean[] value) 
	{
		SECSItem item = this.Item(itemName);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(String itemName, byte[] value) 
	{
		SECSItem item = this.Item(itemName);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(String itemName, short[] value) 
	{
		SECSItem item = this.Item(itemName);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(String itemName, int[] value) 
	{
		SECSItem item = this.Item(itemName);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(String itemName, long[] value) 
	{
		SECSItem item = this.Item(itemName);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(String itemName, String[] value) 
	{
		SECSItem item = this.Item(itemName);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(String itemName, float[] value) 
	{
		SECSItem item = this.Item(itemName);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(String itemName, double[] value) 
	{
		SECSItem item = this.Item(itemName);
		if (item != null) item.Value(value);
		return item;
	}

	/**
	 * Same as the setters above, for the item found under listItem by Item(SECSItem, String).
	 */
	public SECSItem Item(SECSItem listItem, String itemName, boolean value) 
	{
		SECSItem item = this.Item(listItem, itemName);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(SECSItem listItem, String itemName, byte value) 
	{
		SECSItem item = this.Item(listItem, itemName);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(SECSItem listItem, String itemName, short value) 
	{
		SECSItem item = this.Item(listItem, itemName);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(SECSItem listItem, String itemName, int value) 
	{
		SECSItem item = this.Item(listItem, itemName);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(SECSItem listItem, String itemName, long value) 
	{
		SECSItem item = this.Item(listItem, itemName);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(SECSItem listItem, String itemName, float value) 
	{
		SECSItem item = this.Item(listItem, itemName);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(SECSItem listItem, String itemName, double value) 
	{
		SECSItem item = this.Item(listItem, itemName);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(SECSItem listItem, String itemName, String value) 
	{
		SECSItem item = this.Item(listItem, itemName);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(SECSItem listItem, String itemName, boolean[] value) 
	{
		SECSItem item = this.Item(listItem, itemName);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(SECSItem listItem, String itemName, byte[] value) 
	{
		SECSItem item = this.Item(listItem, itemName);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(SECSItem listItem, String itemName, short[] value) 
	{
		SECSItem item = this.Item(listItem, itemName);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(SECSItem listItem, String itemName, int[] value) 
	{
		SECSItem item = this.Item(listItem, itemName);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(SECSItem listItem, String itemName, long[] value) 
	{
		SECSItem item = this.Item(listItem, itemName);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(SECSItem listItem, String itemName, String[] value) 
	{
		SECSItem item = this.Item(listItem, itemName);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(SECSItem listItem, String itemName, float[] value) 
	{
		SECSItem item = this.Item(listItem, itemName);
		if (item != null) item.Value(value);
		return item;
	}

	public SECSItem Item(SECSItem listItem, String itemName, double[] value) 
	{
		SECSItem item = this.Item(listItem, itemName);
		if (item != null) item.Value(value);
		return item;
	}

	/**
	 * Encoded message, header followed by item bytes; null until it is built or set through Data
	 * or Header.
	 */
	protected byte[] m_ByteMessage  = null;

	/**
	 * Build's write cursor, and afterwards the encoded size; during Decode, the end of the data to
	 * read.
	 */
	protected int m_Length          = 0;
	/**
	 * Copy that Header() fills and returns.
	 */
	protected byte[] m_Header       = new byte[SECSHeader.Size];

	protected int m_DeviceID        = 0;
	protected boolean m_ReverseBit  = false;
	protected boolean m_WaitBit     = false;

	protected int m_StreamNumber    = 0;
	protected int m_FunctionNumber  = 0;
	protected long m_SystemBytes    = 0L;

	/**
	 * Read cursor for Decode.
	 */
	protected int m_Offset          = 0;

	protected boolean m_SendError   = false;
	protected long m_ArrivedTime    = 0L;

	/**
	 * Root container whose children are the top-level items.
	 */
	protected SECSItem m_SecsItem   = new SECSItem();

	protected SECSMessage m_RepliedMessage = null;

	protected String m_Name = "";
	/**
	 * Reset to 0 by every Build, and so also by ToString.
	 */
	protected int m_QueueTime = 0;

	protected Object  m_SyncEvent =  null;

	protected String m_UserData = "";
	protected String m_Tag      = "";
	protected String m_Sender   = "";

	protected String  eesTID    = "";

	/**
	 * SML parse cursor shared by Data(String) and the recursive Parse calls; 0 means no item text
	 * was found.
	 */
	protected int offset = 0;

}
