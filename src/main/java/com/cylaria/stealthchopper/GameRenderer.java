package com.cylaria.stealthchopper;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Runs the game on the GL thread: Collision.Gamestate 0 is the intro, 4 the menus and 21 flight.
 * Each frame is timed from SystemClock.
 */
public class GameRenderer implements GLSurfaceView.Renderer {

	/**
	 * Half the height of the menus' and HUD's orthographic view.
	 */
	public static final float MENUHALFHEIGHT = 2.5f;
	// milliseconds each splash frame shows
	private static final long INTROFRAME = 800;
	// how near, in units, the aircraft must come to a point, and how low
	private static final float ARRIVALRANGE = 50;
	private static final float LOWHEIGHT = 20;
	private static final float STARTHEIGHT = 5;
	// radians per millisecond for each m/s2 of roll
	private static final float TURNRATE = 0.0001f;
	// units per millisecond for each m/s2 of pitch, and the limits
	private static final float SPEEDRATE = 0.02f;
	private static final float MAXSPEED = 0.1f;
	private static final float MAXREVERSE = 0.02f;
	// squared range of the cannon
	private static final float GUNRANGE = 40000;
	private static final long COMPLETEDELAY = 3000;

	public int VERSION;
	public volatile boolean paused;
	public LevelSelect levelselect;
	public Splash splash;
	public Textures textures;
	public AirEnemy airenemy;
	public Missile playermissile;
	public Heligun playergun;
	public int width = 1, height = 1;

	Context mycontext;
	private MainView myview;
	private long lasttime;
	private long introtime;
	private long completetime;
	private boolean pausemenu;
	private int shadowtex;

	private Tentmesh tent = new Tentmesh();
	private FloatBuffer tentvertexBuffer;
	private FloatBuffer tentnormalBuffer;
	private FloatBuffer tenttextureBuffer;
	private FloatBuffer tentshadowBuffer;
	private ShortBuffer tentindexBuffer;
	private FloatBuffer compassBuffer;

	public GameRenderer(Context context, MainView view) {
		mycontext = context;
		myview = view;
		playermissile = new Missile(context);
		playergun = new Heligun(context, 1);

		tentvertexBuffer = floatbuffer(tent.vertices);
		tentnormalBuffer = floatbuffer(tent.normals);
		tenttextureBuffer = floatbuffer(tent.texcoords);
		tentshadowBuffer = floatbuffer(tent.shadowtexcoords);
		tentindexBuffer = shortbuffer(tent.indices);
		// the compass arrow, pointing up
		compassBuffer = floatbuffer(new float[] { 0, 1, 0, -0.6f, -1, 0, 0.6f, -1, 0 });
	}

	/**
	 * GL reads its arrays from native code, so they are direct, in native order and rewound.
	 */
	static FloatBuffer floatbuffer(float[] values) {
		ByteBuffer bb = ByteBuffer.allocateDirect(values.length * 4);
		bb.order(ByteOrder.nativeOrder());
		FloatBuffer buffer = bb.asFloatBuffer();
		buffer.put(values);
		buffer.position(0);
		return buffer;
	}

	static ShortBuffer shortbuffer(short[] values) {
		ByteBuffer bb = ByteBuffer.allocateDirect(values.length * 2);
		bb.order(ByteOrder.nativeOrder());
		ShortBuffer buffer = bb.asShortBuffer();
		buffer.put(values);
		buffer.position(0);
		return buffer;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// A new surface after a pause reloads the textures into the new context but keeps the game
		// where it was.
		boolean first = levelselect == null;
		if (first) {
			levelselect = new LevelSelect(mycontext);
			splash = new Splash(mycontext);
			textures = new Textures(mycontext);
		}
		levelselect.loadtex(gl);
		splash.loadtex(gl);
		shadowtex = textures.loadshadowtex(gl);

		gl.glClearColor(0.45f, 0.65f, 0.9f, 1.0f);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_CULL_FACE);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnable(GL10.GL_LIGHT0);
		gl.glEnable(GL10.GL_COLOR_MATERIAL);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		lasttime = SystemClock.uptimeMillis();
		if (!first)
			return;
		if (Collision.playintro) {
			Collision.Gamestate = 0;
			introtime = 0;
		} else
			openmenu();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int w, int h) {
		width = w;
		height = Math.max(h, 1);
		// each frame sets its own projection
		gl.glViewport(0, 0, w, height);
	}

	/**
	 * The main menu, with the carousel at its first item.
	 */
	public void openmenu() {
		Collision.Gamestate = 4;
		Collision.menustate = 0;
		levelselect.setstate();
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		long now = SystemClock.uptimeMillis();
		Collision.elapsedtime = now - lasttime;
		lasttime = now;
		if (Collision.elapsedtime > 0)
			Collision.framerate = (int) (1000 / Collision.elapsedtime);

		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

		if (Collision.Gamestate == 0) {
			introtime += Collision.elapsedtime;
			splash.state = 12 * (int) Math.min(4, introtime / INTROFRAME);
			ortho(gl);
			gl.glScalef(4.0f, 4.0f, 1.0f);
			gl.glTranslatef(-0.35f, -0.0625f, 0.0f);
			splash.draw(gl);
			if (introtime > INTROFRAME * 5)
				openmenu();
		} else if (Collision.Gamestate == 4) {
			drawmenu(gl);
			if (Collision.loading)
				loadlevel();
		} else if (Collision.Gamestate >= 21) {
			if (paused) {
				if (!pausemenu) {
					Collision.menustate = 3;
					levelselect.setstate();
					pausemenu = true;
				}
				drawmenu(gl);
			} else {
				pausemenu = false;
				flight(gl);
			}
		}
	}

	private void drawmenu(GL10 gl) {
		levelselect.update();
		ortho(gl);
		levelselect.draw(gl);
	}

	/**
	 * Sets up level Collision.Levelque and starts the flight.
	 */
	private void loadlevel() {
		Collision.currentlevel = Collision.Levelque;
		Collision.setlevel();
		Collision.blimpsDestroyed = 0;
		Collision.bombersDestroyed = 0;
		Collision.soildermissioncomplete = false;
		Collision.set_air_target = false;
		Collision.missilelock = false;
		Collision.outputdialog = "";
		Collision.aircraft_x = 0;
		Collision.aircraft_y = STARTHEIGHT;
		Collision.aircraft_z = 0;
		Collision.aircraft_heading = 0;
		Collision.camera_heading_deg = 0;
		airenemy = new AirEnemy(mycontext);
		playermissile.isEnabled = false;
		playermissile.isVisible = false;
		completetime = 0;
		myview.startChopperSound();
		Collision.Gamestate = 21;
		paused = false;
		Collision.loading = false;
	}

	/**
	 * Fires the selected weapon: 0 a ground missile straight ahead, 1 an air missile at the locked
	 * enemy, 2 a burst of cannon.
	 */
	public void fire() {
		if (Collision.weaponselect == 2) {
			playergun.burst = 10;
			return;
		}
		if (playermissile.isEnabled || (Collision.weaponselect == 1 && !Collision.missilelock))
			return;
		playermissile.reset(Collision.aircraft_x, Collision.aircraft_y - 1, Collision.aircraft_z,
				Collision.camera_heading_deg - 90, Collision.weaponselect);
		if (Collision.weaponselect == 1) {
			playermissile.setTarget(0, Collision.targetingindex);
			playermissile.UpdateTarget(airenemy.xposition[Collision.targetingindex],
					airenemy.yposition[Collision.targetingindex], airenemy.zposition[Collision.targetingindex]);
		}
		playermissile.isVisible = true;
	}

	private void flight(GL10 gl) {
		long dt = Collision.elapsedtime;

		// roll turns, pitch sets the speed
		Collision.aircraft_heading = (float) Math.IEEEremainder(Collision.aircraft_heading + myview.roll * TURNRATE * dt,
				Math.PI * 2);
		float speed = Math.max(-MAXREVERSE, Math.min(MAXSPEED, myview.pitch * SPEEDRATE));
		Collision.aircraft_x += Math.sin(Collision.aircraft_heading) * speed * dt;
		Collision.aircraft_z += Math.cos(Collision.aircraft_heading) * speed * dt;
		Collision.camera_heading_deg = (float) Math.toDegrees(Collision.aircraft_heading);

		// AirEnemy takes the lock again each frame
		Collision.missilelock = false;
		airenemy.Update(dt);
		Explosion.update();
		if (playermissile.isEnabled) {
			int target = playermissile.targetindex;
			if (target >= 0)
				playermissile.UpdateTarget(airenemy.xposition[target], airenemy.yposition[target],
						airenemy.zposition[target]);
			playermissile.Update();
			if (playermissile.hit && target >= 0)
				airenemy.damage[target] += 18;
		}
		int rounds = playergun.update();
		if (rounds > 0 && Collision.missilelock && Collision.gunindicatorrange < GUNRANGE)
			airenemy.damage[Collision.targetingindex] += rounds;
		checkmission();

		// the world, seen from the aircraft along its heading
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		GLU.gluPerspective(gl, 45.0f, (float) width / height, 1.0f, 20000.0f);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		GLU.gluLookAt(gl, Collision.aircraft_x, Collision.aircraft_y, Collision.aircraft_z,
				Collision.aircraft_x + (float) Math.sin(Collision.aircraft_heading), Collision.aircraft_y,
				Collision.aircraft_z + (float) Math.cos(Collision.aircraft_heading), 0, 1, 0);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		drawtents(gl);
		gl.glDisable(GL10.GL_TEXTURE_2D);
		airenemy.draw(gl);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		playermissile.draw(gl);
		airenemy.sam.draw(gl);
		playergun.draw(gl);
		airenemy.gun.draw(gl);
		Explosion.draw(gl);

		// the HUD
		ortho(gl);
		levelselect.drawhudinfo(gl);
		gl.glPushMatrix();
		gl.glScalef(5.0f, 5.0f, 1.0f);
		levelselect.drawframerate(gl);
		if (Collision.outputdialog.length() > 0)
			levelselect.drawdialog(gl);
		gl.glPopMatrix();
		drawcompass(gl);

		myview.updatesound();
	}

	/**
	 * Reaching the primary point low does the team's job, except in levels 15 and 17 where AirEnemy
	 * decides it. Back at the start with the job done, the mission is complete and the next level
	 * unlocked; a few seconds later the level select returns.
	 */
	private void checkmission() {
		if (completetime > 0) {
			completetime += Collision.elapsedtime;
			if (completetime > COMPLETEDELAY) {
				completetime = 0;
				Collision.outputdialog = "";
				myview.stopChopperSound();
				Collision.Gamestate = 4;
				Collision.menustate = 2;
				levelselect.setstate();
			}
			return;
		}
		if (Collision.aircraft_y > LOWHEIGHT)
			return;
		if (!Collision.soildermissioncomplete && Collision.currentlevel != 15 && Collision.currentlevel != 17
				&& near(Collision.primary_x, Collision.primary_z)) {
			Collision.set_air_target = true;
			Collision.soildermissioncomplete = true;
		} else if (Collision.soildermissioncomplete && near(0, 0)) {
			Collision.maxLevel = Math.min(18, Math.max(Collision.maxLevel, Collision.currentlevel + 2));
			Collision.outputdialog = "MISSION_COMPLETE";
			completetime = 1;
		}
	}

	private static boolean near(float x, float z) {
		float dx = Collision.aircraft_x - x;
		float dz = Collision.aircraft_z - z;
		return dx * dx + dz * dz < ARRIVALRANGE * ARRIVALRANGE;
	}

	private void drawtents(GL10 gl) {
		gl.glEnable(GL10.GL_LIGHTING);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, shadowtex);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, tentvertexBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, tentnormalBuffer);
		for (int c = -1; c <= 1; c++) {
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, tenttextureBuffer);
			gl.glPushMatrix();
			gl.glTranslatef(Collision.primary_x + c * 15, 5.0f, Collision.primary_z);
			gl.glScalef(5.0f, 5.0f, 5.0f);
			gl.glDrawElements(GL10.GL_TRIANGLES, tent.indices.length, GL10.GL_UNSIGNED_SHORT, tentindexBuffer);
			gl.glPopMatrix();
			// the shadow: the same tent flattened onto the ground
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, tentshadowBuffer);
			gl.glPushMatrix();
			gl.glTranslatef(Collision.primary_x + c * 15 + 2.0f, 0.05f, Collision.primary_z + 2.0f);
			gl.glScalef(5.0f, 0.01f, 5.0f);
			gl.glDrawElements(GL10.GL_TRIANGLES, tent.indices.length, GL10.GL_UNSIGNED_SHORT, tentindexBuffer);
			gl.glPopMatrix();
		}
		gl.glDisable(GL10.GL_LIGHTING);
	}

	/**
	 * The compass at the top right points at the waypoint: the bomber where there are bombers, else
	 * the primary point.
	 */
	private void drawcompass(GL10 gl) {
		float x = Collision.airbombercount > 0 ? Collision.waypoint_bomber_x : Collision.primary_x;
		float z = Collision.airbombercount > 0 ? Collision.waypoint_bomber_z : Collision.primary_z;
		double bearing = Math.atan2(x - Collision.aircraft_x, z - Collision.aircraft_z) - Collision.aircraft_heading;
		float size = Collision.compass_size == 0 ? 0.3f : Collision.compass_size == 1 ? 0.5f : 0.7f;
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glColor4f(1.0f, 0.2f, 0.2f, 1.0f);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, compassBuffer);
		gl.glPushMatrix();
		gl.glTranslatef(MENUHALFHEIGHT * width / height - 0.8f, MENUHALFHEIGHT - 0.8f, 0);
		gl.glRotatef((float) Math.toDegrees(bearing), 0, 0, 1);
		gl.glScalef(size, size, 1);
		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 3);
		gl.glPopMatrix();
		gl.glColor4f(1, 1, 1, 1);
		gl.glEnable(GL10.GL_TEXTURE_2D);
	}

	/**
	 * The menus' and HUD's view: y from -MENUHALFHEIGHT to MENUHALFHEIGHT, x as wide as the screen.
	 */
	private void ortho(GL10 gl) {
		float halfwidth = MENUHALFHEIGHT * width / height;
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(-halfwidth, halfwidth, -MENUHALFHEIGHT, MENUHALFHEIGHT, -10, 10);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glDisable(GL10.GL_CULL_FACE);
	}
}
