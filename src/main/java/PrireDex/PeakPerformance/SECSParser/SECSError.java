package PrireDex.PeakPerformance.SECSParser;

/**
 * Holds an error's type code, message and source, all set once in the constructor and readable
 * through getters only.
 */
public class SECSError {
	private int		m_Type;
	private String	m_Message;
	private String	m_Source;

	public SECSError(int type,String message,String source) {
		this.m_Type    = type;
		this.m_Message = message;
		this.m_Source  = source;
	}

	public int		Type() { return m_Type; }
	public String	Message() { return m_Message; }
	public String	Source() { return m_Source; }
}
