/*
 * Drives the activity through the host helper: launching with settings stored in shared
 * preferences, quitting so they are written back, and pressing Back through the menus. Settings
 * appear as static `Collision` fields once launched, while the game state only changes after
 * `host.frames` runs a frame.
 */
package com.cylaria.stealthchopper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends GameTest {

	@Test
	public void startShowsTheGameFullScreenWithSavedSettingsAndSendsUserData() throws Exception {
		// Written with commit before launch so the launch reads them. `intro` is left unset and
		// comes up on.
		Host.prefs().edit().putBoolean("music", false).putFloat("pitchoffset", 6.0f).putInt("compass_size", 2)
				.putInt("maxlevel", 5).commit();
		host.launch();

		int flags = host.activity.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertSame(host.view, ((ViewGroup) host.activity.findViewById(android.R.id.content)).getChildAt(0));
		assertEquals("apkmania.com", ShadowToast.getTextOfLatestToast());
		assertTrue(Collision.playintro);
		assertFalse(Collision.playmusic);
		assertFalse(host.view.mymedia.isPlaying());
		assertEquals(6.0f, Collision.pitchoffset, 0);
		assertEquals(2, Collision.compass_size);
		assertEquals(5, Collision.maxLevel);

		// The reply is logged after launch returns, so the tag is polled up to 100 times at 50 ms
		// each. The first entry under it is at warning level.
		String reply = null;
		for (int c = 0; c < 100 && reply == null; c++) {
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CHOPPERRESCUE HTTP:"))
				if (item.msg.startsWith("user data saved, request"))
					reply = item.msg;
			Thread.sleep(50);
		}
		assertEquals(Log.WARN, ShadowLog.getLogsForTag("CHOPPERRESCUE HTTP:").get(0).type);
		assertTrue(reply, reply != null);

		// With the intro on, the first frame leaves `Gamestate` at 0. The next test turns it off
		// and gets 4.
		host.frames(1);
		assertEquals(0, Collision.Gamestate);
	}

	@Test
	public void settingsWrittenOnDestroyAreReadOnTheNextLaunch() throws Exception {
		host.launch();
		// Changed after launch, so only the write done on quit can carry them to the second
		// launch.
		Collision.playintro = false;
		Collision.rolloffset = 0.5f;
		Collision.compass_size = 1;
		Collision.maxLevel = 3;
		host.quit();

		assertTrue(host.exitrequested);
		assertFalse(Host.prefs().getBoolean("intro", true));
		assertEquals(3, Host.prefs().getInt("maxlevel", 0));

		host.launch();
		assertFalse(Collision.playintro);
		assertEquals(0.5f, Collision.rolloffset, 0);
		assertEquals(1, Collision.compass_size);
		assertEquals(3, Collision.maxLevel);
		host.frames(1);
		assertEquals(4, Collision.Gamestate);
	}

	@Test
	public void backStepsUpThroughTheMenusAndLeavesFromTheMain() throws Exception {
		// Back moves `menustate` 4 to 2, and 2 or 1 to 0, keeping the activity open. From 0 it
		// finishes the activity and drops the media player.
		menu();
		Collision.menustate = 4;
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(2, Collision.menustate);
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(0, Collision.menustate);
		Collision.menustate = 1;
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(0, Collision.menustate);
		assertFalse(host.activity.isFinishing());

		assertTrue(host.view.mymedia.isPlaying());
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(host.activity.isFinishing());
		assertNull(host.view.mymedia);
	}
}
