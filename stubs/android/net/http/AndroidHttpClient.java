// Stand-in for AndroidHttpClient of Android's optional org.apache.http.legacy library:
// runs the request with HttpURLConnection and wraps the answer in httpcore classes.
package android.net.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public final class AndroidHttpClient {
	private final String userAgent;

	private AndroidHttpClient(String userAgent) {
		this.userAgent = userAgent;
	}

	public static AndroidHttpClient newInstance(String userAgent) {
		return new AndroidHttpClient(userAgent);
	}

	public HttpResponse execute(HttpUriRequest request) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) request.getURI().toURL().openConnection();
		conn.setRequestMethod(request.getMethod());
		for (Header h : request.getAllHeaders()) {
			conn.addRequestProperty(h.getName(), h.getValue());
		}
		if (userAgent != null) {
			conn.setRequestProperty("User-Agent", userAgent);
		}
		if (request instanceof HttpEntityEnclosingRequest) {
			HttpEntity entity = ((HttpEntityEnclosingRequest) request).getEntity();
			if (entity != null) {
				if (entity.getContentType() != null) {
					conn.setRequestProperty("Content-Type", entity.getContentType().getValue());
				}
				conn.setDoOutput(true);
				OutputStream out = conn.getOutputStream();
				entity.writeTo(out);
				out.close();
			}
		}
		int code = conn.getResponseCode();
		InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		if (in != null) {
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				bytes.write(buffer, 0, n);
			}
			in.close();
		}
		BasicHttpResponse response = new BasicHttpResponse(
				new BasicStatusLine(HttpVersion.HTTP_1_1, code, conn.getResponseMessage()));
		// The whole body is read into memory and the connection closed before returning, whereas
		// the public client's entity streams from the open connection.
		ByteArrayEntity body = new ByteArrayEntity(bytes.toByteArray());
		body.setContentType(conn.getContentType());
		response.setEntity(body);
		conn.disconnect();
		return response;
	}

	/**
	 * Does nothing here; the public client's close shuts down its connection manager.
	 */
	public void close() {
	}
}
