/*
 * Checks game rules by setting static `Collision` fields (aircraft position, heading, frame time,
 * gun switch), calling the code under test, then reading results back from `Collision` or the
 * object built. Because that state is static and shared, each test that uses it sets the fields it
 * relies on before calling anything.
 */
package com.cylaria.stealthchopper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The rules the game's classes rest on: visibility and angle, texture cells, missiles and guns.
 */
public class RulesTest extends GameTest {

	@Test
	public void checkVisibleMeasuresSquaredRangeAndAngleOffTheHeading() {
		Collision.aircraft_x = 10;
		Collision.aircraft_z = 10;
		Collision.aircraft_heading = 0;
		// The target lies 100 along +z, a squared distance of 10000. That passes against 10001 but
		// fails against 10000 below, so the limit is a strict upper bound on squared range.
		assertTrue(Collision.checkVisible(10, 110, 10001));
		assertEquals(10000, Collision.targetingrange, 0.01);
		assertEquals(0, Collision.currentangle, 1e-6);
		assertFalse(Collision.checkVisible(10, 110, 10000));

		// Offsets of +100 in x and -100 in z give angles of π/2 and π from heading 0.
		Collision.checkVisible(110, 10, 1);
		assertEquals(Math.PI / 2, Collision.currentangle, 1e-6);
		Collision.checkVisible(10, -90, 1);
		assertEquals(Math.PI, Collision.currentangle, 1e-6);

		// the difference wraps the short way round
		Collision.aircraft_heading = 3.0f;
		// The target sits at bearing -3.0 against heading 3.0. The raw gap of 6.0 exceeds π, so 2π
		// - 6 ≈ 0.283 is expected.
		Collision.checkVisible(10 + (float) Math.sin(-3.0) * 100, 10 + (float) Math.cos(-3.0) * 100, 1);
		assertEquals(2 * Math.PI - 6.0, Collision.currentangle, 1e-4);
	}

	@Test
	public void planemeshCoversOneCellTopRowFirst() {
		Planemesh level = new Planemesh(4.0f, 5.0f, 0.25f, 0.2f);
		// Six indices are two triangles over one quad. The expected u runs 0.25 to 0.5 and v runs
		// 0.2 to 0.4, a quarter and a fifth wide.
		assertEquals(6, level.indices.length);
		// vertices -1,-1  1,-1  1,1  -1,1: the bottom takes the cell's lower edge, v 0.4
		assertArrayEquals(new float[] { 0.25f, 0.4f, 0.5f, 0.4f, 0.5f, 0.2f, 0.25f, 0.2f }, level.texcoord, 1e-6f);
		// The three-argument form must equal the four-argument one with both sizes 2.0, compared
		// with zero tolerance.
		assertArrayEquals(new Planemesh(2.0f, 2.0f, 0.5f, 0.5f).texcoord, new Planemesh(2.0f, 0.5f, 0.5f).texcoord, 0);
	}

	/**
	 * Steps a missile until it disables itself and returns the number of updates. The 1000-frame
	 * cap keeps a missile that never ends from hanging the test.
	 */
	private static int flyuntilspent(Missile missile) {
		int frames = 0;
		while (missile.isEnabled && frames < 1000) {
			missile.Update();
			frames++;
		}
		return frames;
	}

	@Test
	public void homingMissileReachesItsTargetOrBurnsOut() {
		Collision.elapsedtime = 20;
		Missile missile = new Missile(null);
		// yaw -90 is heading 0, along +z; the target lies a little to the side and above
		missile.reset(0, 0, 0, -90, 1);
		missile.UpdateTarget(20, 10, 100);
		// Cleared first so the assertion below shows the hit itself raised it.
		Collision.playexplosion = false;
		int frames = flyuntilspent(missile);
		assertTrue(missile.hit);
		assertFalse(missile.isVisible);
		assertTrue(Collision.playexplosion);
		// Fewer than 60 updates at 20 each means under 1200 of elapsed time.
		assertTrue(frames < 60);

		// far beyond its range: it bursts after 6 seconds, having hit nothing
		missile.reset(0, 0, 0, -90, 1);
		missile.UpdateTarget(0, 0, 100000);
		// At 20 per update, 301 updates cover just over 6000, the six seconds named above.
		assertEquals(301, flyuntilspent(missile));
		assertFalse(missile.hit);
	}

	@Test
	public void groundMissileBurstsOnTheGround() {
		Collision.elapsedtime = 20;
		Missile missile = new Missile(null);
		// Launched 4 units up, it lands after 10 updates 30 units along +z with x unchanged, 3
		// units per update.
		missile.reset(0, 4, 0, -90, Missile.GROUND);
		assertEquals(10, flyuntilspent(missile));
		assertTrue(missile.hit);
		assertEquals(0, missile.x, 1e-4);
		assertEquals(30, missile.z, 1e-3);
	}

	@Test
	public void enemyGunFiresEveryIntervalOnlyWhileEnabled() {
		Collision.elapsedtime = 20;
		Heligun gun = new Heligun(null, 2);
		// Switched off, the gun fires nothing. Switched on, ten updates of 20 each give two
		// rounds.
		Collision.miggunenabled = false;
		assertEquals(0, gun.update());
		Collision.miggunenabled = true;
		int rounds = 0;
		for (int c = 0; c < 10; c++)
			rounds += gun.update();
		assertEquals(2, rounds);
	}
}
