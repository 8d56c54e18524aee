package com.cylaria.stealthchopper;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.Surface;

/**
 * The game's view. It owns the renderer, the music and sounds and the accelerometer, and turns
 * touches into menu choices, weapon fire and climbs.
 */
public class MainView extends GLSurfaceView implements SensorEventListener {

	public GameRenderer myrenderer;
	public int screenwidth;
	public int screenheight;
	public int screenrotation;
	public MediaPlayer mymedia;
	public SoundPool ChopperSoundPool;
	private int rotorsound, jetsound, hindsound, explosionsound;
	private int rotorstream, jetstream, hindstream;
	private SensorManager sensormanager;
	/**
	 * The latest accelerometer reading along the screen's x axis and the device's z axis, less
	 * rolloffset and pitchoffset. Roll turns the aircraft and pitch sets its speed.
	 */
	public volatile float roll, pitch;
	// readings averaged for a calibration
	private static final int CALIBRATIONREADINGS = 10;
	private int calibrationcount;
	private float rollsum, pitchsum;
	// a touch that moves less than this many pixels is a tap
	private static final float TAPSLOP = 20;
	// a drag over the whole screen height climbs this many units
	private static final float CLIMBRANGE = 100;
	private float downx, downy, lasty;
	private long downtime;

	public MainView(Context context) {
		super(context);
		myrenderer = new GameRenderer(context, this);
		setRenderer(myrenderer);

		mymedia = MediaPlayer.create(context, R.raw.music);
		mymedia.setLooping(true);
		if (Collision.playmusic)
			mymedia.start();

		ChopperSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		rotorsound = ChopperSoundPool.load(context, R.raw.rotor, 1);
		jetsound = ChopperSoundPool.load(context, R.raw.jet, 1);
		hindsound = ChopperSoundPool.load(context, R.raw.hind, 1);
		explosionsound = ChopperSoundPool.load(context, R.raw.explosion, 1);

		sensormanager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = sensormanager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer != null)
			sensormanager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
	}

	public void unregistersensors() {
		sensormanager.unregisterListener(this);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// turn the device's axes to the screen's
		float x;
		switch (screenrotation) {
		case Surface.ROTATION_90:
			x = -event.values[1];
			break;
		case Surface.ROTATION_180:
			x = -event.values[0];
			break;
		case Surface.ROTATION_270:
			x = event.values[1];
			break;
		default:
			x = event.values[0];
		}
		float z = event.values[2];
		if (Collision.calibrating) {
			rollsum += x;
			pitchsum += z;
			calibrationcount++;
			if (calibrationcount >= CALIBRATIONREADINGS) {
				Collision.rolloffset = rollsum / calibrationcount;
				Collision.pitchoffset = pitchsum / calibrationcount;
				rollsum = 0;
				pitchsum = 0;
				calibrationcount = 0;
				Collision.calibrating = false;
			}
		}
		roll = x - Collision.rolloffset;
		pitch = z - Collision.pitchoffset;
	}

	/**
	 * Starts the rotor loop, and the jet and hind loops silent until updatesound sets them.
	 */
	public void startChopperSound() {
		rotorstream = ChopperSoundPool.play(rotorsound, 1, 1, 1, -1, 1);
		jetstream = ChopperSoundPool.play(jetsound, 0, 0, 1, -1, 1);
		hindstream = ChopperSoundPool.play(hindsound, 0, 0, 1, -1, 1);
	}

	public void stopChopperSound() {
		ChopperSoundPool.stop(rotorstream);
		ChopperSoundPool.stop(jetstream);
		ChopperSoundPool.stop(hindstream);
	}

	/**
	 * Runs every flight frame: the engine loops follow Collision's volumes and rates, and a pending
	 * explosion plays once.
	 */
	public void updatesound() {
		ChopperSoundPool.setVolume(jetstream, Collision.jetvolume, Collision.jetvolume);
		ChopperSoundPool.setRate(jetstream, Collision.jetfreqency);
		ChopperSoundPool.setVolume(hindstream, Collision.hindvolume, Collision.hindvolume);
		ChopperSoundPool.setRate(hindstream, Collision.hindfreqency);
		if (Collision.playexplosion) {
			ChopperSoundPool.play(explosionsound, 1, 1, 1, 0, 1);
			Collision.playexplosion = false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		((StealthChopperActivity) getContext()).CheckLightsOut();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downx = event.getX();
			downy = event.getY();
			lasty = downy;
			downtime = event.getEventTime();
			break;
		case MotionEvent.ACTION_MOVE:
			// in flight a vertical drag climbs or descends, never below the ground
			if (Collision.Gamestate >= 21 && !myrenderer.paused) {
				Collision.aircraft_y -= (event.getY() - lasty) / myrenderer.height * CLIMBRANGE;
				if (Collision.aircraft_y < 0)
					Collision.aircraft_y = 0;
			}
			lasty = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			float dx = event.getX() - downx;
			float dy = event.getY() - downy;
			if (Math.abs(dx) < TAPSLOP && Math.abs(dy) < TAPSLOP)
				tap(event.getX(), event.getY());
			else if (Math.abs(dx) > Math.abs(dy) && myrenderer.levelselect != null) {
				// a swipe to the left scrolls on to the higher items
				myrenderer.levelselect.direction = dx < 0 ? 1 : -1;
				float seconds = Math.max(event.getEventTime() - downtime, 1) / 1000.0f;
				myrenderer.levelselect.rate = Math.abs(dx) / myrenderer.width / seconds * 0.3f;
			}
			break;
		}
		return true;
	}

	private void setmenu(int state) {
		Collision.menustate = state;
		myrenderer.levelselect.setstate();
	}

	/**
	 * A tap at screen pixel x, y.
	 */
	public void tap(float x, float y) {
		StealthChopperActivity activity = (StealthChopperActivity) getContext();
		LevelSelect menu = myrenderer.levelselect;
		if (menu == null || Collision.loading)
			return;
		if (Collision.Gamestate == 0) {
			myrenderer.openmenu();
			return;
		}
		// the tap in the menus' and HUD's projection
		float wx = (2.0f * x / myrenderer.width - 1.0f) * GameRenderer.MENUHALFHEIGHT * myrenderer.width / myrenderer.height;
		float wy = (1.0f - 2.0f * y / myrenderer.height) * GameRenderer.MENUHALFHEIGHT;
		if (Collision.Gamestate >= 21 && !myrenderer.paused) {
			// the weapon label at the bottom left
			if (wx < -1.5f && wy < -1.5f)
				Collision.weaponselect = (Collision.weaponselect + 1) % 3;
			else
				myrenderer.fire();
			return;
		}
		switch (Collision.menustate) {
		case 0:
			switch (menu.MenuItem) {
			case 0:
				setmenu(2);
				break;
			case 1:
				activity.LinkFull();
				break;
			case 2:
				setmenu(1);
				break;
			case 3:
				activity.exitgame();
				break;
			}
			break;
		case 1:
			// rows at y 1.2, 0.6, 0 and -0.6
			int row = Math.round((1.2f - wy) / 0.6f);
			if (row == 0)
				Collision.playintro = !Collision.playintro;
			else if (row == 1) {
				Collision.playmusic = !Collision.playmusic;
				if (Collision.playmusic)
					mymedia.start();
				else
					mymedia.pause();
			} else if (row == 2)
				Collision.compass_size = (Collision.compass_size + 1) % 3;
			else if (row == 3)
				Collision.calibrating = true;
			break;
		case 2:
			if (menu.MenuItem < Collision.maxLevel) {
				Collision.Levelque = menu.MenuItem;
				setmenu(4);
			}
			break;
		case 3:
			if (menu.MenuItem == 0)
				myrenderer.paused = false;
			else {
				Collision.Gamestate = 4;
				setmenu(0);
				stopChopperSound();
			}
			break;
		case 4:
			Collision.loading = true;
			break;
		}
	}
}
