/*
 * Follows a product from the home lists or the mall tab to SelldetActivity, then on to notes,
 * sharing, the picture gallery, buying and address entry. Helpers chain next() calls, each taking
 * the intent the previous screen started, so one MainActivity can serve several products in one
 * test. Buttons without ids are found by their visible text. Address results are passed back into
 * SurebuyActivity by hand with receiveResult.
 */
package com.lorvitro.okyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

public class BuyTest extends AppTestBase {

	/** 等列表或网格的数据到了，点第pos项 */
	static void pick(View list, int pos) throws InterruptedException {
		AdapterView<?> g = (AdapterView<?>) list;
		// Data arrives asynchronously, so the click waits until the adapter holds more than pos
		// items. The listeners receive a null view along with the position.
		waitFor(() -> g.getAdapter() != null && g.getAdapter().getCount() > pos);
		g.performItemClick(null, pos, pos);
	}

	/** 首页第row行的列表中第pos件商品的详情 */
	static SelldetActivity fromHome(MainActivity main, int row, int pos) throws Exception {
		pick(main.findViewById(R.id.main_listview), row);
		DetailActivity detail = next(main, DetailActivity.class);
		pick(detail.findViewById(R.id.LY_grid), pos);
		return next(detail, SelldetActivity.class);
	}

	/** 商城标签中第pos件商品的详情 */
	static SelldetActivity fromMall(MainActivity main, int pos) throws Exception {
		main.findViewById(R.id.rb_mall).performClick();
		// The mall radio button is expected to move the main pager to page 1, and the item click
		// there starts from MainActivity itself.
		assertEquals(1, ((ViewPager) main.findViewById(R.id.main_pagers)).getCurrentItem());
		pick(main.findViewById(R.id.Mall_scroll).findViewById(R.id.LY_grid), pos);
		return next(main, SelldetActivity.class);
	}

	/** 按文字找按钮（布局中没有id的按钮） */
	static View button(Activity a, String label) {
		ArrayList<View> found = new ArrayList<View>();
		// FIND_VIEWS_WITH_TEXT matches any view whose text contains the label, ignoring case, so
		// the assert requires the label to be unique on screen.
		a.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, found.size());
		return found.get(0);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void assertItem(SelldetActivity s, String name, String size, String price, String old,
			String det, String... pics) {
		assertEquals(name, text(s, R.id.Selldet_name));
		assertEquals(size, text(s, R.id.Selldet_size));
		assertEquals(price, text(s, R.id.selldet_newp));
		assertEquals(old, text(s, R.id.selldet_oldp));
		TextView oldp = (TextView) s.findViewById(R.id.selldet_oldp);
		assertTrue((oldp.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		assertEquals("详细信息：\n\n" + det, text(s, R.id.Selldet_det));
		ViewPager pager = (ViewPager) s.findViewById(R.id.selldet_viewpager);
		LinearLayout dots = (LinearLayout) s.findViewById(R.id.selldet_dotlayout);
		assertEquals(pics.length, pager.getAdapter().getCount());
		assertEquals(pics.length, dots.getChildCount());
		// Walking down from the last page makes the first setCurrentItem an actual page change.
		// With two pictures, page 1 disables dot 1 and enables dot 0, then page 0 reverses that.
		for (int p = pics.length - 1; p >= 0; p--) {
			pager.setCurrentItem(p, false);
			for (int d = 0; d < pics.length; d++) {
				assertEquals(d != p, dots.getChildAt(d).isEnabled());
			}
		}
	}

	@Test
	public void detailShowsItemOfEachSource() throws Exception {
		// One MainActivity serves all three items, because each next() consumes the intent it
		// checks.
		MainActivity main = startApp();
		assertItem(fromHome(main, 0, 1), "真丝丝巾", "30折", "¥258", "¥860", "巴黎小径",
				"http://shop.example/img/green.png");
		assertItem(fromHome(main, 1, 1), "刺绣棉麻长裙", "L", "¥464", "¥1160", "九五成新，无明显瑕疵",
				"http://shop.example/img/orange.png", "http://shop.example/img/blue.png");
		assertItem(fromMall(main, 1), "羊绒双面大衣", "L", "¥1472", "¥3680", "九五成新，无明显瑕疵",
				"http://shop.example/img/orange.png", "http://shop.example/img/blue.png");
	}

	@Test
	public void noteOpensBuyingNotes() throws Exception {
		SelldetActivity s = fromMall(startApp(), 0);
		assertTrue(s.findViewById(R.id.Selldet_note).performClick());
		BuynoteActivity note = next(s, BuynoteActivity.class);
		ShadowWebView web = shadowOf((WebView) note.findViewById(R.id.noteWeb));
		assertTrue(web.getLastLoadedUrl().startsWith("http://mp.weixin.qq.com/s?"));
		assertTrue(note.findViewById(R.id.buynot_back).performClick());
		assertTrue(note.isFinishing());
	}

	@Test
	public void shareHandsNameAndFirstPictureToMoments() throws Exception {
		SelldetActivity s = fromHome(startApp(), 1, 2);
		assertTrue(s.findViewById(R.id.Selldet_share).performClick());
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ShareSDK");
		// The share is read from the last log line under this tag. The .+ skips the leading text,
		// and the item name and first picture URL follow it.
		assertTrue(logs.get(logs.size() - 1).msg.matches("share to WechatMoments: text=.+:桑蚕丝衬衫,快来买买买啊！"
				+ ", imageUrl=http://shop.example/img/yellow.png"));
	}

	@Test
	public void showPicturesOpensGalleryOfAllPictures() throws Exception {
		SelldetActivity s = fromMall(startApp(), 2);
		assertTrue(button(s, "查看图片").performClick());
		SeeimgActivity see = next(s, SeeimgActivity.class);
		AdapterView<?> gallery = (AdapterView<?>) see.findViewById(R.id.seeImg_gallery);
		assertEquals(2, gallery.getAdapter().getCount());
		// The gallery adapter's items are the picture URL strings, in the same order as on the
		// detail screen.
		assertEquals("http://shop.example/img/yellow.png", gallery.getAdapter().getItem(0));
		assertEquals("http://shop.example/img/purple.png", gallery.getAdapter().getItem(1));
	}

	/** 详情页点“立即购买” */
	static SurebuyActivity buy(SelldetActivity s) throws Exception {
		assertTrue(button(s, "立即购买").performClick());
		return next(s, SurebuyActivity.class);
	}

	@Test
	public void buyNowShowsPictureNameAndTotal() throws Exception {
		SurebuyActivity sure = buy(fromHome(startApp(), 0, 2));
		assertEquals("高跟尖头皮鞋", text(sure, R.id.surebuy_name));
		assertEquals("¥672", text(sure, R.id.surebuy_price));
		assertEquals("¥687", text(sure, R.id.surebuy_allprice));
		ImageView img = (ImageView) sure.findViewById(R.id.surebuy_img);
		// The picture loads asynchronously, so the test waits for the drawable.
		waitFor(() -> img.getDrawable() != null);
	}

	/** 填写收货地址并点确定 */
	static SetaddressActivity fill(SetaddressActivity set, String who, String tel, String add) {
		((EditText) set.findViewById(R.id.set_who)).setText(who);
		((EditText) set.findViewById(R.id.set_tel)).setText(tel);
		((EditText) set.findViewById(R.id.set_add)).setText(add);
		// Returns the same activity, so the call can wrap next() and be followed by checks on that
		// screen.
		assertTrue(set.findViewById(R.id.setadd_sureAdd).performClick());
		return set;
	}

	@Test
	public void payNeedsAddressFromSetaddress() throws Exception {
		SurebuyActivity sure = buy(fromMall(startApp(), 0));
		View pay = button(sure, "支付");
		// The pay view is looked up once, then clicked again after the address arrives.
		assertTrue(pay.performClick());
		assertEquals("请填写收货地址！", lastToast());
		assertTrue(sure.findViewById(R.id.surebuy_address).performClick());
		SetaddressActivity set = fill(next(sure, SetaddressActivity.class), "张三", "13800000000", "北京路1号");
		assertTrue(set.isFinishing());
		// receiveResult hands SetaddressActivity's result code and intent to SurebuyActivity as an
		// activity result. That fills the address line, which is shown with a leading tab.
		shadowOf(sure).receiveResult(set.getIntent(), shadowOf(set).getResultCode(),
				shadowOf(set).getResultIntent());
		assertEquals("\t北京路1号", text(sure, R.id.surebuy_address));
		assertTrue(pay.performClick());
		// With an address set, paying gets past the address check and ends on a different toast.
		assertEquals("微信版本过低，请升级最新版本！", lastToast());
		assertTrue(sure.findViewById(R.id.surebuy_back).performClick());
		assertTrue(sure.isFinishing());
	}

	@Test
	public void setaddressReturnsOnlyCompleteAddress() throws Exception {
		SurebuyActivity sure = buy(fromMall(startApp(), 0));
		assertTrue(sure.findViewById(R.id.surebuy_address).performClick());
		// An address made only of spaces counts as missing, so confirming shows the
		// incomplete-info toast and the screen stays open.
		SetaddressActivity set = fill(next(sure, SetaddressActivity.class), " 李四 ", "139", "  ");
		assertEquals("信息填写不完整！", lastToast());
		assertFalse(set.isFinishing());
		fill(set, " 李四 ", " 139 ", " 南京路2号 ");
		assertTrue(set.isFinishing());
		assertEquals(SurebuyActivity.ADDRes, shadowOf(set).getResultCode());
		Intent result = shadowOf(set).getResultIntent();
		assertNotNull(result);
		// The returned fields are trimmed: " 139 " comes back as "139", under the result code
		// SurebuyActivity.ADDRes.
		Bundle info = result.getBundleExtra("addInfo");
		assertEquals("李四", info.getString("who"));
		assertEquals("139", info.getString("tel"));
		assertEquals("南京路2号", info.getString("add"));
		assertTrue(sure.findViewById(R.id.surebuy_address).performClick());
		set = next(sure, SetaddressActivity.class);
		assertTrue(set.findViewById(R.id.setadd_back).performClick());
		assertTrue(set.isFinishing());
	}
}
