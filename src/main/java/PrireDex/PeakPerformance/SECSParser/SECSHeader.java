package PrireDex.PeakPerformance.SECSParser;

/**
 * Byte offsets of named fields within a 10-byte header. Offsets 4 and 5 carry two names each, as
 * the block number halves and as PType and SType, so the caller chooses which reading applies.
 */
public class SECSHeader 
{
    public static final int HiDeviceID = 0;
    public static final int LowDeviceID = 1;
    public static final int StreamNumber = 2;
    public static final int FunctionNumber = 3;
    public static final int PType = 4;
    public static final int SType = 5;
    public static final int HiBlockNumber = 4;
    public static final int LowBlockNumber = 5;
    public static final int SystemBytes0 = 6;
    public static final int SystemBytes1 = 7;
    public static final int SystemBytes2 = 8;
    public static final int SystemBytes3 = 9;
    public static final int Size = 10;
}
