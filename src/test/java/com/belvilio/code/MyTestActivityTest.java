/*
 * Robolectric test and shared touch helpers for the sliding unlock bar. The helpers send synthetic
 * MotionEvents straight to the bar's dispatchTouchEvent, then read the thumb's left margin and the
 * label's alpha to see how the bar reacted. A drag is a DOWN at the thumb's centre plus a MOVE
 * shifted by dx. A release is an UP at the bar's right edge. MainActivityTest reuses the public
 * helpers on the bar inside MainActivity.
 */
package com.belvilio.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.miririx.unlock.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MyTestActivityTest {

	@Test
	public void theBarAloneSlidesToTheEndAndSnapsBackFromShort() {
		MyTestActivity activity = Robolectric.buildActivity(MyTestActivity.class).setup().get();
		MyUnlockBaar bar = (MyUnlockBaar) activity.findViewById(R.id.my_unlocker);
		// Checks by reflection that the layout gave the bar a listener, since the full slide below
		// takes the listener's branch.
		assertNotNull(ReflectionHelpers.getField(bar, "myListener"));

		assertShortSlideSnapsBack(bar);

		// the listener's branch leaves the thumb at the right end
		slide(bar, bar.getWidth());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(bar.getWidth() - thumb(bar).getWidth(), margin(bar));
	}

	/** A drag of a third of the way fades the label; letting go puts thumb and label back. */
	public static void assertShortSlideSnapsBack(MyUnlockBaar bar) {
		drag(bar, bar.getWidth() / 3);
		assertTrue(margin(bar) > 0);
		assertTrue(label(bar).getAlpha() < 1f);

		release(bar);
		// Idling a second of looper time lets any queued main-looper work run before margin and
		// alpha are read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0, margin(bar));
		assertEquals(1f, label(bar).getAlpha(), 0f);
	}

	/** Presses the thumb at its middle, drags it by dx and lets go. */
	public static void slide(MyUnlockBaar bar, int dx) {
		drag(bar, dx);
		release(bar);
	}

	private static void drag(MyUnlockBaar bar, int dx) {
		float x = thumb(bar).getWidth() / 2f;
		touch(bar, MotionEvent.ACTION_DOWN, x);
		touch(bar, MotionEvent.ACTION_MOVE, x + dx);
		// Runs queued main-looper work so that the move's effect shows in the caller's asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void release(MyUnlockBaar bar) {
		// The UP always lands at the bar's right edge, whatever dx the drag used.
		touch(bar, MotionEvent.ACTION_UP, bar.getWidth());
	}

	/** Sends the bar one touch event at x, halfway down. */
	public static void touch(MyUnlockBaar bar, int action, float x) {
		long now = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, bar.getHeight() / 2f, 0));
	}

	private static View thumb(MyUnlockBaar bar) {
		return bar.findViewById(R.id.img_thumb);
	}

	private static View label(MyUnlockBaar bar) {
		return bar.findViewById(R.id.text_label);
	}

	private static int margin(MyUnlockBaar bar) {
		return ((RelativeLayout.LayoutParams) thumb(bar).getLayoutParams()).leftMargin;
	}
}
