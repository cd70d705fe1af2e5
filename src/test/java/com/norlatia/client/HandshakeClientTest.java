/*
 * Tests HandshakeClient.send against a local HttpServer. serve starts a server that answers every
 * request with a fixed status and body and records the method and path; handshake sends the
 * request and blocks until the callback fires. The callback stores its error, session id and
 * thread in fields for the asserts. The cases cover a 200 answer, a 500 answer and a port with no
 * listener.
 */
package com.norlatia.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norlatia.client.HandshakeClient.HandshakeRequest;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 调用者向HandshakeClient要socket.io的sessionId：测试自己在127.0.0.1上起服务（127.*不走代理，
 * 所以别的测试类设过的http.proxyHost不影响这里）。
 */
@RunWith(RobolectricTestRunner.class)
public class HandshakeClientTest {
	private HttpServer server;
	/**
	 * JUnit makes a new instance for each test, so one latch counted down once is enough.
	 */
	private final CountDownLatch done = new CountDownLatch(1);
	/**
	 * Written on the callback thread; countDown before await makes them visible to the test
	 * thread.
	 */
	private Exception error;
	private String sessionId;
	private Thread callbackThread;
	/**
	 * volatile because the server's handler thread writes it and the test thread reads it.
	 */
	private volatile String seen;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop(0);
		}
	}

	/** 发出握手，等回调（回调在后台线程上调用） */
	private void handshake(String uri) throws InterruptedException {
		new HandshakeClient().send(new HandshakeRequest(uri), (e, id) -> {
			error = e;
			sessionId = id;
			callbackThread = Thread.currentThread();
			done.countDown();
		});
		assertTrue("no callback", done.await(10, TimeUnit.SECONDS));
		// The callback must run on a thread other than the caller's.
		assertNotSame(Thread.currentThread(), callbackThread);
	}

	/** 在127.0.0.1上起服务，每个请求都答status和text，记下请求方法和路径；返回给握手用的地址 */
	private String serve(int status, String text) throws IOException {
		// Port 0 lets the system pick a free port; backlog 0 takes the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			seen = exchange.getRequestMethod() + " " + exchange.getRequestURI();
			byte[] body = text.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(status, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/chat";
	}

	@Test
	public void postsToSocketIoPathAndGivesBodyAsSessionId() throws Exception {
		handshake(serve(200, "4d7f2a9c:60:60:websocket"));
		// The /chat path of the given address is dropped: the handshake posts to /socket.io/1/ on
		// the same host and port.
		assertEquals("POST /socket.io/1/", seen);
		assertNull(error);
		assertEquals("4d7f2a9c:60:60:websocket", sessionId);
	}

	@Test
	public void givesAnErrorAndNoSessionIdWhenTheServerAnswersWithAnErrorStatus() throws Exception {
		handshake(serve(500, "<html>500 Internal Server Error</html>"));
		// Only the exception type is checked; the error's text appears in the failure message.
		assertTrue(String.valueOf(error), error instanceof IOException);
		assertNull(sessionId);
	}

	@Test
	public void givesTheIOExceptionWhenNothingAnswers() throws Exception {
		int port;
		// Binding port 0 and closing the socket at once gives a port that most likely has no
		// listener when the handshake connects.
		try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			port = free.getLocalPort();
		}

		handshake("http://127.0.0.1:" + port + "/chat");
		assertTrue(String.valueOf(error), error instanceof IOException);
		assertNull(sessionId);
	}
}
