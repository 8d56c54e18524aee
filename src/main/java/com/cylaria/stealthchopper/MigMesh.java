/*
 * Holds a four-faced pyramid for the mig, nose at x 2 and a triangular base at x -1. Each face
 * lists its own three vertices, so the arrays line up index by index: vertex i takes texcoord pair
 * i and normal triple i.
 */
package com.cylaria.stealthchopper;

/**
 * Stand-in mig: a pyramid whose nose points along +x, the axis AirEnemy turns to its heading.
 */
public class MigMesh {

	public float[] vertices={
		 2.0f,	0.0f,	0.0f,
		 -1.0f,	0.0f,	-1.0f,
		 -1.0f,	0.5f,	0.0f,
		 2.0f,	0.0f,	0.0f,
		 -1.0f,	0.5f,	0.0f,
		 -1.0f,	0.0f,	1.0f,
		 2.0f,	0.0f,	0.0f,
		 -1.0f,	0.0f,	1.0f,
		 -1.0f,	0.0f,	-1.0f,
		 -1.0f,	0.0f,	-1.0f,
		 -1.0f,	0.0f,	1.0f,
		 -1.0f,	0.5f,	0.0f
	};

	/**
	 * Every pair is 0.5, 0.5, so all twelve vertices sample the same texel in the texture's
	 * middle.
	 */
	public float[] texcoords={
			0.5f,0.5f,
			0.5f,0.5f,
			0.5f,0.5f,
			0.5f,0.5f,
			0.5f,0.5f,
			0.5f,0.5f,
			0.5f,0.5f,
			0.5f,0.5f,
			0.5f,0.5f,
			0.5f,0.5f,
			0.5f,0.5f,
			0.5f,0.5f
	};

	public short[] indices;
	public float[] normals;

	/**
	 * The normals are the faces' unit normals. For the first face, (nose to -1,0,-1) cross (nose
	 * to -1,0.5,0) is (0.5, 3, -1.5), which normalises to 0.1474, 0.8847, -0.4423.
	 */
	public MigMesh()
	{
		indices = new short[]{
				0,	1,	2,	3,	4,	5,
				6,	7,	8,	9,	10,	11
		};
		// one normal per face
		normals = new float[]{
				0.1474f,0.8847f,-0.4423f,
				0.1474f,0.8847f,-0.4423f,
				0.1474f,0.8847f,-0.4423f,
				0.1474f,0.8847f,0.4423f,
				0.1474f,0.8847f,0.4423f,
				0.1474f,0.8847f,0.4423f,
				0.0f,-1.0f,0.0f,
				0.0f,-1.0f,0.0f,
				0.0f,-1.0f,0.0f,
				-1.0f,0.0f,0.0f,
				-1.0f,0.0f,0.0f,
				-1.0f,0.0f,0.0f
		};
	}
}
