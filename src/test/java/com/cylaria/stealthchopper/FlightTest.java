/*
 * Plays whole missions through Host. Each test starts a level with GameTest.fly, then feeds tilts,
 * drags, taps and 20 ms frames, and checks Collision's static fields, the renderer's AirEnemy
 * slots and the sounds played. Tests that need a set scene write positions straight into
 * AirEnemy's arrays or Collision's aircraft fields, so the next frame works from them.
 */
package com.cylaria.stealthchopper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;

public class FlightTest extends GameTest {

	// the weapon label at the bottom left, as screen fractions
	private static final float LABELX = 0.09f;
	private static final float LABELY = 0.9f;

	/**
	 * Distance on the ground plane only; the difference in height is left out.
	 */
	private static float distance(AirEnemy enemies, int slot) {
		float dx = enemies.xposition[slot] - Collision.aircraft_x;
		float dz = enemies.zposition[slot] - Collision.aircraft_z;
		return (float) Math.sqrt(dx * dx + dz * dz);
	}

	/**
	 * Puts the first mig 600 units ahead, flying at the aircraft with a heading of pi, where the
	 * bearing to its target wraps round.
	 */
	private AirEnemy migahead() {
		AirEnemy enemies = host.view.myrenderer.airenemy;
		enemies.xposition[0] = 0;
		enemies.zposition[0] = 600;
		enemies.heading[0] = (float) Math.PI;
		return enemies;
	}

	@Test
	public void levelStartsFromTheTable() throws Exception {
		fly(1);
		assertEquals(21, Collision.Gamestate);
		assertFalse(host.view.myrenderer.paused);
		assertEquals(1, Collision.currentlevel);
		assertEquals(0, Collision.aircraft_z, 0);
		assertTrue(host.sounds().wasResourcePlayed(R.raw.rotor));
		AirEnemy enemies = host.view.myrenderer.airenemy;
		assertEquals(5, enemies.enemycount);
		// With 50 expected and a tolerance of 50, any offset from 0 to 100 units off the secondary
		// point's x passes.
		for (int c = 0; c < 5; c++)
			assertEquals(50, Math.abs(enemies.xposition[c] - Collision.secondary_x), 50);

		// what AirEnemy's rules read from the table
		float[][] table = Collision.leveldata;
		assertEquals(2, table[15][3], 0);
		assertTrue(table[17][0] + table[17][2] >= 20);
		assertTrue(table[8][2] >= 3);
		assertEquals(2000, table[8][4], 0);
		assertEquals(4000, table[8][6], 0);
		for (int level : new int[] { 6, 7, 13, 14, 16 })
			assertTrue(table[level][2] > 0);
	}

	@Test
	public void tiltSteersAndDragClimbsNeverBelowTheGround() throws Exception {
		fly(0);
		host.tilt(0, 0, 12.5f);
		host.frames(10);
		// Ten 20 ms frames add 20 to z, which is 0.1 units per millisecond straight ahead.
		assertEquals(20, Collision.aircraft_z, 0.01);
		// in landscape the screen's x is the device's -y: a tilt to the right, +y, turns right
		host.tilt(0, 5, 7.5f);
		host.frames(10);
		// Over 200 ms the heading falls by 0.1 rad, 0.0005 rad per millisecond, so a right turn
		// lowers the heading.
		assertEquals(-0.1f, Collision.aircraft_heading, 1e-4);
		host.swipe(0.5f, 0.8f, 0.5f, 0.5f);
		// No frame is drawn during the drag, so the touch itself sets the height.
		assertEquals(35, Collision.aircraft_y, 0.01);
		host.swipe(0.5f, 0.1f, 0.5f, 0.9f);
		// This long drag down would take the height below the ground; it stops at 0.
		assertEquals(0, Collision.aircraft_y, 0);
	}

	@Test
	public void migsCloseOnTheAircraftAndLaunchASam() throws Exception {
		fly(2);
		AirEnemy enemies = migahead();
		host.frames(100);
		// 100 frames are 2000 ms, and at a mig's 0.06 units per millisecond it covers 120 units:
		// 600 down to 480.
		assertEquals(480, distance(enemies, 0), 2);
		// Steps one frame at a time so the loop stops on the frame of the launch, giving up after
		// 400.
		for (int c = 0; c < 400 && !enemies.sam.isEnabled; c++)
			host.frames(1);
		assertTrue(enemies.sam.isEnabled);
		for (int c = 0; c < 200 && enemies.sam.isEnabled; c++)
			host.frames(1);
		// hit tells a burst on the target apart from a burn-out.
		assertTrue(enemies.sam.hit);
		// burst only sets Collision.playexplosion, so the sound is checked one frame later.
		host.frames(1);
		assertTrue(host.sounds().wasResourcePlayed(R.raw.explosion));
	}

	@Test
	public void lockedMissileDestroysABlimp() throws Exception {
		fly(1);
		// blimp 0 dead ahead, blimp 4 next nearest the nose, the others wider
		AirEnemy enemies = host.view.myrenderer.airenemy;
		for (int c = 0; c < 5; c++) {
			// Slots 0 to 3 sit 0, 60, 120 and 180 units to the side; slot 4 is placed at 20
			// instead.
			enemies.xposition[c] = Collision.secondary_x + (c == 4 ? 20 : c * 60);
			enemies.zposition[c] = Collision.secondary_z;
		}
		Collision.aircraft_x = Collision.secondary_x;
		// Same x as blimp 0 and 250 units short of the row on z, so blimp 0 is straight ahead.
		Collision.aircraft_z = Collision.secondary_z - 250;
		host.frames(1);
		assertTrue(Collision.missilelock);
		int target = Collision.targetingindex;
		assertEquals(0, target);
		// One tap on the weapon label moves weaponselect from 0 to 1.
		host.tap(LABELX, LABELY);
		assertEquals(1, Collision.weaponselect);
		host.tap(0.5f, 0.5f);
		assertTrue(host.view.myrenderer.playermissile.isEnabled);
		for (int c = 0; c < 200 && Collision.blimpsDestroyed == 0; c++)
			host.frames(1);
		assertEquals(1, Collision.blimpsDestroyed);
		// The level 15 test writes this same 18 to count enemies as down.
		assertEquals(18, enemies.damage[target]);
		host.frames(1);
		assertTrue(host.sounds().wasResourcePlayed(R.raw.explosion));
		// the wreck takes no lock; the next blimp by the nose does
		assertTrue(Collision.missilelock);
		assertEquals(4, Collision.targetingindex);
	}

	@Test
	public void weaponsCycleAndOnlyTheirOwnShotsCount() throws Exception {
		fly(1);
		// AIR without a lock does nothing
		host.tap(LABELX, LABELY);
		host.tap(0.5f, 0.5f);
		assertFalse(host.view.myrenderer.playermissile.isEnabled);
		// the cannon hits the locked blimp once a round while it is within range
		host.tap(LABELX, LABELY);
		assertEquals(2, Collision.weaponselect);
		Collision.aircraft_x = Collision.secondary_x;
		Collision.aircraft_z = Collision.secondary_z - 100;
		// One frame first, so the lock is taken before the shot.
		host.frames(1);
		host.tap(0.5f, 0.5f);
		host.frames(50);
		// After 50 frames, one second, the locked slot holds 10 damage.
		assertEquals(10, host.view.myrenderer.airenemy.damage[Collision.targetingindex]);
		// GROUND bursts on the ground ahead
		host.tap(LABELX, LABELY);
		assertEquals(0, Collision.weaponselect);
		// Clears the earlier bursts, so the check below sees only this missile's sound.
		host.sounds().clearPlayed();
		host.tap(0.5f, 0.5f);
		host.frames(15);
		// For a GROUND missile, hit is set only by reaching y 0, not by burning out.
		assertTrue(host.view.myrenderer.playermissile.hit);
		assertTrue(host.sounds().wasResourcePlayed(R.raw.explosion));
	}

	@Test
	public void level12MigsWakeWhenTheAircraftClimbsAbove18() throws Exception {
		fly(12);
		AirEnemy enemies = migahead();
		// Six seconds with the aircraft low bring no SAM.
		host.frames(300);
		assertFalse(enemies.sam.isEnabled);
		host.swipe(0.5f, 0.6f, 0.5f, 0.4f);
		assertTrue(Collision.aircraft_y > 18);
		// Up to 1500 frames, 30 seconds, are allowed for the launch.
		for (int c = 0; c < 1500 && !enemies.sam.isEnabled; c++)
			host.frames(1);
		assertTrue(enemies.sam.isEnabled);
	}

	@Test
	public void flyingToThePrimaryPointAndBackCompletesTheMission() throws Exception {
		fly(0);
		// Starting from 1 shows that completing level 0 raises maxLevel to 2.
		Collision.maxLevel = 1;
		host.tilt(0, 0, 12.5f);
		// 400 frames at 0.1 units per millisecond fly 800 units.
		host.frames(400);
		assertTrue(Collision.soildermissioncomplete);
		assertTrue(Collision.set_air_target);
		host.tilt(0, -5, 7.5f);
		// 315 frames are 6.3 s, and at 0.0005 rad per millisecond that is 3.15 rad, about a half
		// turn, pointing the aircraft back.
		host.frames(315);
		host.tilt(0, 0, 12.5f);
		host.frames(400);
		assertEquals("MISSION_COMPLETE", Collision.outputdialog);
		assertEquals(2, Collision.maxLevel);
		// 160 frames, 3.2 s, let the dialog close into the level select, menustate 2.
		host.frames(160);
		assertEquals(4, Collision.Gamestate);
		assertEquals(2, Collision.menustate);
		assertEquals("", Collision.outputdialog);
	}

	@Test
	public void inLevel15ReachingThePrimaryPointIsNotEnough() throws Exception {
		fly(15);
		Collision.aircraft_x = Collision.primary_x;
		Collision.aircraft_z = Collision.primary_z;
		host.frames(5);
		assertFalse(Collision.soildermissioncomplete);
		AirEnemy enemies = host.view.myrenderer.airenemy;
		// The last two slots are counted as destroyed by giving them damage 18.
		enemies.damage[enemies.enemycount - 1] = 18;
		enemies.damage[enemies.enemycount - 2] = 18;
		host.frames(1);
		assertTrue(Collision.soildermissioncomplete);
	}

	@Test
	public void backPausesResumeFliesOnAndExitReturnsToTheMainMenu() throws Exception {
		fly(0);
		host.tilt(0, 0, 12.5f);
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(host.view.myrenderer.paused);
		// While paused the tilt is still held, yet z stays at 0.
		host.frames(25);
		assertEquals(3, Collision.menustate);
		assertEquals(0, Collision.aircraft_z, 0);
		// The tap resumes, and the held tilt flies on at 20 units per ten frames.
		host.tap(0.5f, 0.5f);
		host.frames(10);
		assertEquals(20, Collision.aircraft_z, 0.01);

		// Pausing the activity also brings up the pause menu; one drag moves to its next item,
		// which the tap takes as a return to the main menu.
		host.controller.pause();
		host.frames(25);
		host.swipe(0.55f, 0.5f, 0.45f, 0.5f);
		host.frames(40);
		host.tap(0.5f, 0.5f);
		assertEquals(4, Collision.Gamestate);
		assertEquals(0, Collision.menustate);
	}
}
