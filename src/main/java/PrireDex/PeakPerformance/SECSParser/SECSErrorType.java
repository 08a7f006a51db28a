package PrireDex.PeakPerformance.SECSParser;

/**
 * Integer constants for the kinds of error, with values 0, 1 and 2.
 */
public class SECSErrorType {
		public static final int Exception = 0;

		public static final int System = 1;

		public static final int User = 2;
}
