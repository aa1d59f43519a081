/*
 * Sends one HTTP request with form-encoded parameters through HttpURLConnection and reads the
 * whole response as UTF-8 text. The same encoded string serves as the GET query or the POST body,
 * and the connection is opened for each call and disconnected in finally.
 */
package in.jalveria.funtoosh.misc;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

public class HTTPInterface {

	/**
	 * Sends the params URL-encoded, as the query of a GET or the body of a POST, and returns the
	 * response body; "" when the request fails.
	 */
	public String AccessDB(String strUrl, String strMethod, List<NameValuePair> params)
	{
		String strResult = "";
		HttpURLConnection objConn = null;
		try
		{
			StringBuilder sbParams = new StringBuilder();
			// Each name and value is URL-encoded as UTF-8 and joined as name=value with '&';
			// ("a","x y") and ("b","1") give a=x+y&b=1.
			for (NameValuePair objPair : params)
			{
				if (sbParams.length() > 0)
					sbParams.append('&');
				sbParams.append(URLEncoder.encode(objPair.getName(), "UTF-8")).append('=').append(URLEncoder.encode(objPair.getValue(), "UTF-8"));
			}

			// The "?" is appended even with no parameters. Methods other than GET and POST send no
			// parameters at all.
			if ("GET".equals(strMethod))
				strUrl = strUrl + "?" + sbParams;

			objConn = (HttpURLConnection) new URL(strUrl).openConnection();
			objConn.setRequestMethod(strMethod);
			if ("POST".equals(strMethod))
			{
				// setDoOutput must come before getOutputStream, which sends the request with the
				// body.
				objConn.setDoOutput(true);
				objConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream objOut = objConn.getOutputStream();
				objOut.write(sbParams.toString().getBytes("UTF-8"));
				objOut.close();
			}

			BufferedReader objReader = new BufferedReader(new InputStreamReader(objConn.getInputStream(), "UTF-8"));
			StringBuilder sbResult = new StringBuilder();
			String strLine;
			// readLine strips line breaks and each line gets '\n' back, so CRLF becomes LF and a
			// non-empty body always ends with a newline.
			while ((strLine = objReader.readLine()) != null)
			{
				sbResult.append(strLine).append('\n');
			}
			objReader.close();
			strResult = sbResult.toString();
		}
		catch (Exception e)
		{
			// Any failure, including a refused connection or an error status, which makes
			// getInputStream throw, is only logged; strResult is set only after a full read, so a
			// partial body is dropped and "" returned.
			e.printStackTrace();
		}
		finally
		{
			if (objConn != null)
				objConn.disconnect();
		}
		return strResult;
	}
}
