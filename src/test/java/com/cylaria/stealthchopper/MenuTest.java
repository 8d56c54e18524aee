/*
 * Checks the menus through Host: the intro, the main menu carousel, the options rows, calibration,
 * the level select and the briefing. Most tests launch with the intro off through GameTest.menu,
 * scroll with short drags followed by 40 frames, and tap the centre to take an item. The last test
 * drives LevelSelect directly with update calls and no frames.
 */
package com.cylaria.stealthchopper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.File;
import java.nio.file.Files;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.StandInGL;

public class MenuTest extends GameTest {

	// the options rows, y 1.2, 0.6, 0 and -0.6 in the menu's view, as screen fractions
	private static final float INTROROW = 0.26f;
	private static final float MUSICROW = 0.38f;
	private static final float COMPASSROW = 0.5f;
	private static final float CALIBRATIONROW = 0.62f;

	/**
	 * Short swipes to the left, each scrolling on one item.
	 */
	private void next(int items) {
		for (int c = 0; c < items; c++) {
			host.swipe(0.55f, 0.5f, 0.45f, 0.5f);
			// 40 frames let the carousel settle on the new item before the next drag.
			host.frames(40);
		}
	}

	@Test
	public void introStepsThroughTheSplashFramesThenOpensTheMainMenu() throws Exception {
		host.launch();
		// The splash state climbs 0.3 per frame: 12 after 40 more frames and 48 after 120 more.
		host.frames(1);
		assertEquals(0, Collision.Gamestate);
		assertEquals(0, host.view.myrenderer.splash.state);
		host.frames(40);
		assertEquals(12, host.view.myrenderer.splash.state);
		host.frames(120);
		assertEquals(48, host.view.myrenderer.splash.state);
		host.frames(50);
		assertEquals(4, Collision.Gamestate);
		assertEquals(0, Collision.menustate);
	}

	@Test
	public void menuTexturesGetAMagnificationFilter() throws Exception {
		File log = File.createTempFile("glcalls", ".log");
		log.deleteOnExit();
		host.gl = StandInGL.create(log.getPath());
		host.launch();
		int filters = 0;
		for (String line : Files.readAllLines(log.toPath()))
			if (line.startsWith("glTexParameterf 3553 " + GL10.GL_TEXTURE_MAG_FILTER + " ")) {
				// The value set is the last word of the logged line.
				float filter = Float.parseFloat(line.substring(line.lastIndexOf(' ') + 1));
				assertTrue(line, filter == GL10.GL_NEAREST || filter == GL10.GL_LINEAR);
				filters++;
			}
		// the shadow texture, the splash and the level select's four
		assertEquals(6, filters);
	}

	@Test
	public void tapSkipsTheIntro() throws Exception {
		host.launch();
		host.frames(5);
		host.tap(0.5f, 0.5f);
		assertEquals(4, Collision.Gamestate);
		assertEquals(0, Collision.menustate);
	}

	@Test
	public void startOpensTheLevelSelect() throws Exception {
		menu();
		host.tap(0.5f, 0.5f);
		assertEquals(2, Collision.menustate);
	}

	@Test
	public void rateOpensTheStorePage() throws Exception {
		menu();
		next(1);
		// One drag moves from item 0 to item 1, the rate entry.
		assertEquals(1, host.view.myrenderer.levelselect.MenuItem);
		host.tap(0.5f, 0.5f);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.cylaria.stealthchopper", intent.getDataString());
		assertEquals(0, Collision.menustate);
	}

	@Test
	public void optionsRowsToggleIntroMusicAndCompass() throws Exception {
		menu();
		// Item 2 opens options; the 25 frames let that screen settle before the rows are tapped.
		next(2);
		host.tap(0.5f, 0.5f);
		assertEquals(1, Collision.menustate);
		host.frames(25);

		// menu() started with the intro off
		host.tap(0.5f, INTROROW);
		assertTrue(Collision.playintro);
		host.tap(0.5f, MUSICROW);
		assertFalse(Collision.playmusic);
		assertFalse(host.view.mymedia.isPlaying());
		host.tap(0.5f, MUSICROW);
		assertTrue(host.view.mymedia.isPlaying());
		// The size starts at 0 and each tap steps it 1, 2, then back to 0.
		for (int size : new int[] { 1, 2, 0 }) {
			host.tap(0.5f, COMPASSROW);
			assertEquals(size, Collision.compass_size);
		}
		// the title is no row
		host.tap(0.5f, 0.18f);
		assertTrue(Collision.playintro);
		assertEquals(0, Collision.compass_size);
	}

	@Test
	public void calibrationAveragesTheNextReadingsIntoTheOffsets() throws Exception {
		menu();
		// Opens options directly by setting menustate 1 and calling setstate.
		Collision.menustate = 1;
		host.view.myrenderer.levelselect.setstate();
		host.tap(0.5f, CALIBRATIONROW);
		assertTrue(Collision.calibrating);
		host.frames(1);
		// One frame while calibrating turns the gear below 0.
		assertTrue(host.view.myrenderer.levelselect.gearrotation < 0);
		// the screen's x is the device's -y in landscape
		for (int c = 0; c < 10; c++)
			host.tilt(0, c % 2 == 0 ? -1.0f : -2.0f, 6.0f + c % 2);
		// Ten readings end calibration. y alternates -1 and -2, so screen x averages 1.5, and z
		// alternates 6 and 7, averaging 6.5.
		assertFalse(Collision.calibrating);
		assertEquals(1.5f, Collision.rolloffset, 1e-5);
		assertEquals(6.5f, Collision.pitchoffset, 1e-5);
		// The last reading has screen x 2, and 2 less the 1.5 offset is 0.5.
		assertEquals(0.5f, host.view.roll, 1e-5);
	}

	@Test
	public void exitLeavesTheGame() throws Exception {
		menu();
		// Item 3 is exit.
		next(3);
		host.tap(0.5f, 0.5f);
		assertTrue(host.activity.isFinishing());
	}

	@Test
	public void onlyUnlockedLevelsOpenTheirBriefingWhichStartsTheMission() throws Exception {
		// With two levels unlocked, only items 0 and 1 open a briefing.
		Host.prefs().edit().putInt("maxlevel", 2).commit();
		menu();
		host.tap(0.5f, 0.5f);
		host.frames(25);
		// setstate centres the highest unlocked level
		assertEquals(1, host.view.myrenderer.levelselect.MenuItem);
		next(1);
		host.tap(0.5f, 0.5f);
		// Item 2 is locked, so its tap leaves the level select open.
		assertEquals(2, Collision.menustate);

		// A drag to the right steps back to item 1, whose tap opens its briefing with Levelque 1.
		host.swipe(0.45f, 0.5f, 0.55f, 0.5f);
		host.frames(40);
		host.tap(0.5f, 0.5f);
		assertEquals(4, Collision.menustate);
		assertEquals(1, Collision.Levelque);

		host.tap(0.5f, 0.5f);
		assertTrue(Collision.loading);
		// The briefing tap only sets loading; the next frame builds the level and clears it.
		host.frames(1);
		assertFalse(Collision.loading);
		assertEquals(21, Collision.Gamestate);
		assertEquals(1, Collision.currentlevel);
	}

	@Test
	public void carouselScrollsClampsAndSnaps() {
		// Built with no context and driven only by update, so no frames or surface are involved.
		LevelSelect menu = new LevelSelect(null);
		Collision.maxLevel = 5;
		Collision.menustate = 2;
		menu.setstate();
		// Offset is -3 per item, so -12 centres item 4, the highest level unlocked with maxLevel
		// 5.
		assertEquals(-12, menu.offset, 0);
		menu.update();
		assertEquals(4, menu.MenuItem);

		// a full fling from the first item covers about 10.35 and runs on to the next centre
		Collision.menustate = 0;
		menu.setstate();
		menu.menucount = 18;
		menu.direction = 1;
		menu.rate = 5;
		for (int c = 0; c < 18; c++)
			menu.update();
		// After 18 updates the fling has covered 10.35; it then runs on to -12, the next centre
		// past it, rather than back to -9.
		assertEquals(-10.35f, menu.offset, 0.01f);
		for (int c = 0; c < 30; c++)
			menu.update();
		assertEquals(-12, menu.offset, 0);

		// it stops at either end
		Collision.menustate = 0;
		menu.setstate();
		menu.direction = 1;
		menu.rate = 1;
		for (int c = 0; c < 60; c++)
			menu.update();
		// The main menu's last item is 3, at -9, and the offset stops there.
		assertEquals(-9, menu.offset, 0);
		menu.update();
		assertEquals(3, menu.MenuItem);
		menu.direction = -1;
		menu.rate = 1;
		for (int c = 0; c < 60; c++)
			menu.update();
		assertEquals(0, menu.offset, 0);

		// within 0.3 past a centre it snaps back
		menu.offset = -3.2f;
		menu.rate = 0.1f;
		menu.update();
		// -3.2 lies 0.2 past item 1's centre at -3, within 0.3, so at this slow rate it snaps back
		// to -3.
		assertEquals(-3, menu.offset, 0);
	}
}
