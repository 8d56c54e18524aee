/*
 * Holds a box mesh as four parallel arrays: 24 vertices, four to a face so each face keeps its own
 * flat normal, plus matching texture coordinates and normals, and indices drawing each face as two
 * triangles; entry i of each per-vertex array describes vertex i.
 */
package com.cylaria.stealthchopper;

/**
 * Stand-in hind: a box fuselage 3 long along x, 0.6 high and wide. The rotor is AirEnemy's own quad.
 */
public class HindMesh {

	/**
	 * Face k is vertices 4k to 4k+3, in the order +x, -x, top, bottom, +z, -z, matching the
	 * normals' order.
	 */
	public float[] vertices={
		 1.5f,	-0.3f,	-0.3f,
		 1.5f,	0.3f,	-0.3f,
		 1.5f,	0.3f,	0.3f,
		 1.5f,	-0.3f,	0.3f,
		 -1.5f,	-0.3f,	0.3f,
		 -1.5f,	0.3f,	0.3f,
		 -1.5f,	0.3f,	-0.3f,
		 -1.5f,	-0.3f,	-0.3f,
		 -1.5f,	0.3f,	-0.3f,
		 -1.5f,	0.3f,	0.3f,
		 1.5f,	0.3f,	0.3f,
		 1.5f,	0.3f,	-0.3f,
		 -1.5f,	-0.3f,	0.3f,
		 -1.5f,	-0.3f,	-0.3f,
		 1.5f,	-0.3f,	-0.3f,
		 1.5f,	-0.3f,	0.3f,
		 -1.5f,	-0.3f,	0.3f,
		 1.5f,	-0.3f,	0.3f,
		 1.5f,	0.3f,	0.3f,
		 -1.5f,	0.3f,	0.3f,
		 1.5f,	-0.3f,	-0.3f,
		 -1.5f,	-0.3f,	-0.3f,
		 -1.5f,	0.3f,	-0.3f,
		 1.5f,	0.3f,	-0.3f
	};

	/**
	 * Every vertex maps to the same point, so the whole box takes one texel's colour.
	 */
	public float[] texcoords={
			0.25f,0.25f,
			0.25f,0.25f,
			0.25f,0.25f,
			0.25f,0.25f,
			0.25f,0.25f,
			0.25f,0.25f,
			0.25f,0.25f,
			0.25f,0.25f,
			0.25f,0.25f,
			0.25f,0.25f,
			0.25f,0.25f,
			0.25f,0.25f,
			0.25f,0.25f,
			0.25f,0.25f,
			0.25f,0.25f,
			0.25f,0.25f,
			0.25f,0.25f,
			0.25f,0.25f,
			0.25f,0.25f,
			0.25f,0.25f,
			0.25f,0.25f,
			0.25f,0.25f,
			0.25f,0.25f,
			0.25f,0.25f
	};

	public short[] indices;
	public float[] normals;

	public HindMesh()
	{
		// Face k is the triangles 4k, 4k+1, 4k+2 and 4k, 4k+2, 4k+3; for example, the top face
		// uses 8, 9, 10 and 8, 10, 11. Every index must stay below 24, the vertex count.
		indices = new short[]{
				0,	1,	2,	0,	2,	3,
				4,	5,	6,	4,	6,	7,
				8,	9,	10,	8,	10,	11,
				12,	13,	14,	12,	14,	15,
				16,	17,	18,	16,	18,	19,
				20,	21,	22,	20,	22,	23
		};
		// one normal per face
		normals = new float[]{
				1.0f,0.0f,0.0f,
				1.0f,0.0f,0.0f,
				1.0f,0.0f,0.0f,
				1.0f,0.0f,0.0f,
				-1.0f,0.0f,0.0f,
				-1.0f,0.0f,0.0f,
				-1.0f,0.0f,0.0f,
				-1.0f,0.0f,0.0f,
				0.0f,1.0f,0.0f,
				0.0f,1.0f,0.0f,
				0.0f,1.0f,0.0f,
				0.0f,1.0f,0.0f,
				0.0f,-1.0f,0.0f,
				0.0f,-1.0f,0.0f,
				0.0f,-1.0f,0.0f,
				0.0f,-1.0f,0.0f,
				0.0f,0.0f,1.0f,
				0.0f,0.0f,1.0f,
				0.0f,0.0f,1.0f,
				0.0f,0.0f,1.0f,
				0.0f,0.0f,-1.0f,
				0.0f,0.0f,-1.0f,
				0.0f,0.0f,-1.0f,
				0.0f,0.0f,-1.0f
		};
	}
}
