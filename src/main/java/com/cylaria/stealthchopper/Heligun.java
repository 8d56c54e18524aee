package com.cylaria.stealthchopper;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

/**
 * A gun firing tracer rounds. Type 2, the enemy's, fires from Collision.miggun_x/y/z along
 * miggunyaw and miggunpitch while Collision.miggunenabled. Any other type is the player's: it fires
 * the rounds in burst from the aircraft along its heading.
 */
public class Heligun {

	private static final int ROUNDS = 24;
	// milliseconds between rounds
	private static final long INTERVAL = 100;
	// units per millisecond
	private static final float SPEED = 0.5f;
	// milliseconds a round flies, so it is spent after 300 units
	private static final long LIFETIME = 600;

	Context mycontext;
	private int type;
	/**
	 * Rounds the player's gun still has to fire.
	 */
	public int burst;
	private float[] x = new float[ROUNDS];
	private float[] y = new float[ROUNDS];
	private float[] z = new float[ROUNDS];
	private float[] yaw = new float[ROUNDS];
	private float[] pitch = new float[ROUNDS];
	private long[] life = new long[ROUNDS];
	private int next;
	private long reload;

	public Heligun(Context context, int ptype) {
		mycontext = context;
		type = ptype;
	}

	/**
	 * Moves the rounds in flight, drops the spent ones and fires a new one when the gun is on and
	 * loaded. Returns the number of rounds fired.
	 */
	public int update() {
		long dt = Collision.elapsedtime;
		for (int c = 0; c < ROUNDS; c++) {
			if (life[c] > 0) {
				double step = SPEED * dt;
				x[c] += Math.sin(yaw[c]) * Math.cos(pitch[c]) * step;
				y[c] += Math.sin(pitch[c]) * step;
				z[c] += Math.cos(yaw[c]) * Math.cos(pitch[c]) * step;
				life[c] -= dt;
			}
		}
		reload -= dt;
		boolean firing = type == 2 ? Collision.miggunenabled : burst > 0;
		if (!firing || reload > 0)
			return 0;
		reload = INTERVAL;
		if (type == 2) {
			x[next] = Collision.miggun_x;
			y[next] = Collision.miggun_y;
			z[next] = Collision.miggun_z;
			yaw[next] = Collision.miggunyaw;
			pitch[next] = Collision.miggunpitch;
		} else {
			burst--;
			x[next] = Collision.aircraft_x;
			y[next] = Collision.aircraft_y - 0.5f;
			z[next] = Collision.aircraft_z;
			yaw[next] = Collision.aircraft_heading;
			pitch[next] = 0;
		}
		life[next] = LIFETIME;
		next = (next + 1) % ROUNDS;
		return 1;
	}

	public void draw(GL10 gl) {
		for (int c = 0; c < ROUNDS; c++)
			if (life[c] > 0)
				Explosion.drawSprite(gl, x[c], y[c], z[c], 0.15f, 1.0f, 0.9f, 0.3f, 1.0f);
	}
}
