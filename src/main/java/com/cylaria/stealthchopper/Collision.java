package com.cylaria.stealthchopper;

/**
 * Shared static game state. The activity, the renderer, MainView, the menus and the enemies all
 * read and write these fields directly. The settings defaults match the activity's: intro and music
 * on, pitch offset 7.5, compass size 0, max level 1.
 */
public class Collision {

	// 0 intro, 4 menus, 21 and above flight
	public static volatile int Gamestate = 0;
	public static volatile int menustate = 0;
	public static volatile int Levelque = 0;
	public static volatile int currentlevel = 0;
	public static volatile int maxLevel = 1;
	public static volatile boolean loading = false;
	public static volatile boolean calibrating = false;

	// settings
	public static volatile boolean playintro = true;
	public static volatile boolean playmusic = true;
	public static volatile float rolloffset = 0.0f;
	public static volatile float pitchoffset = 7.5f;
	public static volatile int compass_size = 0;

	// level data, filled from leveldata by setlevel
	public static volatile int mig19Count;
	public static volatile int blimpCount;
	public static volatile int hindcount;
	public static volatile int airbombercount;
	public static volatile float primary_x, primary_y, primary_z;
	public static volatile float secondary_x, secondary_y, secondary_z;

	/**
	 * One row a level, 0 to 17: mig19Count, blimpCount, hindcount, airbombercount, primary x, y, z,
	 * secondary x, y, z.
	 */
	public static final float[][] leveldata = {
			{ 0, 0, 0, 0, 0, 0, 800, 0, 0, 0 },
			{ 0, 5, 0, 0, -300, 0, 700, 300, 0, 700 },
			{ 3, 0, 0, 0, 600, 0, 900, 0, 0, 0 },
			{ 0, 0, 0, 0, -800, 0, 600, 0, 0, 0 },
			{ 0, 0, 0, 0, 0, 0, 1200, 0, 0, 0 },
			{ 0, 0, 0, 0, 700, 0, 700, 0, 0, 0 },
			{ 0, 0, 3, 0, -600, 0, 900, 0, 0, 0 },
			{ 0, 0, 3, 0, 2000, 0, 0, 0, 0, 0 },
			{ 0, 0, 4, 0, 2000, 0, 4000, 0, 0, 0 },
			{ 0, 0, 0, 0, 900, 0, -600, 0, 0, 0 },
			{ 0, 0, 0, 0, -900, 0, -600, 0, 0, 0 },
			{ 0, 0, 0, 0, 0, 0, -1000, 0, 0, 0 },
			{ 4, 0, 0, 0, 1000, 0, 1000, 0, 0, 0 },
			{ 0, 0, 3, 0, -1000, 0, 1000, 0, 0, 0 },
			{ 0, 0, 4, 0, 1200, 0, -800, 0, 0, 0 },
			{ 3, 0, 2, 2, -1200, 0, -800, 0, 0, 0 },
			{ 0, 0, 4, 0, 0, 0, 1500, 0, 0, 0 },
			{ 10, 0, 10, 0, 1500, 0, 0, 0, 0, 0 } };

	// the player's aircraft; heading in radians, 0 along +z as AirEnemy steers
	public static volatile float aircraft_x, aircraft_y, aircraft_z;
	public static volatile float aircraft_heading;
	public static volatile float camera_heading_deg;

	// targeting, set by checkVisible and AirEnemy.Update
	public static volatile int targeting = 0;
	public static volatile float targetingrange;
	public static volatile float currentangle;
	public static volatile float targetingangle = (float) Math.PI;
	public static volatile float gunindicatorrange;
	public static volatile int targetingindex;
	public static volatile boolean missilelock;
	public static volatile int weaponselect = 0;

	// the enemy gun
	public static volatile boolean miggunenabled;
	public static volatile float miggun_x, miggun_y, miggun_z;
	public static volatile float miggunyaw, miggunpitch;

	// engine sounds
	public static volatile float jetvolume, jetfreqency;
	public static volatile float hindvolume, hindfreqency;
	public static volatile boolean playexplosion;

	// mission progress
	public static volatile int blimpsDestroyed;
	public static volatile int bombersDestroyed;
	public static volatile boolean soildermissioncomplete;
	public static volatile boolean set_air_target;
	public static volatile float waypoint_bomber_x, waypoint_bomber_z;
	public static volatile int upgradetokens = 0;

	// HUD
	public static volatile String outputdialog = "";
	public static volatile int framerate;
	public static volatile long elapsedtime;

	/**
	 * Copies level currentlevel's counts and points from leveldata.
	 */
	public static void setlevel() {
		float[] row = leveldata[currentlevel];
		mig19Count = (int) row[0];
		blimpCount = (int) row[1];
		hindcount = (int) row[2];
		airbombercount = (int) row[3];
		primary_x = row[4];
		primary_y = row[5];
		primary_z = row[6];
		secondary_x = row[7];
		secondary_y = row[8];
		secondary_z = row[9];
	}

	/**
	 * Sets targetingrange to the squared horizontal distance from the aircraft to x, z and
	 * currentangle to the angle, 0 to pi, between the aircraft's heading and the bearing to x, z.
	 * Returns whether targetingrange is under range.
	 */
	public static boolean checkVisible(float x, float z, float range) {
		float dx = x - aircraft_x;
		float dz = z - aircraft_z;
		targetingrange = dx * dx + dz * dz;
		double angle = Math.IEEEremainder(Math.atan2(dx, dz) - aircraft_heading, Math.PI * 2);
		currentangle = (float) Math.abs(angle);
		return targetingrange < range;
	}
}
