/*
 * Checks MainActivity's bottom tabs and the screens they lead to. Covered are the pager and radio
 * buttons tracking each other, page threads that stop with their page or the activity, the double
 * back press, the sell page's dial link and popups, and the brand list with its letter index.
 * tab() clicks a radio button and idles the looper. assertPopup() checks that a popup dims its
 * host window and that dismissing it restores the alpha.
 */
package com.lorvitro.okyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorvitro.okyi.fragment.FragCart;
import com.lorvitro.okyi.fragment.FragHome;
import com.lorvitro.okyi.fragment.FragSelfinfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.Date;

public class MainTabsTest extends AppTestBase {

	/** 点底部的标签，等页面切换完 */
	static void tab(Activity main, int id) {
		main.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void assertDial(Intent dial) {
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4000-000-000", dial.getDataString());
	}

	@Test
	public void tabsAndPagesFollowEachOtherAndPushStarts() throws Exception {
		MainActivity main = startApp();
		assertFalse(ShadowLog.getLogsForTag("PushManager").isEmpty());
		ViewPager pagers = (ViewPager) main.findViewById(R.id.main_pagers);
		tab(main, R.id.rb_cart);
		assertEquals(3, pagers.getCurrentItem());
		// 滑到商城页：单选框跟着变，右边的邻页缩小变淡
		pagers.setCurrentItem(1, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(((RadioButton) main.findViewById(R.id.rb_mall)).isChecked());
		View right = null;
		for (int i = 0; i < pagers.getChildCount(); i++) {
			// The page whose left edge sits exactly one pager width past the scroll offset is the
			// neighbour to the right of the visible page.
			if (pagers.getChildAt(i).getLeft() == pagers.getScrollX() + pagers.getWidth()) {
				right = pagers.getChildAt(i);
			}
		}
		assertEquals(0.85f, right.getScaleX(), 0.001f);
	}

	@Test
	public void meAndCartPollsEndWithTheirViewsAndTheSlideshowWithMain() throws Exception {
		MainActivity main = startApp();
		tab(main, R.id.rb_selfinfo);
		// threadsOf() sees only the fragments' nested and lambda classes. Leaving the tab must
		// lower both counts, and returning must restore the selfinfo count.
		int me = threadsOf(FragSelfinfo.class), cart = threadsOf(FragCart.class);
		tab(main, R.id.rb_home);
		waitFor(() -> threadsOf(FragSelfinfo.class) < me && threadsOf(FragCart.class) < cart);
		tab(main, R.id.rb_selfinfo);
		assertEquals(me, threadsOf(FragSelfinfo.class));
		int home = threadsOf(FragHome.class);
		// Destroying MainActivity through its recorded controller must also end the home slideshow
		// thread.
		destroy(main);
		waitFor(() -> threadsOf(FragHome.class) < home && threadsOf(FragSelfinfo.class) < me);
	}

	@Test
	public void backTwiceWithinThreeSecondsCloses() throws Exception {
		MainActivity main = startApp();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals("再按一次退出", lastToast());
		// 四秒后再按：仍只提示
		main.time1 = new Date(System.currentTimeMillis() - 4000);
		ShadowToast.reset();
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals("再按一次退出", lastToast());
		assertFalse(main.isFinishing());
		SecurityManager old = System.getSecurityManager();
		// The third press comes right after the second and is expected to finish the activity and
		// call System.exit. This manager allows every permission but turns exit into a
		// SecurityException, so the JVM keeps running; finally puts the old manager back.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		} catch (SecurityException expected) {
		} finally {
			System.setSecurityManager(old);
		}
		assertTrue(main.isFinishing());
	}

	@Test
	public void sellTabDialsShowsPopupsAndOpensBrand() throws Exception {
		MainActivity main = startApp();
		tab(main, R.id.rb_sell);
		assertTrue(main.findViewById(R.id.re_layout_tel).performClick());
		assertDial(shadowOf(main).getNextStartedActivity());
		// The width is 90% of the screen width, truncated to an int; for 480 px that is 432.
		int width = (int) (main.getResources().getDisplayMetrics().widthPixels * 0.9);
		assertPopup(main, R.id.but_xiangqing1, "寄卖流程", width);
		assertPopup(main, R.id.but_xiangqing3, "寄卖费用", width);
		assertTrue(main.findViewById(R.id.but_xiangqing2).performClick());
		next(main, Brand.class);
	}

	/** 详情按钮弹出窗口并调暗界面，“知道了”关掉窗口并恢复 */
	static void assertPopup(Activity host, int button, String title, int width) {
		assertTrue(host.findViewById(button).performClick());
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		assertEquals(title, ((TextView) ((ViewGroup) popup.getContentView()).getChildAt(0)).getText().toString());
		assertEquals(width, popup.getWidth());
		// While the popup shows, the host window's alpha is 0.6; after the dismiss button it is 1
		// again.
		assertEquals(0.6f, host.getWindow().getAttributes().alpha, 0.001f);
		assertTrue(popup.getContentView().findViewById(R.id.te_zhidaole).performClick());
		assertFalse(popup.isShowing());
		assertEquals(1f, host.getWindow().getAttributes().alpha, 0.001f);
	}

	@Test
	public void homeSellMenuOpensSellPageInItsOwnScreen() throws Exception {
		MainActivity main = startApp();
		waitFor(() -> shown(main.findViewById(R.id.home_all)));
		assertTrue(main.findViewById(R.id.main_btn_three).performClick());
		DetailActivity detail = next(main, DetailActivity.class);
		assertTrue(detail.isFinishing());
		ShowsellActivity sell = next(detail, ShowsellActivity.class);
		assertTrue(sell.findViewById(R.id.re_layout_tel).performClick());
		assertDial(shadowOf(sell).getNextStartedActivity());
		int width = (int) (sell.getResources().getDisplayMetrics().widthPixels * 0.9);
		assertPopup(sell, R.id.but_xiangqing3, "寄卖费用", width);
	}

	@Test
	public void brandListsLetterJumpsAndBrandPosition() throws Exception {
		MainActivity main = startApp();
		tab(main, R.id.rb_sell);
		assertTrue(main.findViewById(R.id.but_xiangqing2).performClick());
		Brand brand = next(main, Brand.class);
		ListView brands = (ListView) brand.findViewById(R.id.lv_brand);
		ListView letters = (ListView) brand.findViewById(R.id.lv_letter);
		// There are 32 brands and a 26-letter index, and each brand row shows the adapter's string
		// for its position.
		assertEquals(32, brands.getAdapter().getCount());
		assertEquals(brands.getAdapter().getItem(1), ((TextView) brands.getChildAt(1).findViewById(R.id.text_bread)).getText().toString());
		assertEquals("A", ((TextView) letters.getChildAt(0)).getText().toString());
		assertEquals(26, letters.getAdapter().getCount());
		brands.performItemClick(brands.getChildAt(3), 3, 3);
		// A brand click toasts its row position. Clicking the second letter scrolls the brand list
		// so that position 23 comes first, and shows the letter in a custom toast view.
		assertEquals("3", lastToast());
		letters.performItemClick(letters.getChildAt(1), 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(23, brands.getFirstVisiblePosition());
		assertEquals("B", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.but_toas)).getText().toString());
	}
}
