package com.dramevel.ajujitsu;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a request to the posts API and returns its JSON answer.
 * */
public class JSONParser {

	/**
	 * "GET" sends the params as the URL's query, "POST" as a form body. When the request or the
	 * parsing fails, the error is logged and an empty JSONObject is returned.
	 * */
	public JSONObject makeHttpRequest(String url, String method,
			List<NameValuePair> params) {
		try {
			StringBuilder query = new StringBuilder();
			for (NameValuePair param : params) {
				if (query.length() > 0) {
					query.append('&');
				}
				query.append(URLEncoder.encode(param.getName(), "UTF-8"))
						.append('=')
						.append(URLEncoder.encode(param.getValue(), "UTF-8"));
			}

			HttpURLConnection conn;
			if (method.equals("POST")) {
				conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded");
				OutputStream os = conn.getOutputStream();
				os.write(query.toString().getBytes("UTF-8"));
				os.close();
			} else {
				if (query.length() > 0) {
					url += "?" + query;
				}
				conn = (HttpURLConnection) new URL(url).openConnection();
			}

			BufferedReader reader = new BufferedReader(new InputStreamReader(
					conn.getInputStream(), "UTF-8"));
			StringBuilder sb = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				sb.append(line).append('\n');
			}
			reader.close();
			conn.disconnect();

			return new JSONObject(sb.toString());
		} catch (IOException e) {
			Log.e("JSON Parser", "Error requesting " + url, e);
		} catch (JSONException e) {
			Log.e("JSON Parser", "Error parsing data from " + url, e);
		}
		return new JSONObject();
	}
}
