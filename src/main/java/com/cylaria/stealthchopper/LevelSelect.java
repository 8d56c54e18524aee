/*
 * Animates and renders the menu screens with OpenGL ES 1.x: a horizontally scrolling row of panels
 * for the four-item and two-item menus and the eighteen-item level list, an options page, a level
 * briefing page and small HUD text. Each call to update() advances the scroll position, the flip
 * or slide transition and the gear spin. draw() then picks the screen from Collision.menustate and
 * paints it from those values. Every element is the same quad drawn with a different texture,
 * texture-coordinate buffer and transform. loadtex() must run with a current GL context before any
 * drawing, and setstate() is called after Collision.menustate changes to reset the item count,
 * scroll and transition.
 */
package com.cylaria.stealthchopper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * One instance owns the quad geometry, eighty glyph coordinate sets, the per-item texture
 * coordinates and four texture names, all created by loadtex and afterwards only read; update and
 * setstate own the mutable scroll and transition fields that draw reads.
 */
public class LevelSelect {

	/**
	 * Used only by loadtex, to open the raw image resources.
	 */
	Context mycontext;
	/**
	 * Filled from the Planemesh indices in loadtex; every glDrawElements call passes
	 * indices.length (6) as the count, so this buffer must hold at least six shorts.
	 */
	private ShortBuffer indexBuffer; // Short buffer for indexing
	/**
	 * Vertices of the one quad built in loadtex; every panel, icon and glyph reuses it, and only
	 * the bound texture, the texture-coordinate buffer and the matrix differ between draws.
	 */
	private FloatBuffer vertexBuffer; // Float buffer for our vertices
	/**
	 * Each levelN buffer selects one cell of the level-photo texture; draw shows the cell for
	 * index k only while Collision.maxLevel > k.
	 */
	private FloatBuffer textureLevel2Buffer;
	private FloatBuffer textureLevel3Buffer;
	private FloatBuffer textureLevel4Buffer;
	private FloatBuffer textureLevel5Buffer;
	private FloatBuffer textureLevel6Buffer;
	private FloatBuffer textureLevel7Buffer;
	private FloatBuffer textureLevel8Buffer;
	private FloatBuffer textureLevel9Buffer;
	private FloatBuffer textureLevel10Buffer;
	private FloatBuffer textureLevel11Buffer;
	private FloatBuffer textureLevel12Buffer;
	private FloatBuffer textureLevel13Buffer;
	private FloatBuffer textureLevel14Buffer;
	private FloatBuffer textureLevel15Buffer;
	private FloatBuffer textureLevel16Buffer;
	private FloatBuffer textureLevel17Buffer;
	private FloatBuffer textureLevel18Buffer;
	/**
	 * Cell for index 0, which draw shows without any unlock check.
	 */
	private FloatBuffer textureLevelBuffer;
	/**
	 * Gear angle in degrees, applied with glRotatef only on the menustate 1 and 4 screens; update
	 * keeps it between -30 and 0.
	 */
	public float gearrotation;
	/**
	 * Scratch label string, reassigned before each text call in draw and drawhudinfo.
	 */
	private String s;
	private FloatBuffer normalBuffer; // Float buffer for our normals
	/**
	 * Eighty coordinate sets, one per font-atlas glyph; a character's entry is its byte value
	 * minus 48, so only bytes 48 to 127 index inside the array.
	 */
	private FloatBuffer[] textureFontBuffer = new FloatBuffer[80]; // Float
																	// buffer
																	// for our
																	// texture
																	// coordinates
	private FloatBuffer textureCreditsBuffer;
	private FloatBuffer texture1Buffer;
	private FloatBuffer textureStartBuffer; // Float buffer for our texture
											// coordinates
	private FloatBuffer textureOptionsBuffer; // Float buffer for our texture
												// coordinates
	private FloatBuffer textureExitBuffer; // Float buffer for our texture
											// coordinates
	private FloatBuffer textureUpgradesBuffer; // Float buffer for our texture
												// coordinates
	private FloatBuffer textureBaseBuffer; // Float buffer for our texture
											// coordinates
	public float offsetinitial;
	/**
	 * Horizontal scroll position: item i is drawn centred at x = offset + 3i, so item i is centred
	 * when offset is -3i; update keeps it between -(menucount - 1) * 3 and 0.
	 */
	public float offset;
	/**
	 * Horizontal position of the single panel on the menustate 1 and 4 screens; setstate zeroes it
	 * and transition state 2 moves it down to -2 in steps of 0.1.
	 */
	private float optionsoffset;
	/**
	 * Multiplier on each carousel panel's x scale; stepping it between 1 and -1 squeezes the
	 * panels to zero width and mirrors them, which is the flip played by transition states 0 and
	 * 1.
	 */
	private float scaleoffset = 1;
	/**
	 * While true, the carousel screens draw only the panel backgrounds, hiding icons, photos,
	 * locks and labels until the flip ends.
	 */
	private boolean transition;
	/**
	 * Selects the animation update plays while transition is set: 0 flips scaleoffset to -1, 1
	 * flips it back to 1, 2 and 3 slide optionsoffset to -2 or 2.
	 */
	private int transitionstate;
	/**
	 * GL texture names filled in by loadtex: the panel background, the blueprint art, the font
	 * atlas and the level photos.
	 */
	private int levelselectscreen;
	private int blueprinttex;
	private int FontTex;
	private int leveltex;
	private FloatBuffer textureLockBuffer;
	private FloatBuffer textureBluePrintBuffer;
	private FloatBuffer textureBluePrintFrontBuffer;
	private FloatBuffer textureGearBuffer;
	/**
	 * Six indices, two triangles; only its length is used, as the element count for every draw
	 * call.
	 */
	private short[] indices = { 0, 1, 2, 3, 4, 5 };
	/**
	 * Index of the centred item derived by update from offset, e.g. offset -6 gives baseindex -2
	 * and MenuItem 2.
	 */
	public int MenuItem = 0;
	/**
	 * Scroll direction read by update: offset moves by -rate * direction each step, so a positive
	 * value brings higher item indices toward the centre.
	 */
	public int direction;
	/**
	 * Scroll speed in units per update; update caps it at 1 and lowers it by 0.05 per step down to
	 * a floor of 0.1.
	 */
	public float rate;
	/**
	 * offset / 3 truncated toward zero, so it is zero or negative while offset stays in range.
	 */
	public int baseindex;
	/**
	 * Number of items on the current carousel screen, set by setstate; it bounds the scroll range
	 * and the panel and lock loops.
	 */
	public int menucount;

	/**
	 * Bitmap being converted in loadtex; recycled after each upload and replaced by the next
	 * decode.
	 */
	private Bitmap bmp;
	/**
	 * Stream of the resource currently being decoded; set to null once closed.
	 */
	public InputStream is;
	private int tex;
	/**
	 * Receives each name from glGenTextures; every call overwrites slot 0, so loadtex copies it
	 * into its own field before generating the next one.
	 */
	private int[] textures = new int[3];
	/**
	 * Staging buffer for pixel data, reallocated for each image at width * height * 4 bytes and
	 * written as ints through texib.
	 */
	private ByteBuffer texbb;
	private IntBuffer texib;

	/**
	 * Resets the shared Collision.menustate to 0, so a new instance starts on the four-item
	 * screen. menucount stays 0 until setstate runs; with that count the lower scroll bound in
	 * update becomes +3, and either update branch leaves offset at 0.
	 */
	public LevelSelect(Context context) {

		mycontext = context;
		Collision.menustate = 0;
		transition = false;
		gearrotation = 0.0f;
	}

	/**
	 * Advances one animation step per call; every quantity moves by a fixed amount per call, so
	 * animation speed follows the call rate. The order is gear spin, then the active transition,
	 * then scrolling, and MenuItem is derived from offset before offset moves, so it reflects the
	 * position at the start of the call.
	 */
	public synchronized void update() {

		// Spins 2 degrees per call while calibrating or loading and wraps below -30: -30 is kept,
		// the next call gives -32 and resets it to 0.
		if (Collision.calibrating || Collision.loading) {

			gearrotation -= 2.0f;

			if (gearrotation < -30.0f)
				gearrotation = 0;
		}

		if (transition) {

			switch (transitionstate) {

			// Flip out: from 1, about twenty steps of 0.1 pass through 0, where the panels are
			// edge-on, to -1, where they are mirrored; then transition clears and the hidden
			// elements reappear.
			case 0:

				scaleoffset -= 0.1f;

				if (scaleoffset < -1) {

					scaleoffset = -1;
					transition = false;
				}

				break;

			// Flip back from -1 to 1 in the same steps.
			case 1:

				scaleoffset += 0.1f;

				if (scaleoffset > 1) {

					scaleoffset = 1;
					transition = false;
				}

				break;

			// The slides clamp at -2 or 2 but leave transition set; the menustate 1 and 4 screens
			// never test transition, so their drawing is unaffected.
			case 2:

				optionsoffset -= 0.1f;

				if (optionsoffset < -2.0f) {

					optionsoffset = -2.0f;
				}

				break;

			case 3:

				optionsoffset += 0.1f;

				if (optionsoffset > 2.0f) {

					optionsoffset = 2.0f;
				}

				break;
			}
		}

		// The int cast truncates toward zero: offset -4.5 gives -1.5, so baseindex -1 and MenuItem
		// 1, and MenuItem only becomes 2 once offset reaches -6.
		baseindex = (int) (offset / 3.0f);
		MenuItem = (baseindex * (-1));
		// diff is how far offset / 3 lies past that whole number; since offset is never positive
		// and the cast truncates toward zero, diff lies in (-1, 0], e.g. offset -4.5 gives -0.5.
		float diff = offset / 3.0f - baseindex;
		float up = 0.1f;
		float down = -0.1f;
		float minrate = 0.1f;
		// Capping at 1 bounds a single step to one third of the item spacing.
		if (rate > 1.0f)
			rate = 1.0f;

		// The band therefore only admits offsets from 0.3 below a multiple of 3 up to that
		// multiple. For example, offset -6.2 gives diff -0.067, so once rate reaches the 0.1 floor
		// the else branch snaps it to -6; -5.9 gives diff -0.967 and keeps moving.
		if (down > diff || diff > up || rate > minrate) {

			// Subtracting means a positive direction drives offset more negative, bringing
			// higher-index items to the centre.
			offset -= rate * direction;

			// Rate decays 0.05 per call down to the floor, so a fling starting at 1.0 covers about
			// 1.0 + 0.95 + ... + 0.15 = 10.35 units, roughly three and a half items, before
			// coasting at 0.1.
			if (rate > minrate)
				rate -= 0.05f;
			else
				rate = minrate;

			// Clamp at the last item, e.g. menucount 4 gives a bound of -9; hitting either end
			// also drops rate to the floor so the snap can follow.
			if (offset < -(menucount - 1) * 3.0f) {

				offset = -(menucount - 1) * 3.0f;
				rate = minrate;
			}
			// Offset 0 centres item 0, the upper end of the range.
			if (offset > 0.0f) {

				offset = 0.0f;
				rate = minrate;
			}

		} else {

			// snap to the nearest menu item
			baseindex = (int) (offset / 3.0f);
			// Snaps up to the multiple of 3 at or above offset; baseindex and MenuItem already
			// name that item.
			offset = baseindex * 3;
		}

	}

	/**
	 * Configures the carousel for the screen in Collision.menustate and starts that screen's entry
	 * animation; it only sets fields, and update plays the animation. Values outside 0 to 4 change
	 * nothing.
	 */
	public void setstate() {

		switch (Collision.menustate) {

		case 0:

			// Four items scrolled to item 0, flipping the panels back to scale 1.
			menucount = 4;
			offset = 0;
			transition = true;
			transitionstate = 1;

			break;

		case 1:

			// Transition state 2 slides the single options panel from optionsoffset 0 toward -2.
			menucount = 18;
			offset = -(Collision.maxLevel - 1);

			transition = true;
			transitionstate = 2;
			optionsoffset = 0;

			break;

		case 2:

			menucount = 18;
			// Centres the highest unlocked level: Collision.maxLevel 5 gives offset -12, putting
			// item 4 at x 0. Transition state 0 then flips the panels from their current scale
			// toward -1.
			offset = -(Collision.maxLevel * 3 - 3);
			transition = true;
			transitionstate = 0;

			break;

		case 3:

			// Two items for the RESUME/EXIT screen, flipping back to scale 1.
			menucount = 2;
			offset = 0;
			transition = true;
			transitionstate = 1;
			optionsoffset = 0;

			break;

		case 4:

			// Same set-up as case 1, for the briefing screen.
			menucount = 18;
			offset = -(Collision.maxLevel - 1);

			transition = true;
			transitionstate = 2;
			optionsoffset = 0;

			break;
		}
	}

	/**
	 * Binds only the font texture, so the quad must still be the current vertex array. With sx
	 * 0.15 the text starts at x 0.25, y 2 * 0.15 = 0.3, with glyphs scaled 0.15 / 14 (about 0.011)
	 * and spaced about 0.021 apart.
	 */
	public void drawdialog(GL10 gl) {

		gl.glBindTexture(GL10.GL_TEXTURE_2D, FontTex);

		drawhudfont(gl, Collision.outputdialog, 0.25f, 2, 0.15f);
	}

	/**
	 * Digits map to glyph entries 0 to 9 because '0' is byte 48; sx 0.15 places the number at x
	 * 0.05, y 0.015.
	 */
	public void drawframerate(GL10 gl) {

		gl.glBindTexture(GL10.GL_TEXTURE_2D, FontTex);

		String string = Integer.toString(Collision.framerate);

		drawhudfont(gl, string, 0.05f, 0.1f, 0.15f);
	}

	/**
	 * Names the selected weapon mode for values 0, 1 and 2 and falls back to DEFAULT for any other
	 * value; sx 2 places it at x -3.5, y -2 with a glyph pitch of about 0.29.
	 */
	public void drawhudinfo(GL10 gl) {

		gl.glBindTexture(GL10.GL_TEXTURE_2D, FontTex);

		s = "DEFAULT";

		if (Collision.weaponselect == 1)
			s = "AIR";
		else if (Collision.weaponselect == 0)
			s = "GROUND";
		else if (Collision.weaponselect == 2)
			s = "CANNON";

		drawhudfont(gl, s, -3.5f, -1, 2.0f);
	}

	/**
	 * Paints the screen for Collision.menustate from the values update left. It sets the vertex
	 * and normal pointers itself, disables lighting and enables blending, and leaves that state
	 * set on return; any other menustate draws nothing.
	 */
	public void draw(GL10 gl) {

		switch (Collision.menustate) {

		case 0:

			// Carousel labelled START, RATE, OPTIONS and EXIT (menucount 4 from setstate).
			gl.glDisable(GL10.GL_LIGHTING);
			gl.glEnable(GL10.GL_BLEND);

			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);

			// i is declared at switch scope here; later cases reuse it without redeclaring, as
			// they do with factor and x from case 1.
			int i = 1;

			gl.glBindTexture(GL10.GL_TEXTURE_2D, blueprinttex);

			// Front blueprint art over item 1 appears only while Collision.upgradetokens is
			// positive and no flip is running.
			if (Collision.upgradetokens > 0) {

				if (!transition) {

					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0,
							textureBluePrintFrontBuffer);

					// Size factor by distance from the screen centre: 1.5 when centred, 1.0 half a
					// spacing away, floored at 0.8. With offset -3, item 1 gets 1.5, and items 0
					// and 2 compute 0.5, raised to 0.8.
					float factor = 1.5f - Math
							.abs((offset + i * 3) / 3.0f);
					if (factor < 0.8f)
						factor = 0.8f;

					gl.glPushMatrix();
					// The x shift is scaled by factor, so the icon keeps the same place on its
					// panel as the panel grows and shrinks.
					gl.glTranslatef(offset + i * 3 - 0.21f * factor, 0.0f, 0.0f);
					gl.glScalef(0.67f * factor, 0.67f * factor, 1.0f);
					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
							GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}

			if (!transition) {

				i = 0;

				gl.glBindTexture(GL10.GL_TEXTURE_2D, blueprinttex);

				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBluePrintBuffer);

				float factor = 1.5f - Math
						.abs((offset + i * 3) / 3.0f);
				if (factor < 0.8f)
					factor = 0.8f;

				gl.glPushMatrix();
				gl.glTranslatef(offset + i * 3 - 0.18f * factor, 0.0f, 0.0f);
				// Rotating before the non-uniform 0.75 by 0.25 scale stretches the strip along its
				// own axes and then tilts it 25 degrees.
				gl.glRotatef(25, 0, 0, 1);
				gl.glScalef(0.75f * factor, 0.25f * factor, 1.0f);
				gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
						GL10.GL_UNSIGNED_SHORT, indexBuffer);
				gl.glPopMatrix();
			}

			// Panel backgrounds for every item, drawn after the blueprint art; the x scale is
			// scaleoffset * factor, so during a flip each panel narrows through zero width to a
			// mirrored copy while its height stays the same.
			gl.glBindTexture(GL10.GL_TEXTURE_2D, levelselectscreen);

			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texture1Buffer);

			for (i = 0; i < menucount; i++) {

				gl.glPushMatrix();

				float factor = 1.5f - Math.abs((offset + i * 3) / 3.0f);
				if (factor < 0.8f)
					factor = 0.8f;

				gl.glTranslatef(offset + i * 3, 0.0f, 0.0f);
				gl.glScalef(scaleoffset * factor, factor, factor);

				gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
						GL10.GL_UNSIGNED_SHORT, indexBuffer);
				gl.glPopMatrix();
			}

			// Gear icons on items 1 and 2; gearrotation is not applied on this screen.
			if (!transition) {

				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureGearBuffer);

				i = 1;

				gl.glPushMatrix();
				float factor = 1.5f - Math.abs((offset + i * 3) / 3.0f);
				if (factor < 0.8f)
					factor = 0.8f;

				gl.glTranslatef(offset + i * 3 - 0.19f * factor, 0.0f, 0.0f);
				gl.glScalef(factor / 2.0f, factor / 2.0f, factor);

				gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
						GL10.GL_UNSIGNED_SHORT, indexBuffer);
				gl.glPopMatrix();
			}

			if (!transition) {

				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureGearBuffer);

				i = 2;

				gl.glPushMatrix();
				float factor = 1.5f - Math.abs((offset + i * 3) / 3.0f);
				if (factor < 0.8f)
					factor = 0.8f;

				gl.glTranslatef(offset + i * 3 - 0.19f * factor, 0.0f, 0.0f);
				gl.glScalef(factor / 2.0f, factor / 2.0f, factor);

				gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
						GL10.GL_UNSIGNED_SHORT, indexBuffer);
				gl.glPopMatrix();
			}

			// Labels are drawn last with the font atlas; drawfont's last argument is the start x
			// relative to the item centre, before factor scaling.
			gl.glBindTexture(GL10.GL_TEXTURE_2D, FontTex);

			if (!transition) {

				s = "START";
				drawfont(gl, 0, s, -0.4f);

				s = "RATE";
				drawfont(gl, 1, s, -0.55f);

				s = "OPTIONS";
				drawfont(gl, 2, s, -0.5f);

				s = "EXIT";
				drawfont(gl, 3, s, -0.5f);
			}

			break;

		// Options screen: one panel and one gear whose position and size follow optionsoffset,
		// plus four setting lines read from Collision.
		case 1:

			gl.glDisable(GL10.GL_LIGHTING);
			gl.glEnable(GL10.GL_BLEND);

			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);

			gl.glBindTexture(GL10.GL_TEXTURE_2D, levelselectscreen);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texture1Buffer);

			gl.glPushMatrix();

			float x = optionsoffset;
			// factor = (1 - optionsoffset) / 2: 0.5 at setstate's 0, growing to 1.5 when the slide
			// reaches -2, while x moves from 0 to -2.
			float factor = 1.0f - optionsoffset;
			factor = factor / 2.0f;

			gl.glTranslatef(x, 0.0f, 0.0f);
			gl.glScalef(factor, factor, factor);

			gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
					GL10.GL_UNSIGNED_SHORT, indexBuffer);
			gl.glPopMatrix();

			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureGearBuffer);

			gl.glPushMatrix();
			// The gear follows the panel at -0.19 * factor and turns by gearrotation, which
			// changes only while calibrating or loading.
			gl.glTranslatef(optionsoffset - 0.19f * factor, 0.0f, 0.0f);
			gl.glRotatef(gearrotation, 0, 0, 1);
			gl.glScalef(factor / 2.0f, factor / 2.0f, factor);

			gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
					GL10.GL_UNSIGNED_SHORT, indexBuffer);
			gl.glPopMatrix();

			gl.glBindTexture(GL10.GL_TEXTURE_2D, FontTex);

			s = "OPTIONS";
			// drawoptionsfont multiplies y but not x by sx, so at sx 2 this title sits at x 0.8, y
			// 1.6, and the setting lines sit at y 1.2, 0.6, 0 and -0.6.
			drawoptionsfont(gl, s, 0.8f, 0.8f, 2.0f);

			if (Collision.playintro) {

				s = "PLAY_INTRO_ON";
				drawoptionsfont(gl, s, -0.6f, 0.6f, 2.0f);

			} else {

				s = "PLAY_INTRO_OFF";
				drawoptionsfont(gl, s, -0.6f, 0.6f, 2.0f);
			}

			if (Collision.playmusic) {

				s = "MUSIC_ON";
				drawoptionsfont(gl, s, -0.5f, 0.3f, 2.0f);

			} else {

				s = "MUSIC_OFF";
				drawoptionsfont(gl, s, -0.5f, 0.3f, 2.0f);
			}

			// Any compass_size other than 0 or 1 shows the large label.
			if (Collision.compass_size == 0) {

				s = "COMPASS_SMALL";
				drawoptionsfont(gl, s, -0.6f, 0.0f, 2.0f);

			} else if (Collision.compass_size == 1) {

				s = "COMPASS_MEDIUM";
				drawoptionsfont(gl, s, -0.6f, 0.0f, 2.0f);

			} else {

				s = "COMPASS_LARGE";
				drawoptionsfont(gl, s, -0.6f, 0.0f, 2.0f);
			}

			if (Collision.calibrating == false) {

				s = "CALIBRATION";
				drawoptionsfont(gl, s, -0.6f, -0.3f, 2.0f);

			} else {

				s = "CALIBRATING";
				drawoptionsfont(gl, s, -0.6f, -0.3f, 2.0f);
			}

			break;

		// Level list: eighteen items, each with its photo if unlocked, its panel, a lock if still
		// locked, and a label.
		case 2:

			gl.glDisable(GL10.GL_LIGHTING);
			gl.glEnable(GL10.GL_BLEND);

			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);

			// Photos come from leveltex, one coordinate buffer per index; index 0 is drawn
			// regardless of Collision.maxLevel and index k only when Collision.maxLevel > k, e.g.
			// maxLevel 3 shows photos 0, 1 and 2.
			gl.glBindTexture(GL10.GL_TEXTURE_2D, leveltex);

			if (!transition) {

				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureLevelBuffer);

				i = 0;

				gl.glPushMatrix();
				float modifier = 1.5f - Math
						.abs((offset + i * 3) / 3.0f);
				if (modifier < 0.8f)
					modifier = 0.8f;

				// Photos sit 0.18 * modifier right of the panel centre and a fixed 0.08 below it,
				// at 0.6 by 0.65 of the panel scale; modifier is the same distance factor as in
				// case 0.
				gl.glTranslatef(offset + i * 3 + 0.18f * modifier, -0.08f, 0.0f);
				gl.glScalef(0.6f * modifier, 0.65f * modifier, modifier);

				gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
						GL10.GL_UNSIGNED_SHORT, indexBuffer);
				gl.glPopMatrix();

			}

			if (!transition) {

				if (Collision.maxLevel > 1) {

					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0,
							textureLevel2Buffer);

					i = 1;

					gl.glPushMatrix();
					float modifier = 1.5f - Math.abs((offset + i * 3)
							/ 3.0f);
					if (modifier < 0.8f)
						modifier = 0.8f;

					gl.glTranslatef(offset + i * 3 + 0.18f * modifier, -0.08f,
							0.0f);
					gl.glScalef(0.6f * modifier, 0.65f * modifier, modifier);

					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
							GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}

			if (!transition) {

				if (Collision.maxLevel > 2) {

					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0,
							textureLevel3Buffer);

					i = 2;

					gl.glPushMatrix();
					float modifier = 1.5f - Math.abs((offset + i * 3)
							/ 3.0f);
					if (modifier < 0.8f)
						modifier = 0.8f;

					gl.glTranslatef(offset + i * 3 + 0.18f * modifier, -0.08f,
							0.0f);
					gl.glScalef(0.6f * modifier, 0.65f * modifier, modifier);

					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
							GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}

			if (!transition) {

				if (Collision.maxLevel > 3) {

					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0,
							textureLevel4Buffer);

					i = 3;

					gl.glPushMatrix();
					float modifier = 1.5f - Math.abs((offset + i * 3)
							/ 3.0f);
					if (modifier < 0.8f)
						modifier = 0.8f;

					gl.glTranslatef(offset + i * 3 + 0.18f * modifier, -0.08f,
							0.0f);
					gl.glScalef(0.6f * modifier, 0.65f * modifier, modifier);

					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
							GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}

			if (!transition) {

				if (Collision.maxLevel > 4) {

					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0,
							textureLevel5Buffer);

					i = 4;

					gl.glPushMatrix();
					float modifier = 1.5f - Math.abs((offset + i * 3)
							/ 3.0f);
					if (modifier < 0.8f)
						modifier = 0.8f;

					gl.glTranslatef(offset + i * 3 + 0.18f * modifier, -0.08f,
							0.0f);
					gl.glScalef(0.6f * modifier, 0.65f * modifier, modifier);

					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
							GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}

			if (!transition) {

				if (Collision.maxLevel > 5) {

					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0,
							textureLevel6Buffer);

					i = 5;

					gl.glPushMatrix();
					float modifier = 1.5f - Math.abs((offset + i * 3)
							/ 3.0f);
					if (modifier < 0.8f)
						modifier = 0.8f;

					gl.glTranslatef(offset + i * 3 + 0.18f * modifier, -0.08f,
							0.0f);
					gl.glScalef(0.6f * modifier, 0.65f * modifier, modifier);

					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
							GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}

			if (!transition) {

				if (Collision.maxLevel > 6) {

					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0,
							textureLevel7Buffer);

					i = 6;

					gl.glPushMatrix();
					float modifier = 1.5f - Math.abs((offset + i * 3)
							/ 3.0f);
					if (modifier < 0.8f)
						modifier = 0.8f;

					gl.glTranslatef(offset + i * 3 + 0.18f * modifier, -0.08f,
							0.0f);
					gl.glScalef(0.6f * modifier, 0.65f * modifier, modifier);

					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
							GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}

			if (!transition) {

				if (Collision.maxLevel > 7) {

					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0,
							textureLevel8Buffer);

					i = 7;

					gl.glPushMatrix();
					float modifier = 1.5f - Math.abs((offset + i * 3)
							/ 3.0f);
					if (modifier < 0.8f)
						modifier = 0.8f;

					gl.glTranslatef(offset + i * 3 + 0.18f * modifier, -0.08f,
							0.0f);
					gl.glScalef(0.6f * modifier, 0.65f * modifier, modifier);

					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
							GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}

			if (!transition) {

				if (Collision.maxLevel > 8) {

					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0,
							textureLevel9Buffer);

					i = 8;

					gl.glPushMatrix();
					float modifier = 1.5f - Math.abs((offset + i * 3)
							/ 3.0f);
					if (modifier < 0.8f)
						modifier = 0.8f;

					gl.glTranslatef(offset + i * 3 + 0.18f * modifier, -0.08f,
							0.0f);
					gl.glScalef(0.6f * modifier, 0.65f * modifier, modifier);

					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
							GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}

			if (!transition) {

				if (Collision.maxLevel > 9) {

					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0,
							textureLevel10Buffer);

					i = 9;

					gl.glPushMatrix();
					float modifier = 1.5f - Math.abs((offset + i * 3)
							/ 3.0f);
					if (modifier < 0.8f)
						modifier = 0.8f;

					gl.glTranslatef(offset + i * 3 + 0.18f * modifier, -0.08f,
							0.0f);
					gl.glScalef(0.6f * modifier, 0.65f * modifier, modifier);

					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
							GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}

			if (!transition) {

				if (Collision.maxLevel > 10) {

					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0,
							textureLevel11Buffer);

					i = 10;

					gl.glPushMatrix();
					float modifier = 1.5f - Math.abs((offset + i * 3)
							/ 3.0f);
					if (modifier < 0.8f)
						modifier = 0.8f;

					gl.glTranslatef(offset + i * 3 + 0.18f * modifier, -0.08f,
							0.0f);
					gl.glScalef(0.6f * modifier, 0.65f * modifier, modifier);

					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
							GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}

			if (!transition) {

				if (Collision.maxLevel > 11) {

					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0,
							textureLevel12Buffer);

					i = 11;

					gl.glPushMatrix();
					float modifier = 1.5f - Math.abs((offset + i * 3)
							/ 3.0f);
					if (modifier < 0.8f)
						modifier = 0.8f;

					gl.glTranslatef(offset + i * 3 + 0.18f * modifier, -0.08f,
							0.0f);
					gl.glScalef(0.6f * modifier, 0.65f * modifier, modifier);

					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
							GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}

			if (!transition) {

				if (Collision.maxLevel > 12) {

					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0,
							textureLevel13Buffer);

					i = 12;

					gl.glPushMatrix();
					float modifier = 1.5f - Math.abs((offset + i * 3)
							/ 3.0f);
					if (modifier < 0.8f)
						modifier = 0.8f;

					gl.glTranslatef(offset + i * 3 + 0.18f * modifier, -0.08f,
							0.0f);
					gl.glScalef(0.6f * modifier, 0.65f * modifier, modifier);

					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
							GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}

			if (!transition) {

				if (Collision.maxLevel > 13) {

					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0,
							textureLevel14Buffer);

					i = 13;

					gl.glPushMatrix();
					float modifier = 1.5f - Math.abs((offset + i * 3)
							/ 3.0f);
					if (modifier < 0.8f)
						modifier = 0.8f;

					gl.glTranslatef(offset + i * 3 + 0.18f * modifier, -0.08f,
							0.0f);
					gl.glScalef(0.6f * modifier, 0.65f * modifier, modifier);

					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
							GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}

			if (!transition) {

				if (Collision.maxLevel > 14) {

					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0,
							textureLevel15Buffer);

					i = 14;

					gl.glPushMatrix();
					float modifier = 1.5f - Math.abs((offset + i * 3)
							/ 3.0f);
					if (modifier < 0.8f)
						modifier = 0.8f;

					gl.glTranslatef(offset + i * 3 + 0.18f * modifier, -0.08f,
							0.0f);
					gl.glScalef(0.6f * modifier, 0.65f * modifier, modifier);

					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
							GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}

			if (!transition) {

				if (Collision.maxLevel > 15) {

					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0,
							textureLevel16Buffer);

					i = 15;

					gl.glPushMatrix();
					float modifier = 1.5f - Math.abs((offset + i * 3)
							/ 3.0f);
					if (modifier < 0.8f)
						modifier = 0.8f;

					gl.glTranslatef(offset + i * 3 + 0.18f * modifier, -0.08f,
							0.0f);
					gl.glScalef(0.6f * modifier, 0.65f * modifier, modifier);

					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
							GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}

			if (!transition) {

				if (Collision.maxLevel > 16) {

					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0,
							textureLevel17Buffer);

					i = 16;

					gl.glPushMatrix();
					float modifier = 1.5f - Math.abs((offset + i * 3)
							/ 3.0f);
					if (modifier < 0.8f)
						modifier = 0.8f;

					gl.glTranslatef(offset + i * 3 + 0.18f * modifier, -0.08f,
							0.0f);
					gl.glScalef(0.6f * modifier, 0.65f * modifier, modifier);

					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
							GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}

			if (!transition) {

				if (Collision.maxLevel > 17) {

					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0,
							textureLevel18Buffer);

					i = 17;

					gl.glPushMatrix();
					float modifier = 1.5f - Math.abs((offset + i * 3)
							/ 3.0f);
					if (modifier < 0.8f)
						modifier = 0.8f;

					gl.glTranslatef(offset + i * 3 + 0.18f * modifier, -0.08f,
							0.0f);
					gl.glScalef(0.6f * modifier, 0.65f * modifier, modifier);

					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
							GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}

			// Panels are drawn after the photos and before the locks; base is the same distance
			// factor under another name.
			gl.glBindTexture(GL10.GL_TEXTURE_2D, levelselectscreen);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texture1Buffer);

			for (i = 0; i < menucount; i++) {

				gl.glPushMatrix();
				float base = 1.5f - Math.abs((offset + i * 3) / 3.0f);
				if (base < 0.8f)
					base = 0.8f;

				gl.glTranslatef(offset + i * 3, 0.0f, 0.0f);
				gl.glScalef(scaleoffset * base, base, base);

				gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
						GL10.GL_UNSIGNED_SHORT, indexBuffer);
				gl.glPopMatrix();
			}

			if (!transition) {

				// lock icons over the levels not yet unlocked
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureLockBuffer);

				// Locks cover indices from Collision.maxLevel to menucount - 1, which for maxLevel
				// of at least 1 are exactly the photos skipped above: maxLevel 3 locks 3 through
				// 17, and 18 or more draws none.
				for (i = Collision.maxLevel; i < menucount; i++) {

					gl.glPushMatrix();
					float modifier = 1.5f - Math.abs((offset + i * 3)
							/ 3.0f);
					if (modifier < 0.8f)
						modifier = 0.8f;
					// The lock is offset right and up from the panel centre, both distances scaled
					// by modifier.
					gl.glTranslatef(offset + i * 3 + 0.3f * modifier, 0.06f
							* modifier, 0.0f);
					gl.glScalef(modifier, modifier, modifier);

					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
							GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}

			gl.glBindTexture(GL10.GL_TEXTURE_2D, FontTex);

			// All eighteen labels are drawn whether or not the level is unlocked; index 12 is
			// labelled BONUS.
			if (!transition) {

				s = "LEVEL_1";
				drawfont(gl, 0, s, -0.4f);

				s = "LEVEL_2";
				drawfont(gl, 1, s, -0.55f);

				s = "LEVEL_3";
				drawfont(gl, 2, s, -0.5f);

				s = "LEVEL_4";
				drawfont(gl, 3, s, -0.5f);

				s = "LEVEL_5";
				drawfont(gl, 4, s, -0.5f);

				s = "LEVEL_6";
				drawfont(gl, 5, s, -0.5f);

				s = "LEVEL_7";
				drawfont(gl, 6, s, -0.5f);

				s = "LEVEL_8";
				drawfont(gl, 7, s, -0.5f);

				s = "LEVEL_9";
				drawfont(gl, 8, s, -0.5f);

				s = "LEVEL_10";
				drawfont(gl, 9, s, -0.5f);

				s = "LEVEL_11";
				drawfont(gl, 10, s, -0.5f);

				s = "LEVEL_12";
				drawfont(gl, 11, s, -0.5f);

				s = "BONUS";
				drawfont(gl, 12, s, -0.5f);

				s = "LEVEL_14";
				drawfont(gl, 13, s, -0.5f);

				s = "LEVEL_15";
				drawfont(gl, 14, s, -0.5f);

				s = "LEVEL_16";
				drawfont(gl, 15, s, -0.5f);

				s = "LEVEL_17";
				drawfont(gl, 16, s, -0.5f);

				s = "LEVEL_18";
				drawfont(gl, 17, s, -0.5f);
			}

			break;

		// Two-item carousel labelled RESUME and EXIT, laid out like case 0 but with a single gear
		// on item 1; factor and i are the switch-scope variables declared in cases 1 and 0.
		case 3:

			gl.glDisable(GL10.GL_LIGHTING);
			gl.glEnable(GL10.GL_BLEND);

			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);

			// Front blueprint on item 1 again depends on Collision.upgradetokens and transition;
			// the tilted strip on item 0 depends only on transition.
			i = 1;

			gl.glBindTexture(GL10.GL_TEXTURE_2D, blueprinttex);

			if (Collision.upgradetokens > 0) {

				if (!transition) {

					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0,
							textureBluePrintFrontBuffer);

					factor = 1.5f - Math
							.abs((offset + i * 3) / 3.0f);
					if (factor < 0.8f)
						factor = 0.8f;

					gl.glPushMatrix();
					gl.glTranslatef(offset + i * 3 - 0.21f * factor, 0.0f, 0.0f);
					gl.glScalef(0.67f * factor, 0.67f * factor, 1.0f);
					gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
							GL10.GL_UNSIGNED_SHORT, indexBuffer);
					gl.glPopMatrix();
				}
			}

			if (!transition) {

				i = 0;

				gl.glBindTexture(GL10.GL_TEXTURE_2D, blueprinttex);

				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBluePrintBuffer);

				factor = 1.5f - Math
						.abs((offset + i * 3) / 3.0f);
				if (factor < 0.8f)
					factor = 0.8f;

				gl.glPushMatrix();
				gl.glTranslatef(offset + i * 3 - 0.18f * factor, 0.0f, 0.0f);
				gl.glRotatef(25, 0, 0, 1);
				gl.glScalef(0.75f * factor, 0.25f * factor, 1.0f);
				gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
						GL10.GL_UNSIGNED_SHORT, indexBuffer);
				gl.glPopMatrix();
			}

			gl.glBindTexture(GL10.GL_TEXTURE_2D, levelselectscreen);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texture1Buffer);

			for (i = 0; i < menucount; i++) {

				gl.glPushMatrix();

				factor = 1.5f - Math.abs((offset + i * 3) / 3.0f);
				if (factor < 0.8f)
					factor = 0.8f;

				gl.glTranslatef(offset + i * 3, 0.0f, 0.0f);
				gl.glScalef(scaleoffset * factor, factor, factor);

				gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
						GL10.GL_UNSIGNED_SHORT, indexBuffer);
				gl.glPopMatrix();
			}

			if (!transition) {

				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureGearBuffer);

				i = 1;

				gl.glPushMatrix();
				factor = 1.5f - Math.abs((offset + i * 3) / 3.0f);
				if (factor < 0.8f)
					factor = 0.8f;

				gl.glTranslatef(offset + i * 3 - 0.19f * factor, 0.0f, 0.0f);
				gl.glScalef(factor / 2.0f, factor / 2.0f, factor);

				gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
						GL10.GL_UNSIGNED_SHORT, indexBuffer);
				gl.glPopMatrix();
			}

			gl.glBindTexture(GL10.GL_TEXTURE_2D, FontTex);

			if (!transition) {

				String s1 = "RESUME";
				drawfont(gl, 0, s1, -0.4f);

				s1 = "EXIT";
				drawfont(gl, 1, s1, -0.55f);
			}

			break;

		// Briefing page for Collision.Levelque: the same sliding panel and gear as case 1, then
		// the text lines for that index and a START label.
		case 4:

			gl.glDisable(GL10.GL_LIGHTING);
			gl.glEnable(GL10.GL_BLEND);

			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);

			gl.glBindTexture(GL10.GL_TEXTURE_2D, levelselectscreen);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texture1Buffer);

			gl.glPushMatrix();

			// x and factor are the switch-scope variables from case 1, and the panel and gear math
			// is the same.
			x = optionsoffset;
			factor = 1.0f - optionsoffset;
			factor = factor / 2.0f;

			gl.glTranslatef(x, 0.0f, 0.0f);
			gl.glScalef(factor, factor, factor);

			gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
					GL10.GL_UNSIGNED_SHORT, indexBuffer);
			gl.glPopMatrix();

			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureGearBuffer);

			gl.glPushMatrix();
			gl.glTranslatef(optionsoffset - 0.19f * factor, 0.0f, 0.0f);
			gl.glRotatef(gearrotation, 0, 0, 1);
			gl.glScalef(factor / 2.0f, factor / 2.0f, factor);

			gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
					GL10.GL_UNSIGNED_SHORT, indexBuffer);
			gl.glPopMatrix();

			gl.glBindTexture(GL10.GL_TEXTURE_2D, FontTex);

			// The text column starts at x -0.5, and z is each line's y, starting at 1.5; with sx 1
			// it is used unscaled.
			x = -0.5f;
			float z = 1.5f;

			// Values 0 to 17 each have a text block; any other value shows only START.
			switch (Collision.Levelque) {

			case 0:

				s = "LEVEL1";
				drawoptionsfont(gl, s, x, z, 1.0f);

				// Each line steps z down 0.2, and a 0.4 step leaves a blank gap, as between the
				// title and the body.
				z -= 0.2f;
				s = "FLIGHT_TRAINING";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "WELCOME_TO_THE_160TH";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "YOU_HAVE_BEEN_ASSIGNED_AS";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "THE_PERSONAL_ESCORT_TO";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "SEAL_TEAM_6";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				// An empty string draws no glyphs but still takes a line of vertical space,
				// because z was already lowered.
				s = "";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "FLY_TO_THE_SEAL_TRAINING";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "CAMP_AND_PICK_UP";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "YOUR_NEW_TEAM";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "GOOD_LUCK";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;

				break;

			case 1:

				s = "LEVEL2";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "TARGET_PRACTICE";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "PROCEED_TO_THE_TARGET_RANGE";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "AND_DESTROY_5_GROUND";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "AND_5_AIR_TARGETS";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "GOOD_LUCK";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				break;

			case 2:

				s = "LEVEL3";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "TRIAL_BY_FIRE";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "ENEMY_FORCES_ARE_ATTACKING";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "A_LOCAL_AIRFIELD";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "SENSITIVE_OPERATIONAL_INFO";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "IS_LOCATED_IN_THE_AIRFIELD";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "MAIN_TERMINAL";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "SEAL_TEAM_6_MUST_RECOVER";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "THE_DATA_AND_DESTROY_THE";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "HARD_DRIVES";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "GOOD_LUCK";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				break;

			case 3:

				s = "LEVEL4";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "WILD_WEST";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "AN_ENEMY_TRAIN_IS";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "SUSPECTED_OF_HAULING";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "WEAPONS_GRADE_PLUTONIUM";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "INTERCEPT_THE_TRAIN_AND";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "INSPECT_THE_CARGO";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "SEAL_TEAM_6_MUST_REPORT";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "THEIR_FINDINGS";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "GOOD_LUCK";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				break;

			case 4:

				s = "LEVEL5";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "ONWARD_AND_NORTHWARD";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "THE_PLUTONIUM_MUST_BE";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "TAKEN_TO_A_SAFE_LOCATION";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "SEAL_TEAM_6_WILL_TAKE";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "THE_TRAIN_TO_OUR_NORTHERN";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "BASE_WHERE_IT_CAN_BE";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "PROPERLY_STORED";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "GOOD_LUCK";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				break;

			case 5:

				s = "LEVEL6";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "NATURE_IS_OUR_ENEMY";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "WELCOME_TO_THE_NORTHERN";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "AIRBASE";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "NO_TIME_FOR_REST";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "OUR_WEATHER_STATION_HAS";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "REPORTED_A_FAST_MOVING";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "STORM_ON_THE_WAY";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "SEAL_TEAM_SIX_NEEDS_TO_BE";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "EXTRACTED_FROM_THE";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "TRAINING_CAMP";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				break;

			case 6:

				s = "LEVEL7";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "BLACK_HAWK_DOWN";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "WE_HAVE_A_CHOPPER_DOWN";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "WITH_EIGHT_ON_BOARD";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "THERE_HAS_BEEN_NO_CONTACT";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "WITH_THE_CREW";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "THE_AIRCRAFT_REPORTED_AN";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "UNIDENTIFIED_AIRCRAFT_PRIOR";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "TO_LOSING_CONTACT";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "BE_ON_ALERT";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				break;

			case 7:

				s = "LEVEL8";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "FOLLOW_THE_LEADER";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "WE_HAVE_PICKED_UP";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "THREE_UNKNOWN_AIRCRAFT";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "ON_RADAR";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "WE_NEED_TO_GET_A_FIX_ON";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "THEIR_BASE_OF_OPERATIONS";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "FOLLOW_THE_CHOPPERS";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "TO_THEIR_BASE";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "BUT_DO_NOT_ENGAGE";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				break;

			case 8:

				s = "LEVEL9";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "PAYBACK";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "NOW_THAT_WE_HAVE_A_LOCATION";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "ON_THE_ENEMYS_BASE";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "IT_IS_TIME_FOR_A_LITTLE";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "PAYBACK";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "PROCEED_TO_THE_BASE";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "GATHER_ANY_INTELLIGENCE";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "AVAILABLE_AND_ENGAGE";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "THE_ENEMY_IF_NECESSARY";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				break;

			case 9:

				s = "LEVEL10";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "RESCUE_OUR_TROOPS";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "INTEL_FROM_THE_NORTHERN";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "BASE_REPORTS_WHERE";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "OUR_TROOPS_ARE_BEING_HELD";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "PROCEED_TO_THE_PRISON";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "CAMP_AND_RESCUE_OUR";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "TROOPS";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				break;

			case 10:

				s = "LEVEL11";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "NO_BRIDGE_TO_FAR";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "INTEL_GATHERED_FROM";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "OUR_TROOPS_INDICATES";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "THE_ENEMY_IS_MINING";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "FOR_NUCLEAR_RAW_MATERIALS";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "PROCEED_TO_THE_MINE";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "GATHER_INTEL_AND_BLOW";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "THE_BRIDGE";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				break;

			case 11:

				s = "LEVEL12";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "THE_FINAL_BATTLE";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "THE_ENEMY_IS_ADVACING";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "ON_OUR_POSITION";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "FIGHT_OFF_THE_ADVANCING";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "TANKS";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "THIS_IS_IT";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				break;

			case 12:

				s = "BONUS";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "OPERATION_GERONIMO";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "WE_HAVE_A_POSITION";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "ON_OSAMA_BIN_LADEN";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "FLY_SEAL_TEAM_SIX";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "INTO_PAKISTAN_AND";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "TAKE_HIM_DEAD_OR_ALIVE";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "FLY_LOW_TO_AVOID_ENEMY";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "AIRCRAFT_AND_RADAR";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "THANKS_FOR_PLAYING";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				break;

			case 13:

				s = "LEVEL_14";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "STEALTH_BOMBER";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "INTELLIGENCE_REPORTS";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "THE_ENEMY_IS_DEVELOPING";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "A_STEALTH_BOMBER";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "DETAILED_SCHEMATICS_ARE";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "BEING_TRANSPORTED_BY_TRUCK";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "YOUR_MISSION_IS_TO";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "INTERCEPT_THE_SCHEMATICS";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "TO_FIND_ANY_WEAKNESS";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "GOOD_LUCK";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				break;

			case 14:

				s = "LEVEL_15";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "MISSION_IMPOSSIBLE";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "AN_IFF_MODULE_INTERNAL";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "TO_THE_STEALTH_BOMBER";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "IS_THE_KEY_TO_PROVIDE";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "REAL_TIME_TRACKING";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "OF_THE_ENEMY_BOMBERS";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "YOUR_MISSION_IS_TO";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "ATTACK_THE_ENEMIES_BASE";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "WHILE_SEAL_TEAM_6";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "RETRIEVES_THE_MODULE";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "GOOD_LUCK";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				break;

			case 15:

				s = "LEVEL_16";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "BOMBERS_IN_FLIGHT";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "THE_TWO_PROTOTYPE";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "STEALTH_BOMBERS_ARE";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "AIRBORNE_AND_ENROUTE_TO";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "OUR_LOCATION";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "NOW_THAT_WE_CAN_TRACK";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "THEM_YOU_MUST_ELIMINATE";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "THE_ENEMY_THREAT";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "GOOD_LUCK";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				break;

			case 16:

				s = "LEVEL_17";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "THE_GREAT_ESCAPE";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "THE_PROTOTYPE_FACILITY";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "IS_FLEEING_TO_A_NEW";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "LOCATION_BY_TRAIN";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "YOU_MUST_DESTROY_THE";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "CARGO_IN_ORDER_TO";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "ELIMINATE_THE_ENEMY";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "STEALTH_PROGRAM";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "GOOD_LUCK";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				break;

			case 17:

				s = "LEVEL_18";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "THE_FINAL_BATTLE_2";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "THE_ENEMY_IS_NOT_HAPPY";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "WITH_THE_DESTRUCTION_OF";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "THEIR_STEALTH_PROGRAM";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "THEY_HAVE_SCRAMBLED_ALL";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "AVAILABLE_AIRCRAFT_IN";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "THE_AREA_AND_ARE_HEADING";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "YOUR_WAY";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.2f;
				s = "";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				s = "GOOD_LUCK";
				drawoptionsfont(gl, s, x, z, 1.0f);

				z -= 0.4f;
				break;
			}

			// START is placed at x 2.0, y -1.6 for every Levelque value.
			s = "START";
			drawoptionsfont(gl, s, 2.0f, -1.6f, 1.0f);

			break;
		}

		return;
	}

	/**
	 * Draws s left to right as one textured quad per character, starting at (x, y * sx); each
	 * glyph is scaled by sx / 14 and advanced 0.143 * sx, about twice that scale. The caller binds
	 * the font texture and leaves the quad as the current vertex array. Each character's byte must
	 * lie in 48 to 127 for its index to fall inside textureFontBuffer; the label strings here use
	 * '_' (entry 47) rather than a space (byte 32).
	 */
	private void drawhudfont(GL10 gl, String s, float x, float y, float sx) {

		int i;
		int length = s.length();
		float offsetx = 0;

		for (i = 0; i < length; i++) {

			// glyph index in the font atlas, starting at '0'
			int glyph = s.getBytes()[i];
			// '0' (48) maps to entry 0, 'A' (65) to entry 17 and '_' (95) to entry 47.
			glyph -= 48;

			// Only the texture-coordinate pointer changes per character; the vertex array and
			// indexBuffer are shared by every glyph.
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureFontBuffer[glyph]);

			gl.glPushMatrix();

			// Only y is multiplied by sx, and x is the absolute start, so a y of 0.8 at sx 2 lands
			// at 1.6.
			gl.glTranslatef(offsetx * sx + x, y * sx, 0);

			gl.glScalef(sx * .5f / 7.0f, sx / 7.0f * .5f, sx);

			gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
					GL10.GL_UNSIGNED_SHORT, indexBuffer);

			gl.glPopMatrix();

			// One character cell; at sx 1, eight characters span about 1.14 units.
			offsetx += 0.143f;
		}
	}

	/**
	 * Same per-glyph layout as drawhudfont, called by the options and briefing screens with sx 2
	 * or 1.
	 */
	private void drawoptionsfont(GL10 gl, String s, float x, float y, float sx) {

		int i;
		int length = s.length();
		float offsetx = 0;

		for (i = 0; i < length; i++) {

			int glyph = s.getBytes()[i];
			glyph -= 48;

			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureFontBuffer[glyph]);

			gl.glPushMatrix();

			gl.glTranslatef(offsetx * sx + x, y * sx, 0);

			gl.glScalef(sx * .5f / 7.0f, sx / 7.0f * .5f, sx);

			gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
					GL10.GL_UNSIGNED_SHORT, indexBuffer);

			gl.glPopMatrix();

			offsetx += 0.143f;
		}
	}

	/**
	 * Draws a label on carousel item i, scaled by that item's distance factor so it grows and
	 * shrinks with its panel. The text starts y * factor from the item centre in x and sits 0.8 *
	 * factor above it; the y parameter advances 0.143 per glyph, so the pitch becomes 0.143 *
	 * factor.
	 */
	private void drawfont(GL10 gl, int i, String s, float y) {

		int length = s.length();

		for (int a = 0; a < length; a++) {

			int glyph = s.getBytes()[a];
			glyph -= 48;

			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureFontBuffer[glyph]);

			gl.glPushMatrix();

			// For the centred item factor is 1.5, so glyphs are scaled 1.5 / 14 (about 0.107) and
			// spaced about 0.21 apart at height 1.2.
			float factor = 1.5f - Math.abs((offset + i * 3) / 3.0f);
			if (factor < 0.8f)
				factor = 0.8f;

			// START on item 0 at offset 0: factor 1.5, so the first glyph sits at x -0.4 * 1.5 =
			// -0.6, y 1.2.
			gl.glTranslatef(offset + i * 3 + y * factor, 0.8f * factor, 0);
			gl.glScalef(factor * 0.5f / 7.0f, factor / 7.0f * 0.5f, factor);

			gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
					GL10.GL_UNSIGNED_SHORT, indexBuffer);

			gl.glPopMatrix();

			// y is advanced before the multiply by factor, which keeps the spacing proportional to
			// the label size.
			y += 0.143f;
		}
	}

	/**
	 * Builds every vertex, index, normal and texture-coordinate buffer, then decodes four raw
	 * image resources and uploads each one as a GL texture. It needs a current GL context and must
	 * finish before draw or the text routines run.
	 */
	public int loadtex(GL10 gl) {

		// This quad supplies the shared geometry and the panel background's coordinates; every
		// other Planemesh below is used only for its texcoord array.
		Planemesh quad = new Planemesh(2.02f, 2.02f, 0.001f, 0.001f);

		// GL reads these arrays from direct, native-order buffers; sizes are 4 bytes per float and
		// 2 per short.
		ByteBuffer vbb = ByteBuffer.allocateDirect(quad.vertices.length * 4);
		vbb.order(ByteOrder.nativeOrder()); // Use native byte ordering
		vertexBuffer = vbb.asFloatBuffer(); // Convert to float buffer
		// put advances the position, so the cast call below sets it back to 0, where GL starts
		// reading; the cast binds the call to Buffer.position(int).
		vertexBuffer.put(quad.vertices); // Copy data into buffer
		((Buffer) vertexBuffer).position(0); // Rewind

		ByteBuffer ibb = ByteBuffer.allocateDirect(quad.indices.length * 2);
		ibb.order(ByteOrder.nativeOrder()); // Use native byte ordering
		indexBuffer = ibb.asShortBuffer(); // Convert to short buffer
		indexBuffer.put(quad.indices); // Copy data into buffer
		((Buffer) indexBuffer).position(0); // Rewind

		ByteBuffer nbb = ByteBuffer.allocateDirect(quad.normals.length * 4);
		nbb.order(ByteOrder.nativeOrder()); // Use native byte ordering
		normalBuffer = nbb.asFloatBuffer(); // Convert to float buffer
		normalBuffer.put(quad.normals); // Copy data into buffer
		((Buffer) normalBuffer).position(0); // Rewind

		ByteBuffer tbb = ByteBuffer.allocateDirect(quad.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder()); // Use native byte ordering
		texture1Buffer = tbb.asFloatBuffer(); // Convert to float buffer
		texture1Buffer.put(quad.texcoord); // Copy data into buffer
		((Buffer) texture1Buffer).position(0); // Rewind

		Planemesh lock = new Planemesh(2.0f, 0.5f, 0.5f);

		tbb = ByteBuffer.allocateDirect(lock.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder()); // Use native byte ordering
		textureLockBuffer = tbb.asFloatBuffer(); // Convert to float buffer
		textureLockBuffer.put(lock.texcoord); // Copy data into buffer
		((Buffer) textureLockBuffer).position(0); // Rewind

		Planemesh base = new Planemesh(2.0f, 0.0f, 0.75f);

		tbb = ByteBuffer.allocateDirect(base.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder()); // Use native byte ordering
		textureBaseBuffer = tbb.asFloatBuffer(); // Convert to float buffer
		textureBaseBuffer.put(base.texcoord); // Copy data into buffer
		((Buffer) textureBaseBuffer).position(0); // Rewind

		Planemesh start = new Planemesh(2.0f, 10.0f, 0.0f, 0.5f);

		tbb = ByteBuffer.allocateDirect(start.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder()); // Use native byte ordering
		textureStartBuffer = tbb.asFloatBuffer(); // Convert to float buffer
		textureStartBuffer.put(start.texcoord); // Copy data into buffer
		((Buffer) textureStartBuffer).position(0); // Rewind

		Planemesh options = new Planemesh(2.0f, 10.0f, 0.0f, 0.6f);

		tbb = ByteBuffer.allocateDirect(options.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder()); // Use native byte ordering
		textureOptionsBuffer = tbb.asFloatBuffer(); // Convert to float buffer
		textureOptionsBuffer.put(options.texcoord); // Copy data into buffer
		((Buffer) textureOptionsBuffer).position(0); // Rewind

		Planemesh exit = new Planemesh(2.0f, 10.0f, 0.0f, 0.8f);

		tbb = ByteBuffer.allocateDirect(exit.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder()); // Use native byte ordering
		textureExitBuffer = tbb.asFloatBuffer(); // Convert to float buffer
		textureExitBuffer.put(exit.texcoord); // Copy data into buffer
		((Buffer) textureExitBuffer).position(0); // Rewind

		Planemesh gear = new Planemesh(4.0f, 4.0f, 0.5f, 0.25f);

		tbb = ByteBuffer.allocateDirect(gear.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder()); // Use native byte ordering
		textureGearBuffer = tbb.asFloatBuffer(); // Convert to float buffer
		textureGearBuffer.put(gear.texcoord); // Copy data into buffer
		((Buffer) textureGearBuffer).position(0); // Rewind

		Planemesh blueprint = new Planemesh(1.0f, 2.0f, 0.0f, 0.0f);

		tbb = ByteBuffer.allocateDirect(blueprint.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder()); // Use native byte ordering
		textureBluePrintBuffer = tbb.asFloatBuffer(); // Convert to float buffer
		textureBluePrintBuffer.put(blueprint.texcoord); // Copy data into buffer
		((Buffer) textureBluePrintBuffer).position(0); // Rewind

		Planemesh blueprintfront = new Planemesh(2.0f, 0.0f, 0.5f);

		tbb = ByteBuffer.allocateDirect(blueprintfront.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder()); // Use native byte ordering
		textureBluePrintFrontBuffer = tbb.asFloatBuffer(); // Convert to float
															// buffer
		textureBluePrintFrontBuffer.put(blueprintfront.texcoord); // Copy data into
															// buffer
		((Buffer) textureBluePrintFrontBuffer).position(0); // Rewind

		Planemesh upgrades = new Planemesh(2.0f, 8.0f, 0.5f, 0.125f);

		tbb = ByteBuffer.allocateDirect(upgrades.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder()); // Use native byte ordering
		textureUpgradesBuffer = tbb.asFloatBuffer(); // Convert to float buffer
		textureUpgradesBuffer.put(upgrades.texcoord); // Copy data into buffer
		((Buffer) textureUpgradesBuffer).position(0); // Rewind

		Planemesh credits = new Planemesh(2.0f, 10.0f, 0.0f, 0.9f);

		tbb = ByteBuffer.allocateDirect(credits.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder()); // Use native byte ordering
		textureCreditsBuffer = tbb.asFloatBuffer(); // Convert to float buffer
		textureCreditsBuffer.put(credits.texcoord); // Copy data into buffer
		((Buffer) textureCreditsBuffer).position(0); // Rewind

		// The level buffers differ only in the last two Planemesh arguments, taken from 0, 0.25,
		// 0.5, 0.75 and 0, 0.2, 0.4, 0.6, 0.8. The pairs are not in row order: level 6 takes (0,
		// 0.4), while levels 7 to 9 take the remaining 0.2 pairs.
		Planemesh level1 = new Planemesh(4.0f, 5.0f, 0.0f, 0.0f);

		tbb = ByteBuffer.allocateDirect(level1.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder()); // Use native byte ordering
		textureLevelBuffer = tbb.asFloatBuffer(); // Convert to float buffer
		textureLevelBuffer.put(level1.texcoord); // Copy data into buffer
		((Buffer) textureLevelBuffer).position(0); // Rewind

		Planemesh level2 = new Planemesh(4.0f, 5.0f, 0.25f, 0.0f);

		tbb = ByteBuffer.allocateDirect(level2.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder()); // Use native byte ordering
		textureLevel2Buffer = tbb.asFloatBuffer(); // Convert to float buffer
		textureLevel2Buffer.put(level2.texcoord); // Copy data into buffer
		((Buffer) textureLevel2Buffer).position(0); // Rewind

		Planemesh level3 = new Planemesh(4.0f, 5.0f, 0.5f, 0.0f);

		tbb = ByteBuffer.allocateDirect(level3.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder()); // Use native byte ordering
		textureLevel3Buffer = tbb.asFloatBuffer(); // Convert to float buffer
		textureLevel3Buffer.put(level3.texcoord); // Copy data into buffer
		((Buffer) textureLevel3Buffer).position(0); // Rewind

		Planemesh level4 = new Planemesh(4.0f, 5.0f, 0.75f, 0.0f);

		tbb = ByteBuffer.allocateDirect(level4.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder()); // Use native byte ordering
		textureLevel4Buffer = tbb.asFloatBuffer(); // Convert to float buffer
		textureLevel4Buffer.put(level4.texcoord); // Copy data into buffer
		((Buffer) textureLevel4Buffer).position(0); // Rewind

		Planemesh level5 = new Planemesh(4.0f, 5.0f, 0.0f, 0.2f);

		tbb = ByteBuffer.allocateDirect(level5.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder()); // Use native byte ordering
		textureLevel5Buffer = tbb.asFloatBuffer(); // Convert to float buffer
		textureLevel5Buffer.put(level5.texcoord); // Copy data into buffer
		((Buffer) textureLevel5Buffer).position(0); // Rewind

		Planemesh level6 = new Planemesh(4.0f, 5.0f, 0.0f, 0.4f);

		tbb = ByteBuffer.allocateDirect(level6.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder()); // Use native byte ordering
		textureLevel6Buffer = tbb.asFloatBuffer(); // Convert to float buffer
		textureLevel6Buffer.put(level6.texcoord); // Copy data into buffer
		((Buffer) textureLevel6Buffer).position(0); // Rewind

		Planemesh level7 = new Planemesh(4.0f, 5.0f, 0.25f, 0.2f);

		tbb = ByteBuffer.allocateDirect(level7.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder()); // Use native byte ordering
		textureLevel7Buffer = tbb.asFloatBuffer(); // Convert to float buffer
		textureLevel7Buffer.put(level7.texcoord); // Copy data into buffer
		((Buffer) textureLevel7Buffer).position(0); // Rewind

		Planemesh level8 = new Planemesh(4.0f, 5.0f, 0.5f, 0.2f);

		tbb = ByteBuffer.allocateDirect(level8.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder()); // Use native byte ordering
		textureLevel8Buffer = tbb.asFloatBuffer(); // Convert to float buffer
		textureLevel8Buffer.put(level8.texcoord); // Copy data into buffer
		((Buffer) textureLevel8Buffer).position(0); // Rewind

		Planemesh level9 = new Planemesh(4.0f, 5.0f, 0.75f, 0.2f);

		tbb = ByteBuffer.allocateDirect(level9.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder()); // Use native byte ordering
		textureLevel9Buffer = tbb.asFloatBuffer(); // Convert to float buffer
		textureLevel9Buffer.put(level9.texcoord); // Copy data into buffer
		((Buffer) textureLevel9Buffer).position(0); // Rewind

		Planemesh level10 = new Planemesh(4.0f, 5.0f, 0.25f, 0.4f);

		tbb = ByteBuffer.allocateDirect(level10.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder()); // Use native byte ordering
		textureLevel10Buffer = tbb.asFloatBuffer(); // Convert to float buffer
		textureLevel10Buffer.put(level10.texcoord); // Copy data into buffer
		((Buffer) textureLevel10Buffer).position(0); // Rewind

		Planemesh level11 = new Planemesh(4.0f, 5.0f, 0.5f, 0.4f);

		tbb = ByteBuffer.allocateDirect(level11.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder()); // Use native byte ordering
		textureLevel11Buffer = tbb.asFloatBuffer(); // Convert to float buffer
		textureLevel11Buffer.put(level11.texcoord); // Copy data into buffer
		((Buffer) textureLevel11Buffer).position(0); // Rewind

		Planemesh level12 = new Planemesh(4.0f, 5.0f, 0.75f, 0.4f);

		tbb = ByteBuffer.allocateDirect(level12.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder()); // Use native byte ordering
		textureLevel12Buffer = tbb.asFloatBuffer(); // Convert to float buffer
		textureLevel12Buffer.put(level12.texcoord); // Copy data into buffer
		((Buffer) textureLevel12Buffer).position(0); // Rewind

		Planemesh level13 = new Planemesh(4.0f, 5.0f, 0.0f, 0.6f);

		tbb = ByteBuffer.allocateDirect(level13.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder()); // Use native byte ordering
		textureLevel13Buffer = tbb.asFloatBuffer(); // Convert to float buffer
		textureLevel13Buffer.put(level13.texcoord); // Copy data into buffer
		((Buffer) textureLevel13Buffer).position(0); // Rewind

		Planemesh level14 = new Planemesh(4.0f, 5.0f, 0.25f, 0.6f);

		tbb = ByteBuffer.allocateDirect(level14.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder()); // Use native byte ordering
		textureLevel14Buffer = tbb.asFloatBuffer(); // Convert to float buffer
		textureLevel14Buffer.put(level14.texcoord); // Copy data into buffer
		((Buffer) textureLevel14Buffer).position(0); // Rewind

		Planemesh level15 = new Planemesh(4.0f, 5.0f, 0.5f, 0.6f);

		tbb = ByteBuffer.allocateDirect(level15.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder()); // Use native byte ordering
		textureLevel15Buffer = tbb.asFloatBuffer(); // Convert to float buffer
		textureLevel15Buffer.put(level15.texcoord); // Copy data into buffer
		((Buffer) textureLevel15Buffer).position(0); // Rewind

		Planemesh level16 = new Planemesh(4.0f, 5.0f, 0.75f, 0.6f);

		tbb = ByteBuffer.allocateDirect(level16.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder()); // Use native byte ordering
		textureLevel16Buffer = tbb.asFloatBuffer(); // Convert to float buffer
		textureLevel16Buffer.put(level16.texcoord); // Copy data into buffer
		((Buffer) textureLevel16Buffer).position(0); // Rewind

		Planemesh level17 = new Planemesh(4.0f, 5.0f, 0.0f, 0.8f);

		tbb = ByteBuffer.allocateDirect(level17.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder()); // Use native byte ordering
		textureLevel17Buffer = tbb.asFloatBuffer(); // Convert to float buffer
		textureLevel17Buffer.put(level17.texcoord); // Copy data into buffer
		((Buffer) textureLevel17Buffer).position(0); // Rewind

		Planemesh level18 = new Planemesh(4.0f, 5.0f, 0.25f, 0.8f);

		tbb = ByteBuffer.allocateDirect(level18.texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder()); // Use native byte ordering
		textureLevel18Buffer = tbb.asFloatBuffer(); // Convert to float buffer
		textureLevel18Buffer.put(level18.texcoord); // Copy data into buffer
		((Buffer) textureLevel18Buffer).position(0); // Rewind

		// Glyph grid: ten columns 0.1 apart starting at 0.001 and rows 0.125 apart, passed to
		// Planemesh with divisors 10.01 and 8.2.
		float divisorx = 10.01f;
		float divisory = 8.2f;
		float offsetx = 0.001f;
		float offsety = 0.0f;

		// texture coordinates for each glyph of the font atlas
		for (int i = 0; i < 80; i++) {

			// Entry i gets column i % 10 and row i / 10, e.g. entry 17 ('A') is column 7 of row 1.
			Planemesh glyph = new Planemesh(divisorx, divisory, offsetx, offsety);

			tbb = ByteBuffer.allocateDirect(glyph.texcoord.length * 4);
			tbb.order(ByteOrder.nativeOrder()); // Use native byte ordering
			textureFontBuffer[i] = tbb.asFloatBuffer(); // Convert to float
														// buffer
			textureFontBuffer[i].put(glyph.texcoord); // Copy data into
															// buffer
			((Buffer) textureFontBuffer[i]).position(0); // Rewind

			offsetx += 0.1f;

			// The tenth increment reaches about 1.001, so each row holds exactly ten entries and
			// eight rows make the 80.
			if (offsetx >= 1.0f) {

				offsetx = 0.001f;
				offsety += 0.125f;

				// 0.125 sums exactly in binary floating point, so the equality holds exactly at
				// the fifth row; that row and the three after it start 0.005 smaller, at 0.495,
				// 0.62, 0.745 and 0.87.
				if (offsety == 0.5f) {

					offsety -= 0.005f;
				}
			}
		}

		is = mycontext.getResources().openRawResource(R.raw.levelselect);

		// decodeStream returns null for data it cannot decode, and the getHeight call below then
		// throws NullPointerException.
		bmp = null;

		// The finally block closes the stream even if decoding throws; an IOException from close
		// is ignored.
		try {

			bmp = BitmapFactory.decodeStream(is);
			
		} finally {
			try {

				is.close();
				is = null;

			} catch (IOException e) {
			}
		}

		// Four bytes per pixel, e.g. a 512 by 512 image needs 1,048,576 bytes.
		texbb = ByteBuffer.allocateDirect(bmp.getHeight() * bmp.getWidth() * 4);
		texbb.order(ByteOrder.nativeOrder());

		texib = texbb.asIntBuffer();

		// convert ARGB pixels to RGBA byte order
		for (int y = 0; y < bmp.getHeight(); y++) {

			for (int x = 0; x < bmp.getWidth(); x++) {

				int pixel = bmp.getPixel(x, y);
				int A = (pixel >> 24) & 0xff;
				int R = (pixel >> 16) & 0xff;
				int G = (pixel >> 8) & 0xff;
				int B = pixel & 0xff;

				// Swaps R and B within the int: ARGB 0x80FF4020 becomes 0x802040FF, which
				// little-endian native order stores as bytes FF 40 20 80, the R, G, B, A sequence
				// that GL_RGBA with GL_UNSIGNED_BYTE reads.
				int RGBA = (A << 24 | B << 16 | G << 8 | R);

				// Pixels go in row by row from the bitmap's top row, so the first uploaded row is
				// the top of the image.
				texib.put(RGBA);
			}
		}

		((Buffer) texib).position(0);
		((Buffer) texbb).position(0);

		// Writes the new name into textures[0], and the next line copies it into its field before
		// the next texture overwrites the slot.
		gl.glGenTextures(1, textures, 0);

		levelselectscreen = textures[0];

		gl.glBindTexture(GL10.GL_TEXTURE_2D, levelselectscreen);

		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, bmp
				.getWidth(), bmp.getHeight(), 0, GL10.GL_RGBA,
				GL10.GL_UNSIGNED_BYTE, texbb);

		// No mipmap levels are uploaded, so the minification filter must not use mipmaps; GL's
		// default mipmapped filter would leave the texture incomplete.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_NEAREST);

		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);

		// Frees the bitmap's pixel memory; glTexImage2D has already read the pixels from texbb,
		// and bmp is not read again until the next decode replaces it.
		bmp.recycle();

		is = mycontext.getResources().openRawResource(R.raw.blueprint);

		// The same decode, convert and upload sequence repeats for the blueprint image, the level
		// photos and the font atlas.
		bmp = null;

		try {

			bmp = BitmapFactory.decodeStream(is);
			
		} finally {

			try {

				is.close();
				is = null;

			} catch (IOException e) {
			}
		}

		texbb = ByteBuffer.allocateDirect(bmp.getHeight() * bmp.getWidth() * 4);
		texbb.order(ByteOrder.nativeOrder());

		texib = texbb.asIntBuffer();

		for (int y = 0; y < bmp.getHeight(); y++) {

			for (int x = 0; x < bmp.getWidth(); x++) {

				int pixel = bmp.getPixel(x, y);
				int A = (pixel >> 24) & 0xff;
				int R = (pixel >> 16) & 0xff;
				int G = (pixel >> 8) & 0xff;
				int B = pixel & 0xff;

				int RGBA = (A << 24 | B << 16 | G << 8 | R);

				texib.put(RGBA);
			}
		}

		((Buffer) texib).position(0);
		((Buffer) texbb).position(0);

		gl.glGenTextures(1, textures, 0);

		blueprinttex = textures[0];

		gl.glBindTexture(GL10.GL_TEXTURE_2D, blueprinttex);

		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, bmp
				.getWidth(), bmp.getHeight(), 0, GL10.GL_RGBA,
				GL10.GL_UNSIGNED_BYTE, texbb);

		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_NEAREST);

		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);

		bmp.recycle();

		is = mycontext.getResources().openRawResource(R.raw.levelphotos);

		bmp = null;

		try {

			bmp = BitmapFactory.decodeStream(is);
			
		} finally {
			try {

				is.close();
				is = null;

			} catch (IOException e) {
			}
		}

		texbb = ByteBuffer.allocateDirect(bmp.getHeight() * bmp.getWidth() * 4);
		texbb.order(ByteOrder.nativeOrder());

		texib = texbb.asIntBuffer();

		for (int y = 0; y < bmp.getHeight(); y++) {

			for (int x = 0; x < bmp.getWidth(); x++) {

				int pixel = bmp.getPixel(x, y);
				int A = (pixel >> 24) & 0xff;
				int R = (pixel >> 16) & 0xff;
				int G = (pixel >> 8) & 0xff;
				int B = pixel & 0xff;

				int RGBA = (A << 24 | B << 16 | G << 8 | R);

				texib.put(RGBA);
			}
		}

		((Buffer) texib).position(0);
		((Buffer) texbb).position(0);

		gl.glGenTextures(1, textures, 0);

		// leveltex supplies the photo cells drawn on the menustate 2 screen.
		leveltex = textures[0];

		gl.glBindTexture(GL10.GL_TEXTURE_2D, leveltex);

		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, bmp
				.getWidth(), bmp.getHeight(), 0, GL10.GL_RGBA,
				GL10.GL_UNSIGNED_BYTE, texbb);

		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_NEAREST);

		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);

		bmp.recycle();

		is = mycontext.getResources().openRawResource(R.raw.fontatlas2);

		bmp = null;

		try {

			bmp = BitmapFactory.decodeStream(is);
			
		} finally {

			try {

				is.close();
				is = null;

			} catch (IOException e) {
			}
		}

		texbb = ByteBuffer.allocateDirect(bmp.getHeight() * bmp.getWidth() * 4);
		texbb.order(ByteOrder.nativeOrder());

		texib = texbb.asIntBuffer();

		for (int y = 0; y < bmp.getHeight(); y++) {

			for (int x = 0; x < bmp.getWidth(); x++) {

				int pixel = bmp.getPixel(x, y);
				int A = (pixel >> 24) & 0xff;
				int R = (pixel >> 16) & 0xff;
				int G = (pixel >> 8) & 0xff;
				int B = pixel & 0xff;

				int RGBA = (A << 24 | B << 16 | G << 8 | R);

				texib.put(RGBA);
			}
		}

		((Buffer) texib).position(0);
		((Buffer) texbb).position(0);

		gl.glGenTextures(1, textures, 0);

		// FontTex must be bound whenever drawfont, drawhudfont or drawoptionsfont run, because
		// those routines set only texture coordinates.
		FontTex = textures[0];

		gl.glBindTexture(GL10.GL_TEXTURE_2D, FontTex);

		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, bmp
				.getWidth(), bmp.getHeight(), 0, GL10.GL_RGBA,
				GL10.GL_UNSIGNED_BYTE, texbb);

		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_NEAREST);

		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);

		// After this recycle, bmp refers to a recycled bitmap, so nothing may read it until
		// loadtex decodes a new one.
		bmp.recycle();

		return tex;
	}
}
