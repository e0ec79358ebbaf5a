/*
 * Robolectric tests that launch MainActivity as a launcher tap would. They check its pages,
 * background, saved page, click and unlock sounds, the unlock slide, shortcut intents, menu and
 * back key. Before each test the two raw sounds are registered with ShadowMediaPlayer, and every
 * player the activity creates is recorded, so played can count running ones per sound. The tables
 * are parallel by index: page i must show BACKGROUNDS[i] and a PAGES[i] fragment. DROPS lists the
 * eight shortcut views in the order the shortcut test's expected rows follow.
 */
package com.ixleria.screen.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.AlarmClock;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.AnalogClock;
import android.widget.PopupMenu;

import com.belvilio.code.MyTestActivityTest;
import com.belvilio.code.MyUnlockBaar;
import com.ixleria.screen.lock.fragments.ClockBFragment;
import com.ixleria.screen.lock.fragments.ClockFFragment;
import com.ixleria.screen.lock.fragments.ClockHFragment;
import com.ixleria.screen.lock.fragments.ClockIFragment;
import com.ixleria.screen.lock.viewpager.NonSwipeable;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static final int[] BACKGROUNDS = {R.drawable.bg_b, R.drawable.bg_f, R.drawable.bg_h, R.drawable.bg_i};
	private static final Class<?>[] PAGES = {ClockBFragment.class, ClockFFragment.class, ClockHFragment.class,
			ClockIFragment.class};
	private static final int[] DROPS = {R.id.drop_a, R.id.drop_b, R.id.drop_c, R.id.drop_d, R.id.drop_e,
			R.id.drop_f, R.id.drop_g, R.id.drop_h};

	/**
	 * Filled by the create listener. JUnit makes a new instance per test method, so each test
	 * starts with an empty list.
	 */
	private final List<ShadowMediaPlayer> players = new ArrayList<>();

	/** The phone has the raw sounds; Robolectric's MediaPlayer is told of them here. */
	@Before
	public void registerSounds() {
		// MediaInfo(5000, 0) gives each sound a 5000 ms length and no preparation delay, so a
		// started player completes after five seconds of looper time.
		for (int sound : new int[] {R.raw.click, R.raw.unlock}) {
			ShadowMediaPlayer.addMediaInfo(
					DataSource.toDataSource("android.resource://com.ixleria.screen.lock/" + sound),
					new ShadowMediaPlayer.MediaInfo(5000, 0));
		}
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	private static MainActivity launch() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	/**
	 * Counts only players still in STARTED. A player that has finished leaves that state, so
	 * callers must count before advancing the clock.
	 */
	private int played(int sound) {
		int count = 0;
		for (ShadowMediaPlayer player : players) {
			if (player.getSourceResId() == sound && player.getState() == ShadowMediaPlayer.State.STARTED) {
				count++;
			}
		}
		return count;
	}

	private static void click(MainActivity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Reads the page MainActivity stored under key cf in preferences file mfile; -1 means nothing
	 * was saved.
	 */
	private static int savedPage() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("mfile", Context.MODE_PRIVATE).getInt("cf", -1);
	}

	/** The pager, the background and the page's clock fragment all show the given page. */
	private static Fragment assertShows(MainActivity activity, int page) {
		assertEquals(page, ((NonSwipeable) activity.findViewById(R.id.pager)).getCurrentItem());
		assertEquals(BACKGROUNDS[page],
				shadowOf(activity.findViewById(R.id.full_layout).getBackground()).getCreatedFromResId());
		// The tag has the form FragmentPagerAdapter gives each fragment it adds, so this finds the
		// fragment the pager holds for that page.
		Fragment fragment = activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + page);
		assertEquals(PAGES[page], fragment.getClass());
		return fragment;
	}

	@Test
	public void launchShowsPageZeroWithoutTitleAndDropsTheButtons() {
		MainActivity activity = launch();

		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertShows(activity, 0);
		for (int id : DROPS) {
			Animation drop = activity.findViewById(id).getAnimation();
			assertNotNull(drop);
			// Fill-after means each drop animation keeps its end state once it stops.
			assertTrue(drop.getFillAfter());
		}
	}

	@Test
	public void nextAndPreviousStepWithinTheFourPagesSaveThemAndClick() {
		MainActivity activity = launch();
		// From page 0, four nexts go 1, 2, 3 and then stay at 3, so stepping stops at the last
		// page. The four previouses mirror this down to 0.
		int[] afterNext = {1, 2, 3, 3};
		int[] afterPrevious = {2, 1, 0, 0};

		for (int page : afterNext) {
			click(activity, R.id.next_button);
			assertShows(activity, page);
			assertEquals(page, savedPage());
		}
		for (int page : afterPrevious) {
			click(activity, R.id.previous_button);
			assertShows(activity, page);
			assertEquals(page, savedPage());
		}
		// Eight clicks started eight click players. click only idles without moving the clock, so
		// all are still STARTED.
		assertEquals(8, played(R.raw.click));
		// Six seconds outlasts the 5000 ms sounds. Every player then being in END shows each is
		// released after it finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		for (ShadowMediaPlayer player : players) {
			assertEquals(ShadowMediaPlayer.State.END, player.getState());
		}

		// Two nexts from page 0 save page 2, and a fresh launch must open on that saved page.
		click(activity, R.id.next_button);
		click(activity, R.id.next_button);
		assertShows(launch(), 2);
	}

	@Test
	public void slidingTheThumbToTheEndUnlocksAndAShortSlideSnapsBack() {
		MainActivity activity = launch();
		MyUnlockBaar bar = (MyUnlockBaar) activity.findViewById(R.id.my_unlocker);

		MyTestActivityTest.assertShortSlideSnapsBack(bar);
		assertFalse(activity.isFinishing());
		assertEquals(0, played(R.raw.unlock));

		// A slide across the full width finishes the activity and plays the unlock sound exactly
		// once.
		MyTestActivityTest.slide(bar, bar.getWidth());
		assertTrue(activity.isFinishing());
		assertEquals(1, played(R.raw.unlock));

		// a later tap beside the thumb does not unlock again
		MyTestActivityTest.touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f);
		MyTestActivityTest.touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f);
		assertEquals(1, played(R.raw.unlock));
	}

	@Test
	public void theEightShortcutsStartTheirIntents() {
		MainActivity activity = launch();
		// Each row holds action, data and request code for the DROPS entry of the same index. A
		// code of -1 is what Activity records for a plain startActivity, while 1 and 0 come from
		// startActivityForResult.
		Object[][] expected = {
				{Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1},
				{MediaStore.ACTION_IMAGE_CAPTURE, null, -1},
				{Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI, 1},
				{Intent.ACTION_VIEW, Uri.parse("http://www.example.com"), -1},
				{Intent.ACTION_VIEW, Uri.parse("sms:"), -1},
				{AlarmClock.ACTION_SET_ALARM, null, -1},
				{Intent.ACTION_VIEW, Uri.parse("content://call_log/calls"), -1},
				{Settings.ACTION_SETTINGS, null, 0}};

		for (int i = 0; i < DROPS.length; i++) {
			click(activity, DROPS[i]);
			IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
			assertEquals(expected[i][0], started.intent.getAction());
			assertEquals(expected[i][1], started.intent.getData());
			assertEquals(expected[i][2], started.requestCode);
		}
	}

	@Test
	public void theMenuOpensTheProVersionAndStopsAndReplaysTheDrops() {
		MainActivity activity = launch();
		// The PopupMenu only supplies an empty Menu, so onCreateOptionsMenu can inflate into it
		// without a real options panel.
		Menu menu = new PopupMenu(activity, activity.findViewById(R.id.pager)).getMenu();
		assertTrue(activity.onCreateOptionsMenu(menu));
		// Kept so the last assert can show that restarting the drops sets new Animation objects
		// rather than reusing the old ones.
		Animation first = activity.findViewById(R.id.drop_a).getAnimation();

		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.pro_version));
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Pro Version"));
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals(Uri.parse("market://details?id=com.ixleria.screen.lock.pro"), market.getData());

		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.stopanimation));
		assertEquals("Animations Stoped", ShadowToast.getTextOfLatestToast());
		for (int id : DROPS) {
			assertNull(activity.findViewById(id).getAnimation());
		}

		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.startanimation));
		assertEquals("Animations Started", ShadowToast.getTextOfLatestToast());
		for (int id : DROPS) {
			assertNotNull(activity.findViewById(id).getAnimation());
		}
		assertNotSame(first, activity.findViewById(R.id.drop_a).getAnimation());
	}

	@Test
	public void backLeavesTheLockScreenOpen() {
		MainActivity activity = launch();

		// Both halves of the key press are sent, because back handling acts on the key's UP.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

		assertFalse(activity.isFinishing());
	}

	@Test
	public void eachPageSwingsItsPendulumUnderItsClockAndOnlyTheButtonsTurnPages() {
		MainActivity activity = launch();
		NonSwipeable pager = (NonSwipeable) activity.findViewById(R.id.pager);

		// Walks all four pages with next. The final click at page 3 leaves the pager there, so the
		// previous below returns to page 2.
		for (int page = 0; page < PAGES.length; page++) {
			View clock = assertShows(activity, page).getView();
			assertTrue(clock.findViewById(R.id.analog_clock) instanceof AnalogClock);
			assertNotNull(clock.findViewById(R.id.pendulum).getAnimation());
			click(activity, R.id.next_button);
		}

		// With paging left off, a swipe must not move the pager. After setPagingEnabled(true), the
		// same swipe moves it forward to page 3.
		click(activity, R.id.previous_button);
		swipeLeft(pager);
		assertEquals(2, pager.getCurrentItem());
		pager.setPagingEnabled(true);
		swipeLeft(pager);
		assertEquals(3, pager.getCurrentItem());
	}

	/**
	 * Simulates a leftward fling. It sends a DOWN 10 px from the right edge, then ten MOVEs 25 px
	 * apart at 10 ms steps, then an UP 250 px left of the start at 110 ms. That gives the pager
	 * both distance and speed.
	 */
	private static void swipeLeft(View pager) {
		long start = SystemClock.uptimeMillis();
		float y = pager.getHeight() / 2f;
		float right = pager.getWidth() - 10;
		pager.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, right, y, 0));
		for (int step = 1; step <= 10; step++) {
			pager.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10, MotionEvent.ACTION_MOVE,
					right - step * 25, y, 0));
		}
		pager.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, right - 250, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
