package com.cylaria.stealthchopper;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.Permission;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

import standin.StandInGL;
import standin.UserDataServer;

/**
 * The host's part, for the launcher and the tests: a landscape device with an accelerometer, the
 * user-data stand-in, the GL stand-in fed with frames 20 ms apart, touches and keys. Each launch
 * starts as a new process would, with Collision's fields back at their first values.
 */
public class Host {

	private static final Map<Field, Object> firstvalues = new HashMap<>();
	private static UserDataServer userdata;

	public ActivityController<StealthChopperActivity> controller;
	public StealthChopperActivity activity;
	public MainView view;
	public GL10 gl;
	/**
	 * Set when onDestroy asked for the process to exit.
	 */
	public boolean exitrequested;

	public Host() throws Exception {
		if (firstvalues.isEmpty()) {
			// a fresh copy of the class holds the values a new process starts with
			byte[] code = Collision.class.getResourceAsStream("Collision.class").readAllBytes();
			Class<?> fresh = new ClassLoader(null) {
				Class<?> load() {
					return defineClass(null, code, 0, code.length);
				}
			}.load();
			for (Field field : Collision.class.getFields())
				if (!Modifier.isFinal(field.getModifiers()))
					firstvalues.put(field, fresh.getField(field.getName()).get(null));
		}
		if (userdata == null)
			userdata = new UserDataServer();
		gl = StandInGL.create(System.getProperty("gl.log"));
		RuntimeEnvironment.setQualifiers("+land");
		Context context = RuntimeEnvironment.getApplication();
		shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE))
				.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.music),
				new ShadowMediaPlayer.MediaInfo(60000, 0));
		prefs().edit().putString("userdata_url", userdata.url()).commit();
	}

	public static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("user_settings", 0);
	}

	/**
	 * Starts the activity as a new process and hands the renderer its surface.
	 */
	public void launch() throws Exception {
		for (Map.Entry<Field, Object> entry : firstvalues.entrySet())
			entry.getKey().set(null, entry.getValue());
		exitrequested = false;
		controller = Robolectric.buildActivity(StealthChopperActivity.class).setup();
		activity = controller.get();
		view = activity.myview;
		view.myrenderer.onSurfaceCreated(gl, null);
		view.myrenderer.onSurfaceChanged(gl, view.screenwidth, view.screenheight);
	}

	public void frames(int count) {
		for (int c = 0; c < count; c++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			view.myrenderer.onDrawFrame(gl);
		}
	}

	private void touch(int action, float fx, float fy, long downtime) {
		MotionEvent event = MotionEvent.obtain(downtime, SystemClock.uptimeMillis(), action,
				fx * view.screenwidth, fy * view.screenheight, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public void tap(float fx, float fy) {
		long down = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, fx, fy, down);
		touch(MotionEvent.ACTION_UP, fx, fy, down);
	}

	/**
	 * A drag from one point to another over 100 ms, with no frames between.
	 */
	public void swipe(float fx1, float fy1, float fx2, float fy2) {
		long down = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, fx1, fy1, down);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		touch(MotionEvent.ACTION_MOVE, fx2, fy2, down);
		touch(MotionEvent.ACTION_UP, fx2, fy2, down);
	}

	public void hold(float fx, float fy, int count) {
		long down = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, fx, fy, down);
		frames(count);
		touch(MotionEvent.ACTION_UP, fx, fy, down);
	}

	public void tilt(float x, float y, float z) {
		SensorManager manager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] { x, y, z })
				.setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
	}

	public void key(int keycode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keycode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keycode));
	}

	public ShadowSoundPool sounds() {
		return shadowOf(view.ChopperSoundPool);
	}

	/**
	 * onPause, onStop and onDestroy. The exit onDestroy asks for is refused and recorded, so the run
	 * goes on.
	 */
	@SuppressWarnings("removal")
	public void quit() {
		controller.pause().stop();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				exitrequested = true;
				throw new SecurityException("exit " + status);
			}
		});
		try {
			controller.destroy();
		} catch (RuntimeException e) {
			if (!exitrequested)
				throw e;
		} finally {
			System.setSecurityManager(null);
		}
	}
}
