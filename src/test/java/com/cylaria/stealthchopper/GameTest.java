package com.cylaria.stealthchopper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each test starts the game through Host, as the launcher does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	Host host;

	@Before
	public void newhost() throws Exception {
		host = new Host();
	}

	/**
	 * Launches with the intro off and lets the main menu settle.
	 */
	void menu() throws Exception {
		Host.prefs().edit().putBoolean("intro", false).commit();
		host.launch();
		host.frames(25);
	}

	/**
	 * Opens level's briefing and taps it, as the level select would.
	 */
	void fly(int level) throws Exception {
		menu();
		Collision.maxLevel = 18;
		Collision.Levelque = level;
		Collision.menustate = 4;
		host.view.myrenderer.levelselect.setstate();
		host.tap(0.5f, 0.5f);
		host.frames(1);
	}
}
