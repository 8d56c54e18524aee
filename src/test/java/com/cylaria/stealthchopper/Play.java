/*
 * Reads a script of one command a line, runs each through Host, then prints what followed. After
 * every command, events reports the toasts, started intents, user-data log lines and sounds that
 * are new since the last one, and state prints Collision's fields and the renderer's flags on one
 * line. pref works before launch; commands that reach the view or activity need launch to have run
 * first.
 */
package com.cylaria.stealthchopper;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The launcher: plays the input file named by -Dplay.input, one command a line, and prints the
 * game's state after each. Left out of the test run; start it alone with
 * mvn -q test -Dtest=Play -Dplay.input=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	/**
	 * Parallel to SOUNDIDS: name c reports the playbacks of resource c.
	 */
	private static final String[] SOUNDS = { "rotor", "jet", "hind", "explosion" };
	private static final int[] SOUNDIDS = { R.raw.rotor, R.raw.jet, R.raw.hind, R.raw.explosion };

	private Host host;
	/**
	 * Toasts and log lines already printed, so events prints only newer ones.
	 */
	private int toasts;
	private int logs;

	@Test
	public void play() throws Exception {
		String input = System.getProperty("play.input");
		if (input == null)
			throw new IllegalArgumentException("name the input file: -Dplay.input=FILE");
		host = new Host();
		for (String line : Files.readAllLines(Paths.get(input))) {
			// Trimmed and split on runs of whitespace, so word[0] is the command; a blank line
			// yields one empty word and is skipped like a # comment.
			String[] word = line.trim().split("\\s+");
			if (word[0].isEmpty() || word[0].startsWith("#"))
				continue;
			System.out.println("> " + line.trim());
			run(word);
			events();
			// State is printed only once launch has made an activity.
			if (host.activity != null)
				System.out.println(state());
		}
	}

	private static float f(String word) {
		return Float.parseFloat(word);
	}

	private void run(String[] word) throws Exception {
		switch (word[0]) {
		case "launch":
			host.launch();
			// the user-data reply comes on its own thread
			for (int c = 0; c < 100 && ShadowLog.getLogsForTag("CHOPPERRESCUE HTTP:").size() < logs + 4; c++)
				Thread.sleep(50);
			break;
		case "pref":
			String value = word[2];
			// true or false is stored as a boolean and a whole number as an int; anything else is
			// parsed as a float, so 1.0 is stored as a float.
			if (value.equals("true") || value.equals("false"))
				Host.prefs().edit().putBoolean(word[1], Boolean.parseBoolean(value)).commit();
			else if (value.matches("-?\\d+"))
				Host.prefs().edit().putInt(word[1], Integer.parseInt(value)).commit();
			else
				Host.prefs().edit().putFloat(word[1], f(value)).commit();
			break;
		case "frames":
			host.frames(Integer.parseInt(word[1]));
			break;
		case "tap":
			host.tap(f(word[1]), f(word[2]));
			break;
		case "swipe":
			host.swipe(f(word[1]), f(word[2]), f(word[3]), f(word[4]));
			break;
		case "hold":
			host.hold(f(word[1]), f(word[2]), Integer.parseInt(word[3]));
			break;
		case "tilt":
			host.tilt(f(word[1]), f(word[2]), f(word[3]));
			break;
		case "key":
			// Key names are given without the prefix: key BACK sends KEYCODE_BACK.
			host.key(KeyEvent.keyCodeFromString("KEYCODE_" + word[1]));
			break;
		case "pause":
			host.controller.pause();
			break;
		case "resume":
			host.controller.resume();
			break;
		case "quit":
			host.quit();
			System.out.println(host.exitrequested ? "process exit requested (System.exit(1)), reported instead" : "no exit");
			System.out.println("saved preferences: " + new java.util.TreeMap<>(Host.prefs().getAll()));
			break;
		case "print":
			AirEnemy enemies = host.view.myrenderer.airenemy;
			// Slots are listed only in flight, Gamestate 21 or above.
			if (Collision.Gamestate >= 21 && enemies != null)
				for (int c = 0; c < enemies.enemycount; c++)
					System.out.println(String.format(Locale.ROOT, "  slot %d: %.1f %.1f %.1f damage %d visible %b", c,
							enemies.xposition[c], enemies.yposition[c], enemies.zposition[c], enemies.damage[c],
							enemies.isVisible[c]));
			break;
		default:
			System.out.println("unknown command: " + word[0]);
		}
	}

	/**
	 * Toasts, started intents, sounds and the user-data log lines since the last command.
	 */
	private void events() {
		for (; toasts < ShadowToast.shownToastCount(); toasts++)
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		Intent intent;
		// Drains every activity started since the last command.
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
			System.out.println("intent: " + intent.getAction() + " " + intent.getData());
		List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("CHOPPERRESCUE HTTP:");
		for (; logs < items.size(); logs++)
			System.out.println("log: " + items.get(logs).msg.trim());
		// Sound checks need the view's pool; clearing after printing keeps each command's count to
		// its own playbacks.
		if (host.view != null && host.view.ChopperSoundPool != null) {
			for (int c = 0; c < SOUNDS.length; c++)
				if (host.sounds().wasResourcePlayed(SOUNDIDS[c]))
					System.out.println("sound: " + SOUNDS[c] + " x" + host.sounds().getResourcePlaybacks(SOUNDIDS[c]).size());
			host.sounds().clearPlayed();
		}
	}

	private String state() {
		MainView view = host.view;
		// The null checks let state print before the view or level select exist, with - in their
		// place.
		GameRenderer renderer = view == null ? null : view.myrenderer;
		return String.format(Locale.ROOT,
				"Gamestate %d menustate %d MenuItem %s Levelque %d currentlevel %d paused %s loading %b calibrating %b"
						+ " playintro %b playmusic %b compass_size %d maxLevel %d rolloffset %.2f pitchoffset %.2f"
						+ " weaponselect %d aircraft %.1f %.1f %.1f heading %.1f missilelock %b targetingindex %d"
						+ " blimpsDestroyed %d bombersDestroyed %d soildermissioncomplete %b outputdialog '%s'"
						+ " music %s finishing %b",
				Collision.Gamestate, Collision.menustate,
				renderer == null || renderer.levelselect == null ? "-" : renderer.levelselect.MenuItem,
				Collision.Levelque, Collision.currentlevel, renderer == null ? "-" : renderer.paused,
				Collision.loading, Collision.calibrating, Collision.playintro, Collision.playmusic,
				Collision.compass_size, Collision.maxLevel, Collision.rolloffset, Collision.pitchoffset,
				Collision.weaponselect, Collision.aircraft_x, Collision.aircraft_y, Collision.aircraft_z,
				Math.toDegrees(Collision.aircraft_heading), Collision.missilelock, Collision.targetingindex,
				Collision.blimpsDestroyed, Collision.bombersDestroyed, Collision.soildermissioncomplete,
				Collision.outputdialog, view == null || view.mymedia == null ? "-" : view.mymedia.isPlaying(),
				host.activity.isFinishing());
	}
}
