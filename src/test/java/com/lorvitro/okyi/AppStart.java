/*
 * Launches the app under Robolectric the way a launcher would and saves a picture of its first
 * screen. A local ShopServer is created over the data directory, and the http.proxyHost and
 * http.proxyPort properties send the app's HTTP requests through it. The manifest's launcher
 * activity is then set up and given time for background loads to post back. Finally it is drawn
 * into a bitmap and written as a PNG.
 */
package com.lorvitro.okyi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import example.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 启动：宿主Robolectric的部分。启动商店服务替身，代理指向它，像Android一样启动清单中的启动Activity，
 * 等它稳定后把窗口写成target/start.png。不是测试，mvn -B test不运行它（README的启动命令）。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		// The shop.data property overrides the data directory. Port 0 is passed, and the port to
		// proxy through is read back from getPort() below.
		ShopServer server = new ShopServer(new File(System.getProperty("shop.data", "stubs/shopdata")), 0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		// Each of the twenty rounds advances the main looper clock by 100 ms and sleeps 50 ms of
		// real time. That runs about 2 s of posted and delayed work and gives background threads
		// about 1 s to answer.
		for (int i = 0; i < 20; i++) {
			ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
			Thread.sleep(50);
		}
		View decor = activity.getWindow().getDecorView();
		// The size comes from the laid-out decor view, and NATIVE graphics mode makes draw()
		// produce real pixels. PNG is lossless, so the quality argument of 100 has no effect.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// target/ must already exist, because FileOutputStream does not create missing
		// directories.
		File png = new File("target/start.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("start: " + launcher.getSimpleName() + " -> " + png.getAbsolutePath());
		server.stop();
	}
}
