package PrireDex.PeakPerformance.SECSParser;

/**
 * Hex text of every byte value, for the dumps SECSMessage.ToString writes. Entry b is byte b as
 * two upper-case hex digits: 0x81 gives "81".
 */
public class HEX {
	public static final String[] Table = new String[256];

	static {
		for (int i = 0; i < Table.length; i++) {
			Table[i] = new StringBuffer(i < 16 ? "0" : "").append(Integer.toHexString(i).toUpperCase()).toString();
		}
	}
}
