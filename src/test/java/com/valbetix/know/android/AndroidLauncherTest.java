/*
 * Starts AndroidLauncher under Robolectric and drives it through the MyEvent it hands to MyGame,
 * read out of the game's private me field. Player records land in the map kept by BmobObject,
 * which is emptied before each test. Ads, analytics and feedback show up only as log lines, which
 * the tests count. Players are counted with BmobQuery, whose count answers its listener before
 * returning, so the helper can read the result at once.
 */
package com.valbetix.know.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.CountListener;
import cn.bmob.v3.listener.SaveListener;

import com.valbetix.know.MyEvent;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import net.youmi.android.banner.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

/** The Android host's jobs: AndroidLauncher started by Robolectric, driven through its MyEvent. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AndroidLauncherTest.ShadowAndroidGraphics.class)
public class AndroidLauncherTest {

	/** Stands in for the device's GPU, which libGDX asks for OpenGL ES 2. */
	@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
	public static class ShadowAndroidGraphics {
		@Implementation
		protected boolean checkGL20() {
			// Reporting OpenGL ES 2 support lets the libGDX Android backend create its view under
			// Robolectric.
			return true;
		}
	}

	@Before
	public void emptyServer() throws Exception {
		// RECORDS is static and package-private, so it is reached by reflection. Without this
		// clearing it would keep players from earlier tests.
		Field records = BmobObject.class.getDeclaredField("RECORDS");
		records.setAccessible(true);
		((Map<?, ?>) records.get(null)).clear();
	}

	static AndroidLauncher launch() {
		// setup runs the activity through create, start and resume, so its layouts and game view
		// exist.
		return Robolectric.buildActivity(AndroidLauncher.class).setup().get();
	}

	/** The MyEvent that the launcher hands to MyGame. */
	static MyEvent event(AndroidLauncher activity) throws Exception {
		// getDeclaredField finds only fields declared on the listener's own class, not inherited
		// ones.
		Field me = activity.getApplicationListener().getClass().getDeclaredField("me");
		me.setAccessible(true);
		return (MyEvent) me.get(activity.getApplicationListener());
	}

	/** The count of player records on the server with a score below the given one. */
	static int players(int below) {
		// A one-element array, so the anonymous listener can write the result.
		final int[] count = new int[1];
		BmobQuery<Person> query = new BmobQuery<Person>();
		// Records with no score, or a score not below the bound, fail the condition and are not
		// counted.
		query.addWhereLessThan("score", below);
		query.count(null, Person.class, new CountListener() {
			public void onSuccess(int n) {
				count[0] = n;
			}

			public void onFailure(int code, String msg) {
			}
		});
		return count[0];
	}

	static int logged(String tag, String msg) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(msg)) {
				count++;
			}
		}
		return count;
	}

	@Test
	public void launchPutsGameAndBannerInTheirLayouts() {
		AndroidLauncher activity = launch();
		RelativeLayout game = (RelativeLayout) activity.findViewById(R.id.game);
		RelativeLayout banner = (RelativeLayout) activity.findViewById(R.id.banner);
		// The game view is the first child of the game layout and an ad banner the first child of
		// the banner layout. Each SDK's init is logged exactly once.
		assertSame(activity.gameView, game.getChildAt(0));
		assertTrue(banner.getChildAt(0) instanceof AdView);
		assertEquals(1, logged("AdManager", "init YOUR_YOUMI_APP_ID"));
		assertEquals(1, logged("UMGameAgent", "init"));
	}

	@Test
	public void initSavesOnePlayerRecordAndLaterLaunchesReuseItsId() throws Exception {
		AndroidLauncher first = launch();
		// init saves one record and stores its objectId under id in the know preferences.
		event(first).notity(null, "init");
		SharedPreferences sp = first.getSharedPreferences("know", 0);
		assertNotNull(sp.getString("id", null));
		assertEquals(sp.getString("id", null), first.id);
		assertEquals(1, players(Integer.MAX_VALUE));
		assertEquals(1, logged("SpotManager", "loadSpotAds"));

		// A second launch reads the saved id back and adds no record, even though RECORDS still
		// holds the first one within this test.
		AndroidLauncher second = launch();
		event(second).notity(null, "init");
		assertEquals(first.id, second.id);
		assertEquals(1, players(Integer.MAX_VALUE));
	}

	@Test
	public void updateSendsTheLevelAsScoreOnceTheIdIsKnown() throws Exception {
		AndroidLauncher activity = launch();
		MyEvent event = event(activity);
		// The update sent before init leaves no score: after init the single record counts below
		// 1. Only the second update raises it to 37, counted below 38 but not below 37.
		event.setLevel(37);
		event.notity(null, "update");
		event.notity(null, "init");
		assertEquals(1, players(1));
		event.notity(null, "update");
		assertEquals(0, players(37));
		assertEquals(1, players(38));
	}

	@Test
	public void indexAndMaxCountThePlayersOnTheServer() throws Exception {
		// With scores 3, 9, 10 and 50 and level 10, index counts the scores below 10, which are 3
		// and 9, giving 2. max counts all 4.
		for (int score : new int[] {3, 9, 10, 50}) {
			Person p = new Person();
			p.setScore(score);
			p.save(null, new SaveListener() {
				public void onSuccess() {
				}

				public void onFailure(int code, String msg) {
				}
			});
		}
		MyEvent event = event(launch());
		event.setLevel(10);
		assertEquals(2, event.get("index"));
		assertEquals(4, event.get("max"));
	}

	@Test
	public void timesIsTodaysDateAndOtherKeysGetA() throws Exception {
		MyEvent event = event(launch());
		// Only times gets a real value, today's date as yyyy-MM-dd; other keys get a.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), event.getMsg("times"));
		assertEquals("a", event.getMsg("gold"));
	}

	@Test
	public void shareStartsAChooserNamingTheLevel() throws Exception {
		AndroidLauncher activity = launch();
		MyEvent event = event(activity);
		event.setLevel(12);
		event.notity(null, "share");
		// The share text sits in the send intent that the chooser wraps, and names the level set
		// before.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("答对了12道题"));
	}

	@Test
	public void fankuiOpensFeedback() throws Exception {
		event(launch()).notity(null, "fankui");
		assertEquals(1, logged("FeedbackAgent", "startFeedbackActivity"));
	}

	@Test
	public void interstitialsShowOnlyForTheirOnlineConfigValue() throws Exception {
		AndroidLauncher activity = launch();
		MyEvent event = event(activity);
		// myValue decides which codes show an interstitial. With its starting value neither code
		// does, with adon only show does, and with on one more ad appears across the two calls.
		event.notity(null, "show");
		event.notity(null, "adshow");
		assertEquals(0, logged("SpotManager", "showSpotAds"));

		activity.myValue = "adon";
		event.notity(null, "adshow");
		assertEquals(0, logged("SpotManager", "showSpotAds"));
		event.notity(null, "show");
		assertEquals(1, logged("SpotManager", "showSpotAds"));

		activity.myValue = "on";
		event.notity(null, "show");
		event.notity(null, "adshow");
		assertEquals(2, logged("SpotManager", "showSpotAds"));
	}
}
