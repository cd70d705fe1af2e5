package com.norlatia.client;

import android.net.Uri;
import android.net.http.AndroidHttpClient;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;

public final class HandshakeClient {


	public static interface HandshakeCallback{
		/**
		 * 
		 * @param error
		 *            Error otherwise null.
		 * @param sessionId
		 *            The generated sessionId response.
		 */
		void onResult(Exception error, String sessionId);
	}

	
	public static final class HandshakeRequest {
		private String uri;
		private String sessionId;
		private List<BasicNameValuePair> headers;

		/**
		 * API Client configuration for acquiring a sessionId for socket.io to
		 * use as part of it's connection uri.
		 * 
		 * @param uri
		 *            The socket io string to be made into a socket.io handshake
		 *            uri.
		 */
		public HandshakeRequest(String uri) {
			this(uri, null);
		}

		/**
		 * API Client configuration for acquiring a sessionId for socket.io to
		 * use as part of it's connection uri.
		 * 
		 * @param uri
		 *            The socket io string to be made into a socket.io handshake
		 *            uri.
		 * @param sessionId
		 *            The sessionId.
		 */
		private HandshakeRequest(String uri, String sessionId) {
			this(uri, null, null);
		}

		/**
		 * API Client configuration for acquiring a sessionId for socket.io to
		 * use as part of it's connection uri.
		 * 
		 * @param uri
		 *            The socket io string to be made into a socket.io handshake
		 *            uri.
		 * @param sessionId
		 *            The sessionId.
		 * @param headers
		 *            List of headers.
		 */
		private HandshakeRequest(String uri, String sessionId, List<BasicNameValuePair> headers) {
			this.uri = Uri.parse(uri).buildUpon() // =>
					// schemeAndAuthority
					.encodedPath("/socket.io/1/").build().toString(); // =>
																		// http://host/socket.io/1/

			this.sessionId = sessionId;
			this.headers = null;
		}

		public String getUri() {
			return uri;
		}

		public String getSessionId() {
			return sessionId;
		}

		public List<BasicNameValuePair> getHeaders() {
			return headers;
		}
	}

	/**
	 * Generate a sessionId asynchronously for socket.io to use.
	 * 
	 * @param request
	 * @param callback
	 */
	public final void send(final HandshakeRequest request, final HandshakeCallback callback) {
		new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				AndroidHttpClient httpclient = AndroidHttpClient.newInstance("android-websockets-2.0");
				HttpPost post = new HttpPost(request.getUri());

				// Add additional headers if supplied.
				addHeaders(post, request.getHeaders());

				try {
					HttpResponse res = httpclient.execute(post);
					// An error status carries an error page, not a session id.
					if (res.getStatusLine().getStatusCode() != 200) {
						throw new IOException("Handshake failed: " + res.getStatusLine());
					}

					final String session = new String(readAll(res.getEntity().getContent()));

					if (callback != null) {
						callback.onResult(null, session);
					}

				} catch (IOException e) {
					if (callback != null) {
						callback.onResult(e, null);
					}
				} finally {
					httpclient.close();
				}

				return null;
			}

			private void addHeaders(HttpRequest request, List<BasicNameValuePair> headers) {
				if (headers != null) {
					Iterator<BasicNameValuePair> it = headers.iterator();
					while (it.hasNext()) {
						BasicNameValuePair bnv = it.next();

						request.addHeader(bnv.getName(), bnv.getValue());
					}
				}
			}
		}.execute();
	}

	private static byte[] readAll(InputStream inputStream) throws IOException {
		DataInputStream in = new DataInputStream(inputStream);
		byte[] buffer = new byte[1024];
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		for (int read = 0; (read = in.read(buffer)) != -1;) {
			baos.write(buffer, 0, read);
		}

		return baos.toByteArray();
	}
}
