/*
 * Loads the shadow image from a raw resource, reorders its pixels into RGBA bytes and uploads them
 * as a new OpenGL texture. The id is stored in shadowtex and also returned. It must be called on
 * the GL thread with a current context.
 */
package com.cylaria.stealthchopper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Textures {
	
		Context mycontext;
		private ByteBuffer texbb;
		private Bitmap bmp;
		public InputStream is;
		public int shadowtex;
		private int[] textures=new int[1];
		private IntBuffer texib;
		
		
public Textures(Context context)
{
	
	mycontext=context;

}



	
	public int loadshadowtex(GL10 gl) {
		
	 is=mycontext.getResources().openRawResource(R.raw.shadowtex);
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

		    
			 // Requires a decoded bitmap, since decodeStream returns null for unreadable data. The
			 // size is 4 bytes per pixel, filled row by row from the top.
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
		    		int newpixel=(a<<24)|(b<<16)|(g<<8)|r;
		    		texib.put(newpixel);
		    		 }
		    	
		    		    	// Rewinding both views is needed because the loop left the int view at
		    		    	// its end, and glTexImage2D reads texbb from its position.
		    		    	texib.position(0);
		    		    	texbb.position(0);


	    // Each call creates a new texture id and overwrites shadowtex; earlier ids are not deleted
	    // here.
	    gl.glGenTextures(1,textures,0);
	    shadowtex = textures[0];
	    gl.glBindTexture(GL10.GL_TEXTURE_2D, shadowtex);
	    	gl.glTexImage2D(GL10.GL_TEXTURE_2D,0,GL10.GL_RGBA,bmp.getWidth(),bmp.getHeight(),0,GL10.GL_RGBA,
                		GL10.GL_UNSIGNED_BYTE,texbb);
                	// Nearest sampling when shrunk and linear when enlarged; with only level 0
                	// uploaded, neither filter needs mipmaps.
                	gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_NEAREST);
	    	   		gl.glTexParameterf(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR);
                
      	  bmp.recycle();
          return shadowtex; 
		
		
	}

}// end class
