package com.cylaria.stealthchopper;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Fire bursts, smoke puffs and the target box, all drawn as flat sprites turned to the camera the
 * way AirEnemy.drawExplosion turns its own. There is no explosion art, so each sprite is a plain
 * coloured square. Slots are reused round-robin, so a burst started every frame overwrites the
 * oldest one.
 */
public class Explosion {

	public static volatile boolean isTargetingVisible;

	private static final int MAXEXPLOSIONS = 32;
	// frames a burst lasts
	private static final int LIFETIME = 16;
	private static float[] x = new float[MAXEXPLOSIONS];
	private static float[] y = new float[MAXEXPLOSIONS];
	private static float[] z = new float[MAXEXPLOSIONS];
	private static float[] size = new float[MAXEXPLOSIONS];
	private static int[] frame = new int[MAXEXPLOSIONS];
	private static boolean[] fire = new boolean[MAXEXPLOSIONS];
	private static boolean[] active = new boolean[MAXEXPLOSIONS];
	private static int next;
	private static float targetx, targety, targetz;

	private static FloatBuffer vertexBuffer;
	private static FloatBuffer normalBuffer;
	private static ShortBuffer indexBuffer;
	private static int indiceslength;

	static {
		Planemesh quad = new Planemesh(1.0f, 0.0f, 0.0f);
		indiceslength = quad.indices.length;
		vertexBuffer = GameRenderer.floatbuffer(quad.vertices);
		normalBuffer = GameRenderer.floatbuffer(quad.normals);
		indexBuffer = GameRenderer.shortbuffer(quad.indices);
	}

	/**
	 * Starts a burst of the given size at x, y, z: fire when flag is set, else smoke.
	 */
	public static synchronized void setExplosion(float px, float py, float pz, float psize, boolean flag) {
		x[next] = px;
		y[next] = py;
		z[next] = pz;
		size[next] = psize;
		fire[next] = flag;
		frame[next] = 0;
		active[next] = true;
		next = (next + 1) % MAXEXPLOSIONS;
	}

	public static void setSmokeExplosion(float px, float py, float pz) {
		setExplosion(px, py, pz, 1, false);
	}

	public static void setTarget(float px, float py, float pz) {
		targetx = px;
		targety = py;
		targetz = pz;
	}

	/**
	 * Advances every burst one frame. Smoke rises as it grows.
	 */
	public static synchronized void update() {
		for (int c = 0; c < MAXEXPLOSIONS; c++) {
			if (active[c]) {
				frame[c]++;
				if (!fire[c])
					y[c] += 0.2f;
				if (frame[c] >= LIFETIME)
					active[c] = false;
			}
		}
	}

	/**
	 * Draws one square sprite of half-size s at px, py, pz, facing the camera, in the given colour.
	 * Textures are off while it draws.
	 */
	public static void drawSprite(GL10 gl, float px, float py, float pz, float s, float r, float g, float b, float a) {
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);
		gl.glColor4f(r, g, b, a);
		gl.glPushMatrix();
		gl.glTranslatef(px, py, pz);
		gl.glRotatef(Collision.camera_heading_deg + 180, 0, 1.0f, 0);
		gl.glScalef(s, s, 0);
		gl.glDrawElements(GL10.GL_TRIANGLES, indiceslength, GL10.GL_UNSIGNED_SHORT, indexBuffer);
		gl.glPopMatrix();
		gl.glColor4f(1, 1, 1, 1);
		gl.glEnable(GL10.GL_TEXTURE_2D);
	}

	public static synchronized void draw(GL10 gl) {
		gl.glDisable(GL10.GL_LIGHTING);
		gl.glEnable(GL10.GL_BLEND);
		for (int c = 0; c < MAXEXPLOSIONS; c++) {
			if (active[c]) {
				float fade = 1.0f - (float) frame[c] / LIFETIME;
				float s = size[c] * (1.0f + frame[c] / 4.0f);
				if (fire[c])
					drawSprite(gl, x[c], y[c] + 1, z[c], s, 1.0f, 0.55f, 0.1f, fade);
				else
					drawSprite(gl, x[c], y[c] + 1, z[c], s, 0.4f, 0.4f, 0.4f, fade * 0.8f);
			}
		}
		if (isTargetingVisible)
			drawSprite(gl, targetx, targety, targetz, 4.0f, 0.1f, 1.0f, 0.1f, 0.35f);
	}
}
