package in.jalveria.funtoosh.misc;

/**
 * Addresses of the message server. They point at the stand-in of stubs/ on this machine (README);
 * change m_strServerUrl here to reach another server.
 */
public class Constants {

	public static String m_strServerUrl = "http://localhost:8080";
	/**
	 * These are built once, at class load; a later change to m_strServerUrl doesn't reach them.
	 */
	public static String m_strAllMessageUrl = m_strServerUrl + "/get_all_messages";
	public static String m_strSubmitUrl = m_strServerUrl + "/submit_message";
}
