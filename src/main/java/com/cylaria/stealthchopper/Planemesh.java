package com.cylaria.stealthchopper;

/**
 * A flat 2 by 2 quad, x and y from -1 to 1 at z 0, facing +z, drawn as two triangles. Its texture
 * coordinates cover one cell of the texture, 1/dx wide and 1/dy high, whose corner nearest the
 * texture origin is (ox, oy). The top of the quad (y 1) takes the cell's v = oy, since the first row
 * uploaded to GL is the top of the bitmap.
 */
public class Planemesh {

	public float[] vertices = {
			-1.0f, -1.0f, 0.0f,
			1.0f, -1.0f, 0.0f,
			1.0f, 1.0f, 0.0f,
			-1.0f, 1.0f, 0.0f
	};

	public short[] indices = { 0, 1, 2, 0, 2, 3 };

	public float[] normals = {
			0.0f, 0.0f, 1.0f,
			0.0f, 0.0f, 1.0f,
			0.0f, 0.0f, 1.0f,
			0.0f, 0.0f, 1.0f
	};

	public float[] texcoord;

	public Planemesh(float dx, float dy, float ox, float oy) {
		float u = ox + 1.0f / dx;
		float v = oy + 1.0f / dy;
		texcoord = new float[] {
				ox, v,
				u, v,
				u, oy,
				ox, oy
		};
	}

	public Planemesh(float d, float ox, float oy) {
		this(d, d, ox, oy);
	}
}
