package com.cylaria.stealthchopper;

/**
 * Stand-in bomber: a flat flying wing, its nose along -x, which AirEnemy turns 180 degrees.
 */
public class BomberMesh {

	public float[] vertices={
		 -2.0f,	0.1f,	0.0f,
		 1.0f,	0.0f,	3.0f,
		 1.0f,	0.0f,	-3.0f,
		 -2.0f,	-0.1f,	0.0f,
		 1.0f,	0.0f,	-3.0f,
		 1.0f,	0.0f,	3.0f
	};

	public float[] texcoords={
			0.75f,0.25f,
			0.75f,0.25f,
			0.75f,0.25f,
			0.75f,0.25f,
			0.75f,0.25f,
			0.75f,0.25f
	};

	public short[] indices;
	public float[] normals;

	public BomberMesh()
	{
		indices = new short[]{
				0,	1,	2,	3,	4,	5
		};
		// one normal per face
		normals = new float[]{
				0.0333f,0.9994f,0.0f,
				0.0333f,0.9994f,0.0f,
				0.0333f,0.9994f,0.0f,
				0.0333f,-0.9994f,0.0f,
				0.0333f,-0.9994f,0.0f,
				0.0333f,-0.9994f,0.0f
		};
	}
}
