/*
 * Integer codes for item data types, with conversion to and from short text names. ToString gives
 * "X" for any unknown code, and ToInteger turns "X" or any unknown name into Any, so Any survives
 * a round trip through text. ToInteger also accepts "BOOL" as a second name for BOOLEAN. Names are
 * compared case-sensitively, and a null name throws a NullPointerException.
 */
package PrireDex.PeakPerformance.SECSParser;

public class ItemDataType 
{
    public static final short LIST = 0;

    public static final short BINARY = 32;

    public static final short BOOLEAN = 36;

    public static final short ASCII = 64;

    public static final short JIS = 68;

    public static final short I8 = 96;

    public static final short I1 = 100;

    public static final short I2 = 104;

    public static final short I4 = 112;

    public static final short F8 = 128;

    public static final short F4 = 144;

    public static final short U8 = 160;

    public static final short U1 = 164;

    public static final short U2 = 168;

    public static final short U4 = 176;

    public static final short Any = 255;

    public static final String ToString(int value)
    {
        switch (value)
        {
            case ItemDataType.LIST:
                return "L";

            case ItemDataType.ASCII:
                return "A";

            case ItemDataType.BINARY:
                return "B";

            case ItemDataType.BOOLEAN:
                return "BOOLEAN";

            case ItemDataType.I1:
                return "I1";

            case ItemDataType.I2:
                return "I2";

            case ItemDataType.I4:
                return "I4";

            case ItemDataType.I8:
                return "I8";

            case ItemDataType.U1:
                return "U1";

            case ItemDataType.U2:
                return "U2";

            case ItemDataType.U4:
                return "U4";

            case ItemDataType.U8:
                return "U8";

            case ItemDataType.F4:
                return "F4";

            case ItemDataType.F8:
                return "F8";

            case ItemDataType.JIS:
                return "JIS";

            default:
                return "X";
        }
    }

    public static final int ToInteger(String value)
    {
        if(value.equals("A"))
            return ItemDataType.ASCII;
        else if(value.equals("B"))
            return ItemDataType.BINARY;
        else if (value.equals("L"))
            return ItemDataType.LIST;
        else if (value.equals("BOOLEAN") || value.equals("BOOL"))
            return ItemDataType.BOOLEAN;
        else if (value.equals("I1"))
            return ItemDataType.I1;
        else if (value.equals("I2"))
            return ItemDataType.I2;
        else if (value.equals("I4"))
            return ItemDataType.I4;
        else if (value.equals("I8"))
            return ItemDataType.I8;
        else if (value.equals("U1"))
            return ItemDataType.U1;
        else if (value.equals("U2"))
            return ItemDataType.U2;
        else if (value.equals("U4"))
            return ItemDataType.U4;
        else if (value.equals("U8"))
            return ItemDataType.U8;
        else if (value.equals("F4"))
            return ItemDataType.F4;
        else if (value.equals("F8"))
            return ItemDataType.F8;
        else if(value.equals("JIS"))
            return ItemDataType.JIS;
        else if (value.equals("X"))
            return ItemDataType.Any;
        else
            return ItemDataType.Any;
        
    }
}
