/*
 * Walks the home tab, the list and album detail screens and the mall, starting from a real app
 * start, with data served by the shared ShopServer. Helpers settle the looper, drive
 * pull-to-refresh with synthetic touch events and open detail screens. Each test checks counts,
 * texts and the intents that clicks start. Failures are provoked by pointing the proxy at port 1,
 * or at a second server with changed data. Each such test puts back the shared server's port in
 * finally, so later tests still reach it.
 */
package com.lorvitro.okyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lorvitro.okyi.beanHomeData.Action;
import com.lorvitro.okyi.beanHomeData.Contents;
import com.lorvitro.okyi.beanListData.Spu_list;
import com.lorvitro.okyi.beanMallData.Goods_list;
import com.lorvitro.okyi.myView.MyViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import example.ShopServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

/** 首页、列表详情页、商城：从启动开始浏览商店 */
public class BrowseTest extends AppTestBase {

	static void settle() {
		// Advances the main looper clock by 400 ms, running messages posted with delays up to that
		// time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
	}

	/** 手指在下拉刷新控件上往下(up为false)或往上拉，松手 */
	static void pull(PullToRefreshScrollView ptr, boolean up) {
		ScrollView scroll = ptr.getRefreshableView();
		// A pull-down must start with the inner ScrollView at its top, and a pull-up at its
		// bottom. Scrolling to the child's full height is clamped to the last position.
		scroll.scrollTo(0, up ? scroll.getChildAt(0).getHeight() : 0);
		// A pull-down starts at 60% of the height and moves +40 px per step; a pull-up starts at
		// 90% and moves -40 px. On an 800 px view, a pull-down goes from y=480 to y=960 over 12
		// moves.
		float x = ptr.getWidth() / 2f, y = ptr.getHeight() * (up ? 0.9f : 0.6f), step = up ? -40 : 40;
		long t = SystemClock.uptimeMillis();
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 12; i++) {
			ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
		}
		// The release comes 480 px from the touch-down and 200 ms after it; settle() then lets the
		// refresh start.
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + 12 * step, 0));
		settle();
	}

	static MainActivity home() throws Exception {
		MainActivity main = startApp();
		waitFor(() -> shown(main.findViewById(R.id.home_all)));
		settle();
		return main;
	}

	static Action actionOf(Intent intent) {
		return (Action) intent.getSerializableExtra("action");
	}

	@Test
	public void homeShowsSlidesWithDotsThatFollowTheAutoAdvancingPage() throws Exception {
		MainActivity main = home();
		MyViewPager slides = (MyViewPager) main.findViewById(R.id.main_titleImgs);
		LinearLayout dots = (LinearLayout) main.findViewById(R.id.main_titleDots);
		// Three slides get one dot each, and the dot of the current slide is the disabled one.
		assertEquals(3, slides.getAdapter().getCount());
		assertEquals(3, dots.getChildCount());
		assertFalse(dots.getChildAt(0).isEnabled());
		assertTrue(dots.getChildAt(1).isEnabled());
		// 轮播线程每4秒切换一次
		for (int i = 0; i < 120 && slides.getCurrentItem() == 0; i++) {
			Thread.sleep(100);
			settle();
		}
		assertEquals(1, slides.getCurrentItem());
		assertTrue(dots.getChildAt(0).isEnabled());
		assertFalse(dots.getChildAt(1).isEnabled());
	}

	@Test
	public void homeMenuListAndFooterOpenTheirScreens() throws Exception {
		MainActivity main = home();
		int[] buttons = { R.id.main_btn_one, R.id.main_btn_two, R.id.main_btn_three, R.id.main_btn_four };
		String[] actions = { "show_ht_list", "show_album", "show_sell", "show_renwu" };
		// getNextStartedActivity() removes the intent it returns, so each round sees only the
		// intent its own click started.
		for (int i = 0; i < 4; i++) {
			main.findViewById(buttons[i]).performClick();
			Intent intent = shadowOf(main).getNextStartedActivity();
			assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(actions[i], actionOf(intent).getAction());
		}
		ListView list = (ListView) main.findViewById(R.id.main_listview);
		assertEquals(3, list.getChildCount());
		View row = list.getChildAt(2);
		assertEquals("手作皮具", ((TextView) row.findViewById(R.id.home_contents_bigTitle)).getText().toString());
		// Clicking row 2 starts an Action that is identified by its alias, not by its action code.
		list.performItemClick(row, 2, 2);
		assertEquals("ht2", actionOf(shadowOf(main).getNextStartedActivity()).getAlias());
		main.findViewById(R.id.home_foot).performClick();
		Intent dial = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4000000000", dial.getDataString());
	}

	@Test
	public void homePullDownReloadsAndAFailedLoadShowsTheFailureText() throws Exception {
		MainActivity main = home();
		PullToRefreshScrollView ptr = (PullToRefreshScrollView) main.findViewById(R.id.home_allContents);
		pull(ptr, false);
		waitFor(() -> !ptr.isRefreshing());
		TextView label = (TextView) ptr.findViewById(R.id.pull_to_refresh_sub_text);
		assertTrue(label.getText().toString().startsWith("上次刷新"));
		// 服务端的首页数据变了，再拉一次列表就是新的
		Path changed = Files.createTempDirectory("shop");
		Files.writeString(changed.resolve("home_data.json"),
				Files.readString(Path.of("stubs/shopdata/home_data.json")).replace("手作皮具", "新到皮具"));
		ShopServer other = new ShopServer(changed.toFile(), 0);
		useProxyPort(other.getPort());
		ListView list = (ListView) main.findViewById(R.id.main_listview);
		try {
			pull(ptr, false);
			waitFor(() -> "新到皮具".equals(((Contents) list.getAdapter().getItem(2)).getTitle()));
		} finally {
			useProxyPort(server.getPort());
			other.stop();
			// The file is deleted before its directory, because Files.delete refuses a non-empty
			// directory.
			Files.delete(changed.resolve("home_data.json"));
			Files.delete(changed);
		}

		// With the proxy on port 1, the reload is expected to fail and the home screen to swap its
		// content for the failure view.
		useProxyPort(1);
		try {
			pull(ptr, false);
			waitFor(() -> shown(main.findViewById(R.id.home_loadfaile)));
			assertFalse(shown(main.findViewById(R.id.home_all)));
		} finally {
			useProxyPort(server.getPort());
		}
	}

	static DetailActivity detail(MainActivity main, int row) throws Exception {
		ListView list = (ListView) main.findViewById(R.id.main_listview);
		list.performItemClick(list.getChildAt(row), row, row);
		DetailActivity detail = next(main, DetailActivity.class);
		// Returns only once the detail's progress view is hidden and the looper has settled, so
		// the first page of items is in place.
		waitFor(() -> !shown(detail.findViewById(R.id.detail_progress)));
		settle();
		return detail;
	}

	@Test
	public void htListPagesAppendOnPullUpAndRestartOnPullDown() throws Exception {
		DetailActivity detail = detail(home(), 0);
		assertEquals("名品特卖", ((TextView) detail.findViewById(R.id.detail_titleBigText)).getText().toString());
		assertEquals("大牌好物三折起，每日十点开抢。", ((TextView) detail.findViewById(R.id.detail_titleText)).getText().toString());
		GridView grid = (GridView) detail.findViewById(R.id.LY_grid);
		assertEquals(10, grid.getAdapter().getCount());
		PullToRefreshScrollView ptr = (PullToRefreshScrollView) detail.findViewById(R.id.detial_scroll);
		pull(ptr, true);
		// The lambda looks the grid up by id each time. The count is 12 after a pull-up appends a
		// page, and 10 after a pull-down restarts from the first page.
		waitFor(() -> ((GridView) detail.findViewById(R.id.LY_grid)).getAdapter().getCount() == 12);
		pull(ptr, false);
		waitFor(() -> ((GridView) detail.findViewById(R.id.LY_grid)).getAdapter().getCount() == 10);

		grid = (GridView) detail.findViewById(R.id.LY_grid);
		settle();
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Intent intent = shadowOf(detail).getNextStartedActivity();
		assertEquals(SelldetActivity.class.getName(), intent.getComponent().getClassName());
		// The type extra tells SelldetActivity which bean class the selldet extra holds.
		assertEquals("Spu_list", intent.getStringExtra("type"));
		assertEquals("真丝丝巾", ((Spu_list) intent.getSerializableExtra("selldet")).getName());
		detail.findViewById(R.id.detail_back).performClick();
		assertTrue(detail.isFinishing());
	}

	@Test
	public void albumFillsBannerAndGridAndOpensGoodsItems() throws Exception {
		DetailActivity detail = detail(home(), 1);
		assertEquals("春日衣橱", ((TextView) detail.findViewById(R.id.detail_titleBigText)).getText().toString());
		GridView grid = (GridView) detail.findViewById(R.id.LY_grid);
		assertEquals(10, grid.getChildCount());
		View cell = grid.getChildAt(0);
		assertEquals("素汀", ((TextView) cell.findViewById(R.id.liangyi_item_name)).getText().toString());
		grid.performItemClick(cell, 0, 0);
		Intent intent = shadowOf(detail).getNextStartedActivity();
		assertEquals("Goods_list", intent.getStringExtra("type"));
		// Album items arrive as beanAlbumData.Goods_list, a different class from the imported mall
		// Goods_list.
		assertEquals("羊毛百褶半身裙", ((com.lorvitro.okyi.beanAlbumData.Goods_list) intent
				.getSerializableExtra("selldet")).getGoods_name());
	}

	@Test
	public void detailActionsSellAndRenwuAndAFailedFirstLoad() throws Exception {
		MainActivity main = home();
		main.findViewById(R.id.main_btn_three).performClick();
		DetailActivity sell = next(main, DetailActivity.class);
		// The sell action makes DetailActivity finish at once and forward to ShowsellActivity; the
		// renwu action also finishes it.
		assertTrue(sell.isFinishing());
		assertEquals(ShowsellActivity.class.getName(),
				shadowOf(sell).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.main_btn_four).performClick();
		assertTrue(next(main, DetailActivity.class).isFinishing());

		// An album Action with the alias "nothing" is built by hand, and its first load is
		// expected to end on the failure view.
		Action unknown = new Action("show_album", "nothing", "无");
		DetailActivity failed = Robolectric.buildActivity(DetailActivity.class,
				new Intent(main, DetailActivity.class).putExtra("action", unknown)).setup().get();
		waitFor(() -> shown(failed.findViewById(R.id.detail_loadfaile)));
		assertFalse(shown(failed.findViewById(R.id.detail_all)));
	}

	static View mallView(MainActivity main) throws Exception {
		((RadioButton) main.findViewById(R.id.rb_mall)).setChecked(true);
		settle();
		// The null check covers the time before the mall page's views exist; only after that is
		// mall_all's visibility read.
		waitFor(() -> main.findViewById(R.id.mall_all) != null && shown(main.findViewById(R.id.mall_all)));
		settle();
		return main.findViewById(R.id.Mall_scroll);
	}

	@Test
	public void mallPagesFillTheGridAndOpenMallItems() throws Exception {
		MainActivity main = home();
		PullToRefreshScrollView ptr = (PullToRefreshScrollView) mallView(main);
		GridView grid = (GridView) ptr.findViewById(R.id.LY_grid);
		assertEquals(10, grid.getChildCount());
		View cell = grid.getChildAt(0);
		assertEquals("澜心", ((TextView) cell.findViewById(R.id.liangyi_item_name)).getText().toString());
		assertEquals("真丝印花连衣裙", ((TextView) cell.findViewById(R.id.liangyi_item_detial)).getText().toString());
		// The new price ends in a tab, and the old price carries the strike-through paint flag.
		assertEquals("¥512\t", ((TextView) cell.findViewById(R.id.liangyi_item_newprice)).getText().toString());
		TextView old = (TextView) cell.findViewById(R.id.liangyi_item_oldprice);
		assertEquals("¥1280", old.getText().toString());
		assertTrue((old.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

		pull(ptr, true);
		waitFor(() -> ((GridView) ptr.findViewById(R.id.LY_grid)).getAdapter().getCount() == 12);
		pull(ptr, false);
		waitFor(() -> ((GridView) ptr.findViewById(R.id.LY_grid)).getAdapter().getCount() == 10);

		settle();
		grid = (GridView) ptr.findViewById(R.id.LY_grid);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(SelldetActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("Mall_list", intent.getStringExtra("type"));
		assertEquals("真丝印花连衣裙", ((Goods_list) intent.getSerializableExtra("selldet")).getGoods_name());
	}

	@Test
	public void mallFailureOnPageOneShowsTheFailureTextAndMallActivityShowsTheMall() throws Exception {
		// This MallActivity is set up while the proxy points at port 1, so its first page is
		// expected to fail. The port is put back before a second MallActivity loads ten items.
		useProxyPort(1);
		try {
			MallActivity failed = Robolectric.buildActivity(MallActivity.class).setup().get();
			waitFor(() -> shown(failed.findViewById(R.id.mall_loadfaile)));
			assertFalse(shown(failed.findViewById(R.id.mall_all)));
		} finally {
			useProxyPort(server.getPort());
		}
		MallActivity mall = Robolectric.buildActivity(MallActivity.class).setup().get();
		waitFor(() -> shown(mall.findViewById(R.id.mall_all)));
		settle();
		assertEquals(10, ((GridView) mall.findViewById(R.id.LY_grid)).getChildCount());
	}
}
