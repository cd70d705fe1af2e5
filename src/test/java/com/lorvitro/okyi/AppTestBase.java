/*
 * Shared setup for the app's Robolectric tests. One ShopServer serves the data directory, and the
 * HTTP proxy properties point the app at it. startApp() launches the launcher activity, pages past
 * the guide and returns MainActivity. next() builds whichever activity was just started and
 * records its controller in started, so destroy() can later drive that activity down. waitFor()
 * runs the main looper until a condition holds, because background requests deliver their results
 * as main-thread messages.
 */
package com.lorvitro.okyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import example.ShopServer;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * 测试的共同部分：商店服务替身（代理指向它），从启动Activity走到MainActivity，等待后台请求的回调。
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/**
	 * Static, so every test class in the JVM reuses the first server; startShop only creates it
	 * while it is null.
	 */
	static ShopServer server;
	/**
	 * Holds controllers of activities built by next(), keyed by activity; destroy() finds its
	 * controller here, so it works only for those activities.
	 */
	static final Map<Activity, ActivityController<?>> started = new HashMap<>();

	@BeforeClass
	public static void startShop() throws Exception {
		if (server == null) {
			server = new ShopServer(new File("stubs/shopdata"), 0);
		}
		useProxyPort(server.getPort());
	}

	static void useProxyPort(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	/** 跑主线程消息，直到条件成立（后台线程把回调投递到主线程） */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Runs at most 500 rounds of idle plus a 10 ms sleep, about 5 s of waiting, then makes one
		// last check that fails with "timed out".
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	/** 活着的、正跑着owner（含其内部类）代码的线程数 */
	static int threadsOf(Class<?> owner) {
		int n = 0;
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : stack) {
				// Nested, anonymous and lambda classes all carry the Owner$ prefix, while the
				// top-level class does not. The break counts each thread once, however many frames
				// match.
				if (frame.getClassName().startsWith(owner.getName() + "$")) {
					n++;
					break;
				}
			}
		}
		return n;
	}

	/** next()启动过的Activity走完pause、stop、destroy */
	static void destroy(Activity activity) {
		started.get(activity).pause().stop().destroy();
	}

	static boolean shown(View v) {
		return v.getVisibility() == View.VISIBLE;
	}

	static String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** from启动的下一个Activity，按清单创建并显示 */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from, Class<T> expected) throws ClassNotFoundException {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started", intent);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
		started.put(controller.get(), controller);
		return controller.get();
	}

	/** 像Android一样启动清单中的启动Activity，翻到最后一页点欢迎按钮，进入MainActivity */
	static MainActivity startApp() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity guide = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch).setup().get();
		ViewPager pages = (ViewPager) guide.findViewById(R.id.vp_list);
		// Jumping without smooth scrolling and then idling makes the last page's views exist
		// before the welcome button is looked up inside the pager.
		pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(pages.findViewById(R.id.but_wecome).performClick());
		assertTrue(guide.isFinishing());
		return next(guide, MainActivity.class);
	}
}
