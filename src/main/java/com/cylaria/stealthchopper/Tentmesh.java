/*
 * Holds fixed mesh data for a tent: 16 vertices forming four quads (front wall, back wall and two
 * roof slopes), with a texture coordinate and a shadow texture coordinate per vertex. The
 * constructor builds triangle indices and per-vertex normals in the same vertex order, so all
 * parallel arrays must keep that order and a count of 16.
 */
package com.cylaria.stealthchopper;

public class Tentmesh {
 
 	final static float divisor=4.0f;
 	final static float divisor1=16.0f;
 	final static float offsetx=0.5f;
 	final static float offsetx1=0.25f;
	final static float offsetz=0.5f;
	final static float offsetz1=0.75f;
	/**
	 * Walls slope outward from z ±1 at y 0.1 to z ±1.2255 at y -1, and the ridge runs along x at y
	 * 0.6812, z 0.
	 */
	public float[] vertices={		  												
		 1.0f,	0.1f,	1.0f,
		 -1.0f,	0.1f,	1.0f,
		 -1.0f,	-1.0f,	1.2255f,
		 1.0f,	-1.0f,	1.2255f,
		 -1.0f,	-1.0f,	-1.2255f,
		 -1.0f,	0.1f,	-1.0f,
		 1.0f,	0.1f,	-1.0f,
		 1.0f,	-1.0f,	-1.2255f,
		 1.0f,	0.1f,	1.0f,
		 1.0f,	0.6812f,	0.0f,
		 -1.0f,	0.6812f,	0.0f,
		 -1.0f,	0.1f,	1.0f,
		 -1.0f,	0.6812f,	0.0f,
		 1.0f,	0.6812f,	0.0f,
		 1.0f,	0.1f,	-1.0f,
		 -1.0f,	0.1f,	-1.0f
	};
	
	/**
	 * All coordinates fall in the atlas square u 0.5–0.75, v 0.5–0.75, in the same order as the
	 * vertices.
	 */
	public float[] texcoords ={								
			0.75f,0.72699916f,
			0.5f,0.72699916f,
			0.5f,0.75f,
			0.75f,0.75f,			 
            0.5f,0.5f,
			0.5f,0.52300084f,
			0.75f,0.52300084f,
			0.75f,0.5f,
			0.75f,0.72699916f,
			0.75f,0.625f,
			0.5f,0.625f,
			0.5f,0.72699916f,
			0.5f,0.625f,
			0.75f,0.625f,
			0.75f,0.52300084f,
			0.5f,0.52300084f
	};
	
	/**
	 * Maps the same vertices into the smaller square u 0.25–0.3125, v 0.75–0.8125 of the shadow
	 * texture.
	 */
	public float[] shadowtexcoords={
			0.3125f,	0.8067498f,  
			0.25f,	0.8067498f, 
			0.25f,	0.8125f,      
		 	0.3125f,	0.8125f,  		  
		 	0.25f,	0.75f, 
		 	0.25f,	0.7557502f, 
		 	0.3125f,	0.7557502f, 
		 	0.3125f,	0.75f,  																											
			0.3125f,	0.8067498f,  
			0.3125f,	0.78125f, 
			0.25f,	0.78125f, 
			0.25f,	0.8067498f,  
			0.25f,	0.78125f, 
			0.3125f,	0.78125f, 
			0.3125f,	0.7557502f, 
			0.25f,	0.7557502f
 	};

	public short[] indices;
	public float[] normals;
	
	public Tentmesh()
	{
		// two triangles per quad
		indices = new short[]{
				0,	1,	2,	0,	2,	3,
				4,	5,	6,	4,	6,	7,
				8,	9,	10,	8,	10,	11,
				12,	13,	14,	12,	14,	15
		};
		// Each quad's normal is perpendicular to its face. The front wall runs (0,-1.1,0.2255),
		// giving (0,0.2255,1.1)/1.1228 = (0,0.2008,0.9796). The roof runs (0,0.5812,-1), giving
		// (0,1,0.5812)/1.1566 = (0,0.8646,0.5025).
		normals = new float[]{
				0.0f,0.20082362f,		0.97962743f,
				0.0f,0.20082362f,		0.97962743f,
				0.0f,0.20082362f,		0.97962743f,
				0.0f,0.20082362f,		0.97962743f,
				0.0f,0.20082362f,		-0.97962743f,
				0.0f,0.20082362f,		-0.97962743f,
				0.0f,0.20082362f,		-0.97962743f,
				0.0f,0.20082362f,		-0.97962743f,
				0.0f,0.8645806f,		0.5024942f,
				0.0f,0.8645806f,		0.5024942f,
				0.0f,0.8645806f,		0.5024942f,
				0.0f,0.8645806f,		0.5024942f,
				0.0f,0.8645806f,		-0.5024942f,
				0.0f,0.8645806f,		-0.5024942f,
				0.0f,0.8645806f,		-0.5024942f,
				0.0f,0.8645806f,		-0.5024942f
		};
	}
	
	}
