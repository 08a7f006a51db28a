import PrireDex.PeakPerformance.SECSParser.ItemDataType;
import PrireDex.PeakPerformance.SECSParser.SECSItem;
import PrireDex.PeakPerformance.SECSParser.SECSMessage;

/**
 * Builds an S6F11 in code, encodes it, prints its hex dump, then decodes the bytes and prints the SML.
 */
public class Example {
	public static void main(String[] args) {
		SECSMessage message = new SECSMessage(6, 11, true);
		SECSItem report = message.List("Report");
		message.Write(report, "CEID", ItemDataType.U4, 1001);
		message.Write(report, "PPID", ItemDataType.ASCII, "RECIPE-1");
		message.Write(report, "Flags", ItemDataType.BINARY, new byte[] { 1, 2, 3 });

		byte[] bytes = message.Build(0x12345678L);
		System.out.println(message.ToString());

		SECSMessage decoded = new SECSMessage();
		decoded.Data(bytes);
		System.out.println(decoded.ToSml());
	}
}
