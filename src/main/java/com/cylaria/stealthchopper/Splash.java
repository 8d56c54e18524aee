/*
 * Builds a flat textured quad from two triangles, uploads a raw-resource image as an OpenGL
 * texture, and draws the quad as a splash banner. loadtex must run first, on the GL thread with a
 * current context, because draw uses the vertex, normal, index and texture buffers and the texture
 * id that loadtex creates. The public state field chooses which horizontal band of the image is
 * shown by moving the start of the texture-coordinate buffer. Each draw call also grows the shared
 * scale field slightly, so the banner slowly enlarges while it is shown.
 */
package com.cylaria.stealthchopper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Splash {
	
	public float rotation;
	public float rotationrate;
	private FloatBuffer vertexBuffer;
	private FloatBuffer textureBuffer;
	private ShortBuffer indexBuffer;
	private FloatBuffer normalBuffer;
	float[] light0Ambient = { 2.5f, 2.5f, 2.0f, 1.0f};
	/**
	 * Float offset into textureBuffer where draw starts reading texture coordinates; each band
	 * takes 12 floats, so 0, 12, 24, 36 and 48 are the values that stay inside the 60-float
	 * buffer.
	 */
	public int state=0;
	private int indexlength;
	private int tex;
	private int[] textures=new int[3];
	Context mycontext;
	private Bitmap bmp;
	public InputStream is;
	public float offsetx=0.1f;
	public float offsety=0.0f;
	/**
	 * Grows by 0.0001 on every draw; starting from 0.5, after 1000 frames it is 0.6.
	 */
	public float scale;
	
	public Splash(Context context)
	{
		rotation=0.0f;
		rotationrate=0.0f;
		mycontext=context;
		scale=0.5f;
	}
	
	public void draw(GL10 gl)
	{
		
	gl.glPushMatrix();
	gl.glTranslatef(offsetx,offsety,0.0f);
	// The growth depends on frame count, not on time, so a faster frame rate enlarges the banner
	// sooner.
	scale=scale+0.0001f;
	// Height is a quarter of width, so the unit quad shows as a 4:1 strip; at scale 0.6 it is 0.6
	// wide and 0.15 tall.
	gl.glScalef(scale, scale/4.0f, 1.0f);
	gl.glBindTexture(GL10.GL_TEXTURE_2D,tex);
	textureBuffer.position( state);
	gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
	gl.glNormalPointer( GL10.GL_FLOAT, 0, normalBuffer);
	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
	gl.glDrawElements(GL10.GL_TRIANGLES,indexlength,GL10.GL_UNSIGNED_SHORT,indexBuffer);
	// Culling stays disabled after this call, so it also affects whatever is drawn next.
	gl.glDisable(GL10.GL_CULL_FACE);
	gl.glPopMatrix();

	}
	
	/**
	 * Returns the GL texture id and also keeps it in tex for draw; calling it again creates a new
	 * texture and new buffers.
	 */
	public int loadtex(GL10 gl)
	{
		
		// Unit square in the XY plane as two triangles: (0,0),(1,0),(1,1) and (0,0),(1,1),(0,1),
		// with no shared vertices.
		float[] vertices = new float[18];
		vertices[0]=0.0f;vertices[1]=0.0f;vertices[2]=0.0f;
		vertices[3]=1.0f;vertices[4]=0.0f;vertices[5]=0.0f;
		vertices[6]=1.0f;vertices[7]=1.0f;vertices[8]=0.0f;
		vertices[9]=0.0f;vertices[10]=0.0f;vertices[11]=0.0f;
		vertices[12]=1.0f;vertices[13]=1.0f;vertices[14]=0.0f;
		vertices[15]=0.0f;vertices[16]=1.0f;vertices[17]=0.0f;
			
		float[] normals = new float[18];
		normals[0]=0.0f;normals[1]=1.0f;normals[2]=0.0f;
		normals[3]=0.0f;normals[4]=1.0f;normals[5]=0.0f;
		normals[6]=0.0f;normals[7]=1.0f;normals[8]=0.0f;
		normals[9]=0.0f;normals[10]=1.0f;normals[11]=0.0f;
		normals[12]=0.0f;normals[13]=1.0f;normals[14]=0.0f;
		normals[15]=0.0f;normals[16]=1.0f;normals[17]=0.0f;
		
		// Five bands, each 12 floats (6 vertices with u,v), in buffer order: v 0.4–0.6, 0.0–0.2,
		// 0.2–0.4, 0.6–0.8, 0.8–1.0. In each band the quad's bottom edge maps to the larger v.
		float[] texcoord=new float[60];
		
		texcoord[0]= 0.0f;	texcoord[1]= 0.6f;
		texcoord[2]= 1.0f;	texcoord[3]= 0.6f;
		texcoord[4]= 1.0f;	texcoord[5]= 0.4f;
		texcoord[6]= 0.0f;	texcoord[7]= 0.6f;
		texcoord[8]= 1.0f;	texcoord[9]= 0.4f;
		texcoord[10]= 0.0f;	texcoord[11]= 0.4f;
		texcoord[12]= 0.0f;	texcoord[13]= 0.2f;
		texcoord[14]= 1.0f;	texcoord[15]= 0.2f;	
		texcoord[16]= 1.0f;	texcoord[17]= 0.0f;
		texcoord[18]= 0.0f;	texcoord[19]= 0.2f;
		texcoord[20]= 1.0f;	texcoord[21]= 0.0f;
		texcoord[22]= 0.0f;	texcoord[23]= 0.0f;
		
		texcoord[24]= 0.0f; texcoord[25]= 0.4f;
		texcoord[26]= 1.0f; texcoord[27]= 0.4f;
		texcoord[28]= 1.0f; texcoord[29]= 0.2f;
		texcoord[30]= 0.0f; texcoord[31]= 0.4f;
		texcoord[32]= 1.0f; texcoord[33]= 0.2f;
		texcoord[34]= 0.0f; texcoord[35]= 0.2f;
		
		texcoord[36]= 0.0f; texcoord[37]= 0.8f;
		texcoord[38]= 1.0f; texcoord[39]= 0.8f;
		texcoord[40]= 1.0f; texcoord[41]= 0.6f;
		texcoord[42]= 0.0f; texcoord[43]= 0.8f;
		texcoord[44]= 1.0f; texcoord[45]= 0.6f;
		texcoord[46]= 0.0f; texcoord[47]= 0.6f;
		
		texcoord[48]= 0.0f; texcoord[49]= 1.0f;
		texcoord[50]= 1.0f; texcoord[51]= 1.0f;
		texcoord[52]= 1.0f; texcoord[53]= 0.8f;
		texcoord[54]= 0.0f; texcoord[55]= 1.0f;
		texcoord[56]= 1.0f; texcoord[57]= 0.8f;
		texcoord[58]= 0.0f; texcoord[59]= 0.8f;
	
		
		// Indices are just 0–5 because the vertex array already repeats the shared corners.
		short[] indices = new short[6];
		indices[0] = 0;indices[1] = 1;indices[2] = 2;
		indices[3] = 3;indices[4] = 4;indices[5] = 5;
		indexlength=indices.length;// store total indexed vertices
		
		// create vertex buffer
		ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);
		// GL reads these buffers in the device's native byte order, so each direct buffer is
		// switched from Java's default big-endian order.
		vbb.order(ByteOrder.nativeOrder());
		vertexBuffer = vbb.asFloatBuffer();
		vertexBuffer.put(vertices);
		vertexBuffer.position(0);
		// end vertex buffer
		
		//create indexBuffer
		ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 2);
		ibb.order(ByteOrder.nativeOrder());
		indexBuffer = ibb.asShortBuffer();
		indexBuffer.put(indices);
		indexBuffer.position(0);
		// end indexBuffer
		
		//create normalBuffer
		ByteBuffer nbb = ByteBuffer.allocateDirect(normals.length * 4);
		nbb.order(ByteOrder.nativeOrder());
		normalBuffer = nbb.asFloatBuffer();
		normalBuffer.put(normals);
		normalBuffer.position(0);
		// end normalBuffer
		
		//create textureBuffer
		ByteBuffer tbb = ByteBuffer.allocateDirect(texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		textureBuffer = tbb.asFloatBuffer();
		textureBuffer.put(texcoord);
		textureBuffer.position(0);
	    // end textureBuffer

		
		IntBuffer texib;
	    ByteBuffer texbb;

	    // The stream is closed in the finally block whether decoding succeeds or throws, and an
	    // IOException while closing is ignored.
	    is=mycontext.getResources().openRawResource(R.raw.splash);
		bmp=null;
			try { 
				bmp=BitmapFactory.decodeStream(is);
			}
			finally {
				try { 
					is.close(); is=null;
					}
				catch(IOException e) { }
			}

		
		 // Needs a decoded bitmap; decodeStream returns null for unreadable data, and then
		 // getHeight throws. The size is 4 bytes per pixel.
		 texbb= ByteBuffer.allocateDirect(bmp.getHeight()*bmp.getWidth()*4);
		 texbb.order(ByteOrder.nativeOrder());
		 texib = texbb.asIntBuffer();
		 // convert ARGB pixels to RGBA byte order for GL
		 for(int y=0;y<bmp.getHeight();y++)
	    	 for (int x=0;x<bmp.getWidth();x++)
	    		 { 
	    		int pixel=bmp.getPixel(x, y);
	    		int r=(pixel>>16)&0xff;
	    		int g=(pixel>>8)&0xff;
	    		int b=pixel&0xff;
	    		int a=(pixel>>24)&0xff;
	    		// Example: ARGB 0x80FF4020 becomes 0x802040FF, which a little-endian int buffer
	    		// stores as bytes FF 40 20 80, that is R, G, B, A.
	    		int newpixel=(a<<24)|(b<<16)|(g<<8)|r;
	    		texib.put(newpixel);
	    		 }


	    		    	// Both views are rewound: the loop left the int view at its end, and
	    		    	// glTexImage2D reads texbb from its position.
	    		    	texib.position(0);
	    		    	texbb.position(0);


	    gl.glGenTextures(1,textures,0);
	    tex = textures[0];
 
	    	gl.glBindTexture(GL10.GL_TEXTURE_2D, tex);
	    	gl.glTexImage2D(GL10.GL_TEXTURE_2D,0,GL10.GL_RGBA,bmp.getWidth(),bmp.getHeight(),0,GL10.GL_RGBA,
                		GL10.GL_UNSIGNED_BYTE,texbb);
                	
	    	// Only level 0 is uploaded, so the minification filter must not need mipmaps;
	    	// GL_LINEAR does not.
	    	gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_LINEAR);
	    	gl.glTexParameterf(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR);
                
      	  // glTexImage2D has already copied the pixels into GL, so the bitmap is freed here; texbb
      	  // is only referenced locally.
      	  bmp.recycle();
          return tex; 
		
	}
	
}
