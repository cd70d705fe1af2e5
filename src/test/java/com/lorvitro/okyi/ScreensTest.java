/*
 * Robolectric tests for the screens reached from the tab selected by rb_selfinfo, plus a task
 * screen started on its own. Each test starts the app through meTab, clicks a row on MainActivity,
 * takes the activity that click started with next, and checks what that screen shows or does: its
 * title, a toast, the clipboard, a loaded URL, a dial intent or chat rows. The online service test
 * also waits for an answer row after sending, and checks that destroying the screen lowers its
 * thread count.
 */
package com.lorvitro.okyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScreensTest extends AppTestBase {

	/**
	 * Starts the app and switches to the rb_selfinfo tab, so every row the tests below click is on
	 * screen.
	 */
	static MainActivity meTab() throws Exception {
		MainActivity main = startApp();
		MainTabsTest.tab(main, R.id.rb_selfinfo);
		return main;
	}

	@Test
	public void meRowsOpenTitledScreensAndCheckUpdate() throws Exception {
		MainActivity main = meTab();
		// rows and titles pair by index: clicking rows[i] must open a ShowotherActivity whose
		// other_title reads titles[i], e.g. re_layout7 gives 账户余额.
		int[] rows = { R.id.re_layout1, R.id.re_layout2, R.id.re_layout3, R.id.re_layout4, R.id.re_layout5,
				R.id.re_layout6, R.id.re_layout7 };
		String[] titles = { "购买订单", "售卖订单", "寄卖的宝贝", "发布的宝贝", "浏览历史", "优惠券", "账户余额" };
		for (int i = 0; i < rows.length; i++) {
			assertTrue(main.findViewById(rows[i]).performClick());
			ShowotherActivity other = next(main, ShowotherActivity.class);
			assertEquals(titles[i], ((TextView) other.findViewById(R.id.other_title)).getText().toString());
			// The back button must finish the screen, not just cover it; isFinishing confirms that
			// before the next row is clicked on main.
			assertTrue(other.findViewById(R.id.showother_back).performClick());
			assertTrue(other.isFinishing());
		}
		// The update check answers at once with a toast rather than opening a screen.
		assertTrue(main.findViewById(R.id.re_check).performClick());
		assertEquals("已是最新版本", lastToast());
	}

	@Test
	public void feedbackCopiesNameAndAboutOpensWeiboAndDialer() throws Exception {
		MainActivity main = meTab();
		assertTrue(main.findViewById(R.id.re_feedback).performClick());
		FeedbackActivity feedback = next(main, FeedbackActivity.class);
		assertTrue(feedback.findViewById(R.id.but_copy).performClick());
		ClipboardManager clipboard = (ClipboardManager) feedback.getSystemService(Context.CLIPBOARD_SERVICE);
		// Only checks that some text was copied, not which text.
		assertFalse(clipboard.getPrimaryClip().getItemAt(0).getText().toString().isEmpty());
		assertEquals("已复制剪切板", lastToast());

		assertTrue(main.findViewById(R.id.re_layout13).performClick());
		AboutActivity about = next(main, AboutActivity.class);
		assertTrue(about.findViewById(R.id.re_weibo).performClick());
		WebActivity web = next(about, WebActivity.class);
		// The URL the about screen put in the intent's url extra must be the one the WebView
		// actually loaded.
		String url = web.getIntent().getStringExtra("url");
		assertTrue(url.startsWith("http://"));
		assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
		assertTrue(about.findViewById(R.id.re_kefu).performClick());
		MainTabsTest.assertDial(shadowOf(about).getNextStartedActivity());
	}

	@Test
	public void onlineServiceGreetsSendsAndAnswers() throws Exception {
		MainActivity main = meTab();
		assertTrue(main.findViewById(R.id.re_layout11).performClick());
		OnlineService online = next(main, OnlineService.class);
		ListView messages = (ListView) online.findViewById(R.id.lv_message);
		ListAdapter rows = messages.getAdapter();
		// n is the row count before anything is typed: the greeting is row n-1, the typed text
		// lands at row n and the answer at row n+1.
		int n = rows.getCount();
		assertEquals("您好，请问有什么可以帮你的吗？", text(messages, n - 1, R.id.tv_11));
		Button send = (Button) online.findViewById(R.id.but_fasong);
		EditText field = (EditText) online.findViewById(R.id.ed_mess);
		// Send is disabled while the field is empty and enabled once it has text; each state is
		// waited for rather than assumed.
		waitFor(() -> !send.isEnabled());
		field.setText("包邮吗");
		waitFor(send::isEnabled);
		assertTrue(send.performClick());
		assertEquals("", field.getText().toString());
		assertEquals("包邮吗", text(messages, n, R.id.tv_22));
		// The answer arrives later than the sent row, so the test waits until the list has grown
		// by exactly two rows.
		waitFor(() -> rows.getCount() == n + 2);
		assertEquals("您说的是“包邮吗”，客服稍后为您解答。", text(messages, n + 1, R.id.tv_11));
		// Counts the threads tied to OnlineService before destroying it; the count must then fall,
		// so closing the screen ends at least one of its threads.
		int running = threadsOf(OnlineService.class);
		destroy(online);
		waitFor(() -> threadsOf(OnlineService.class) < running);
	}

	/** 第position条消息在行布局里的文字 */
	static String text(ListView list, int position, int id) {
		// Builds the row's view afresh from the adapter with no recycled view and looks up id in
		// it; tv_11 holds service lines and tv_22 the user's.
		TextView view = (TextView) list.getAdapter().getView(position, null, list).findViewById(id);
		assertTrue(shown(view));
		return view.getText().toString();
	}

	@Test
	public void taskScreenShowsItsLayout() {
		ShowerenwuActivity renwu = Robolectric.buildActivity(ShowerenwuActivity.class).setup().get();
		// android.R.id.content wraps the inflated layout; its first child is the page root, whose
		// first child is the notice text.
		ViewGroup page = (ViewGroup) ((ViewGroup) renwu.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("暂无任务，敬请期待", ((TextView) page.getChildAt(0)).getText().toString());
	}
}
