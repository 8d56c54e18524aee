package com.cylaria.stealthchopper;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

/**
 * A missile. Type 0 flies straight ahead and down until it bursts on the ground; any other type
 * homes on the point UpdateTarget gives it. It bursts on reaching its target, on the ground, or on
 * burning out after BURNTIME, and each burst makes an explosion there.
 */
public class Missile {

	public static final int GROUND = 0;
	// units per millisecond; a mig flies 0.06
	private static final float SPEED = 0.15f;
	// radians per millisecond
	private static final float TURNRATE = 0.002f;
	private static final float CLIMBRATE = 0.05f;
	private static final float DROPRATE = 0.02f;
	private static final float HITRANGE = 5.0f;
	private static final long BURNTIME = 6000;

	Context mycontext;
	public volatile boolean isEnabled;
	public volatile boolean isVisible;
	/**
	 * Set when the missile bursts on its target or the ground rather than burning out; reset
	 * clears it.
	 */
	public volatile boolean hit;
	public float x, y, z;
	/**
	 * Radians, 0 along +z as AirEnemy steers.
	 */
	public float heading;
	public int type;
	public int targettype;
	public int targetindex = -1;
	private float targetx, targety, targetz;
	private long life;

	public Missile(Context context) {
		mycontext = context;
	}

	/**
	 * Launches from x, y, z. headingDeg is a model yaw as AirEnemy's rotatey gives it: the heading in
	 * degrees less 90.
	 */
	public void reset(float px, float py, float pz, float headingDeg, int ptype) {
		x = px;
		y = py;
		z = pz;
		heading = (float) Math.toRadians(headingDeg + 90);
		type = ptype;
		targetindex = -1;
		life = 0;
		hit = false;
		isEnabled = true;
	}

	public void setTarget(int ptargettype, int ptargetindex) {
		targettype = ptargettype;
		targetindex = ptargetindex;
	}

	public void UpdateTarget(float px, float py, float pz) {
		targetx = px;
		targety = py;
		targetz = pz;
	}

	/**
	 * Steers and moves by Collision.elapsedtime.
	 */
	public void Update() {
		if (!isEnabled)
			return;
		float dt = Collision.elapsedtime;
		life += Collision.elapsedtime;
		if (type == GROUND) {
			y -= DROPRATE * dt;
		} else {
			double turn = Math.IEEEremainder(Math.atan2(targetx - x, targetz - z) - heading, Math.PI * 2);
			heading += Math.max(-TURNRATE * dt, Math.min(TURNRATE * dt, turn));
			y += Math.max(-CLIMBRATE * dt, Math.min(CLIMBRATE * dt, targety - y));
		}
		x += Math.sin(heading) * SPEED * dt;
		z += Math.cos(heading) * SPEED * dt;

		float dx = targetx - x;
		float dy = targety - y;
		float dz = targetz - z;
		if (type == GROUND ? y <= 0 : dx * dx + dy * dy + dz * dz < HITRANGE * HITRANGE) {
			hit = true;
			burst();
		} else if (life > BURNTIME) {
			burst();
		}
	}

	private void burst() {
		Explosion.setExplosion(x, y, z, 2, true);
		Collision.playexplosion = true;
		isEnabled = false;
		isVisible = false;
	}

	public void draw(GL10 gl) {
		if (isVisible)
			Explosion.drawSprite(gl, x, y, z, 0.4f, 1.0f, 1.0f, 1.0f, 1.0f);
	}
}
