/*
 * Tests BannerView, the welcome screen header, taken from a freshly set up InstallActivity before
 * each test. It checks three things: measuring to full width at the image's aspect capped at
 * banner_height, rejecting crop types other than the FIT_ ones, and the image matrix computed on
 * layout.
 */
package com.alviza.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Matrix;
import android.view.View.MeasureSpec;
import android.widget.ImageView.ScaleType;

import com.alviza.android.call_log.R;
import com.alviza.android.shortcut.InstallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The header of the welcome screen: its image is 400x200 and banner_height is 180dp (mdpi here). */
@RunWith(RobolectricTestRunner.class)
public class BannerViewTest {
	private BannerView banner;

	@Before
	public void openWelcomeScreen() {
		banner = Robolectric.buildActivity(InstallActivity.class).setup().get().findViewById(R.id.header);
	}

	private void assertMeasures(int width, int height) {
		// Width is exact and height unspecified, so the view chooses its own height.
		banner.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		assertEquals(width, banner.getMeasuredWidth());
		assertEquals(height, banner.getMeasuredHeight());
	}

	@Test
	public void measuresFullWidthAtImageAspectCappedAtBannerHeight() {
		// 300 wide at the 2:1 image gives 150; 800 wide would give 400 but is capped at 180.
		assertMeasures(300, 150);
		assertMeasures(800, 180);
		// A banner created without the layout has no image and measures 0 high.
		banner = new BannerView(banner.getContext(), null);
		assertMeasures(300, 0);
	}

	@Test
	public void cropPositionIsFitStartCenterOrEnd() {
		assertThrows(RuntimeException.class, () -> banner.setCropPos(ScaleType.CENTER_CROP));
	}

	private void assertMatrix(ScaleType crop, float translateY) {
		banner.setCropPos(crop);
		// At 800 wide the 400x200 image scales by 2 to 800x400, overflowing the 300 frame by 100,
		// so START, CENTER and END shift it by 0, -50 and -100.
		banner.layout(0, 0, 800, 300);
		float[] v = new float[9];
		banner.getImageMatrix().getValues(v);
		assertEquals(2f, v[Matrix.MSCALE_X], 0.001f);
		assertEquals(translateY, v[Matrix.MTRANS_Y], 0.001f);
	}

	@Test
	public void scalesImageUpToFillFrameAndAlignsIt() {
		assertMatrix(ScaleType.FIT_START, 0);
		assertMatrix(ScaleType.FIT_CENTER, -50);
		assertMatrix(ScaleType.FIT_END, -100);
	}
}
