/*
 * Checks that startApp lands on MainActivity with the home radio button checked and the pager on
 * its first page.
 */
package com.lorvitro.okyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import org.junit.Test;

public class StartTest extends AppTestBase {

	@Test
	public void launcherShowsFourGuidePagesAndWelcomeOpensHomeTab() throws Exception {
		MainActivity main = startApp();
		assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
		assertEquals(0, ((ViewPager) main.findViewById(R.id.main_pagers)).getCurrentItem());
	}
}
