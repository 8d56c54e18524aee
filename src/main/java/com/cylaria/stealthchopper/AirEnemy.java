/*
 * Simulates and draws the enemy aircraft of a level: jets, blimps, helicopters and bombers, each
 * kept as one slot across a set of parallel arrays. The constructor builds OpenGL buffers for
 * every kind whose count in Collision is above zero, sizes the arrays to the total count, and
 * calls reset(), which lays the kinds out as consecutive index ranges (jets, then blimps,
 * helicopters, bombers). Update() runs once per frame: it refreshes visibility and the target
 * lock, destroys slots whose damage reaches 18, steps each slot's EXTENDING/TRACKING/FALLING/DEAD
 * state, fires the single shared missile and the gun, sets engine sound levels, then runs
 * level-specific rules in checkparameters(). draw() reads the same arrays to render every visible
 * slot with GL10 fixed-function calls, and most coordination with the rest of the game goes
 * through static fields of Collision and Explosion.
 */
package com.cylaria.stealthchopper;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class AirEnemy
{	
	public InputStream is;
	/**
	 * Starts at 5, but the constructor overwrites it with the sum of the four per-kind counts
	 * before any array is sized.
	 */
	public volatile int enemycount=5;
	public volatile int buildingcount;
	public volatile int enemyflakcount;
	public volatile int enemysamcount;
	/**
	 * Jet mesh data, filled by initmesh() only when Collision.mig19Count is above zero and bound
	 * by draw() for the slots from migstart to migend.
	 */
	private  FloatBuffer vertexBuffer;  // buffer holding the vertices
	/**
	 * Index count of the jet mesh; drawExplosion() also passes it as the element count when
	 * drawing the explosion quad.
	 */
	private  int indiceslength;
	private ShortBuffer indexBuffer;
	private FloatBuffer normalBuffer;
	private FloatBuffer textureBuffer;
	
	
	/**
	 * Helicopter body mesh data, filled by inithindmesh() and drawn for the slots from hindstart
	 * to hindend.
	 */
	private  FloatBuffer vertexHindBuffer;  // buffer holding the vertices
	private  int indicesHindlength;
	private ShortBuffer indexHindBuffer;
	private FloatBuffer normalHindBuffer;
	private FloatBuffer textureHindBuffer;

	/**
	 * Rotor quad built in inithindmesh(): two triangles with six indices, drawn twice per visible
	 * helicopter as the main and tail rotor.
	 */
	private FloatBuffer texturePropBuffer;
	private FloatBuffer texturePropShadowBuffer;
	private FloatBuffer vertexPropBuffer;
	private ShortBuffer indexPropBuffer;
	private int indicesproplength;
	
	/**
	 * Blimp mesh data, filled by initblimpmesh() when Collision.blimpCount is above zero.
	 */
	private  FloatBuffer vertexBlimpBuffer;  // buffer holding the vertices
	private  int indicesBlimplength;
	private ShortBuffer indexBlimpBuffer;
	private FloatBuffer normalBlimpBuffer;
	private FloatBuffer textureBlimpBuffer;
	
	/**
	 * Bomber mesh data, filled by initbombermesh() when Collision.airbombercount is above zero.
	 */
	private  FloatBuffer vertexBomberBuffer;  // buffer holding the vertices
	private  int indicesBomberlength;
	private ShortBuffer indexBomberBuffer;
	private FloatBuffer normalBomberBuffer;
	private FloatBuffer textureBomberBuffer;
	
	/**
	 * Buffers read by drawExplosion(); the texture buffer is stepped 12 floats per animation
	 * frame.
	 */
	private  FloatBuffer explosionvertexBuffer;  // buffer holding the vertices
	private  FloatBuffer explosionnormalBuffer;
	private  FloatBuffer explosiontextureBuffer;
	private ShortBuffer explosionindexBuffer;
	private int explosionindiceslength;
	
	
	/**
	 * World position of each slot, indexed by slot number; every array below has length
	 * enemycount.
	 */
	public volatile float[] xposition;
	public volatile float[] yposition;
	public volatile float[] zposition;

	/**
	 * Pitch angle in degrees, set in TRACKING from the clamped turn error; EXTENDING keeps turning
	 * by the last value and FALLING adds to it to spin a jet or bomber.
	 */
	private volatile float[] rotatex;
	/**
	 * Yaw in degrees for drawing, always derived as heading converted to degrees minus 90.
	 */
	private volatile float[] rotatey;
	/**
	 * Spin accumulator used only by falling helicopters, where it is added onto the drawn yaw.
	 */
	private volatile float[] rotatez;
	
	public volatile float[] enemyheading;
	/**
	 * Flight direction in radians, with 0 pointing along +z so that x moves by sin(heading) and z
	 * by cos(heading); TRACKING wraps it into [-π, π].
	 */
	public volatile float[] heading;	
	/**
	 * One of EXTENDING, TRACKING, FALLING or DEAD; the array starts zeroed, so every slot begins
	 * in EXTENDING.
	 */
	private  int[] state;
	/**
	 * Update() treats 18 or more as destroyed; below 18 a slot can still be chosen as the
	 * missile-lock target.
	 */
	public volatile int[] damage;
	/**
	 * Per-frame fall distance of a destroyed slot; reset to 0 on destruction and raised by 0.001
	 * each frame while FALLING.
	 */
	public volatile float[] flightpath;
	/**
	 * A falling slot becomes DEAD once its y drops below this value; the array starts zeroed.
	 */
	public volatile float[] minheight;
	/**
	 * Set to 60 on destruction and counted down each frame the falling slot is visible; fire
	 * bursts are spawned only while it stays positive.
	 */
	private volatile int[] burncounter;
	/**
	 * Helicopter only: how far a helicopter flies away in EXTENDING before it turns back, and the
	 * rebuilt value after each turn is between 50 and 250.
	 */
	private volatile float[] extend_range;
	
	/**
	 * Kind codes written into type[] by reset(); Update() and draw() pick behaviour by index
	 * range.
	 */
	private static final int MIG19=0;
	private static final int BLIMP=1;
	private static final int HIND=2;
	private static final int BOMBER=3;
	private volatile int[] type;
	
	/**
	 * Recomputed for every slot each Update(); draw() renders only slots marked true.
	 */
	public volatile boolean[] isVisible;
	
	
	/**
	 * Set once, when damage first reaches 18, so that the explosion and kill counter run exactly
	 * once per slot.
	 */
	private volatile boolean[] isDestroyed;
	/**
	 * When true a slot steers toward the player and may fire; when false gettarget() steers it to
	 * a level-specific point until a trigger engages it.
	 */
	private boolean[] engaged;
 	/**
 	 * Half-open index ranges [start, end) for each kind, laid out back to back by reset(); an
 	 * empty kind gives start equal to end and its loops run zero times.
 	 */
 	private int migstart;
	private int migend;
	
	private int blimpstart;
	private int blimpend;

	private int hindstart;
	private int hindend;
	
	
	private int bomberstart;
	private int bomberend;
	
	
	/**
	 * Scratch vector from a slot to its goal, written by gettarget() and read at once by the
	 * caller, so it is valid only for the slot just passed in.
	 */
	private double vector_x;
	private double vector_y;
	private double vector_z;
	public  boolean objectiveacheived ;
	/**
	 * Round-robin cursor for setVisible(); it wraps to 0 at enemycount.
	 */
	private volatile int tilecheck=0;
	/**
	 * Time collected while the missile is idle; a launch needs more than 3000 and resets it to 0,
	 * which spaces out missile shots.
	 */
	private float nextsamtime;
	
    /**
     * Values for state[]; EXTENDING is 0, so freshly zeroed slots start in it.
     */
    private static final int EXTENDING =0;
    private static final int TRACKING =1;
    private static final int FALLING =2;
    private static final int DEAD =3;
    
    Context mycontext;
    public  volatile boolean playexplosion =false;
    private int explosionframe ;
    private float explosionx ;
	private float explosiony;
	private float explosionz;
	private boolean isExplosionVisible ;
	
	Random myrandom=new Random();
	public float rate;
	public float rotation=0;
	public float rotationrate=0;
	/**
	 * Rotor angle in degrees, raised by 50 on every draw() in which helicopters exist; being
	 * static, all instances share it.
	 */
	private static float prop_rotation=0;
	
	/**
	 * One missile for all enemies: launching needs sam.isEnabled to be false, so at most one
	 * missile is in flight.
	 */
	public Missile sam;
	Heligun gun;


	
	/**
	 * Order matters: enemycount must be computed and the arrays allocated before reset(), which
	 * writes into them by index.
	 */
	public AirEnemy(Context mycontext)
    {    	
	this.mycontext=mycontext;

	// A mesh is built only for kinds present in the level; draw() checks the same counts before
	// binding that kind's buffers.
	if (Collision.mig19Count >0)
    {
    initmesh();
    }

	if (Collision.blimpCount >0)
    {
    initblimpmesh();
    }
	
	if (Collision.hindcount >0)
    {
    inithindmesh();
    }

	if (Collision.airbombercount >0)
    {
    initbombermesh();
    }

	
	// Example: 3 jets, 0 blimps, 2 helicopters and 1 bomber give 6 slots, which reset() splits
	// into jets 0–3, blimps 3–3 (empty), helicopters 3–5 and bomber 5–6.
	enemycount=Collision.mig19Count+Collision.blimpCount+Collision.hindcount+Collision.airbombercount;
	
	xposition = new float[enemycount];
	yposition = new float[enemycount];
	zposition = new float[enemycount];
	rotatex = new float[enemycount];
	rotatey = new float[enemycount];
	rotatez = new float[enemycount];
	heading = new float[enemycount];
	state = new int[enemycount];
	damage = new int[enemycount];
	flightpath = new float[enemycount];
	minheight = new float[enemycount];
	burncounter = new int[enemycount];
	extend_range = new float[enemycount];
	
	type = new int[enemycount];
	
    isVisible = new boolean[enemycount];

    isDestroyed = new boolean[enemycount];
    engaged = new boolean[enemycount];
    // Needs the arrays above; the missile and gun are created afterwards because reset() does not
    // touch them.
    reset();
    sam=new Missile(mycontext);
    gun=new Heligun(mycontext,2);
    }
	
	/**
	 * Recomputes each kind's index range from the Collision counts and places each slot by level;
	 * isDestroyed, state and damage are not written here.
	 */
	public void reset()
	    {
	migstart=0;
	migend=Collision.mig19Count;
	for (int c=migstart; c<migend; c++)
    {
	// Jets start anywhere in a 10000 by 10000 square centred on the origin, between 0 and 10 units
	// high.
	xposition[c]=myrandom.nextFloat()*10000 -5000;
	yposition[c]=myrandom.nextFloat() *10;
	zposition[c]=myrandom.nextFloat()*10000 -5000;
 
	type[c] =MIG19;
	// On level 12 jets start disengaged; checkparameters() engages them once the player climbs
	// above 18 or the mission completes.
	if (Collision.currentlevel==12)
	    {
		engaged[c]=false;
    	}
	else
	    {
		engaged[c]=true;
	    }
		
	// Level 15 replaces the random placement with a 400-unit square whose corner is at (10000,
	// 10000), at height 50.
	if  (Collision.currentlevel==15)
    {
	xposition[c]=myrandom.nextFloat()*400+10000;
	yposition[c]=50;
	zposition[c]=myrandom.nextFloat()*400+ 10000;
    }
	}
	
	blimpstart=Collision.mig19Count;
	blimpend=Collision.mig19Count+Collision.blimpCount;
	for (int c=blimpstart; c<blimpend; c++)
    {
	// Blimps are scattered within ±50 of the secondary point on x and z, and 40 to 60 units above
	// it.
	xposition[c]=myrandom.nextFloat()*100 -50+Collision.secondary_x;
	yposition[c]=myrandom.nextFloat()* 20+40+Collision.secondary_y;
	zposition[c]=myrandom.nextFloat()* 100 -50 +Collision.secondary_z;

	type[c] =BLIMP;
	}

	hindstart=blimpend;
	hindend=blimpend+Collision.hindcount;
	int hindcounter=0;
	// Only the listed levels place helicopters; on any other level their positions, type and
	// engaged keep their prior values, which are zero and false after construction.
	for (int c=hindstart; c<hindend; c++)
	    {
		switch (Collision.currentlevel)
		    {
		case 6:
			xposition[c]=100000;
			yposition[c]=50;
			zposition[c]=100000;
		
			type[c] =HIND;
			engaged[c]=false;
			extend_range[c]=myrandom.nextFloat() * 200+50;
			break;
		case 7:
			xposition[c]=2000 +myrandom.nextFloat()* 100;
			yposition[c]=myrandom.nextFloat()* 20+40+Collision.primary_y;
			zposition[c]=myrandom.nextFloat()* 100;
		
			type[c] =HIND;
			engaged[c]=false;
			extend_range[c]=myrandom.nextFloat() * 200+50;
			break;		
		
		case 8:
			// hindcounter counts only the helicopters placed in this case, so the first two go
			// near x 2000 and the rest near x 4000.
			if (hindcounter<2)
		    {
			xposition[c]=2000 + myrandom.nextFloat()* 100;
		    }
			else
		    {
			xposition[c]=4000 +myrandom.nextFloat()* 100;
		    }
			yposition[c]=myrandom.nextFloat()* 20+40+Collision.primary_y;
			zposition[c]=4000 +myrandom.nextFloat()* 100;
		
			type[c] =HIND;
			engaged[c]=true;
			extend_range[c]=myrandom.nextFloat() * 200+50;
			hindcounter++;
			break;	
		case 13:
			
			xposition[c]=Collision.primary_x+myrandom.nextFloat()* 200;
			yposition[c]=100;
			zposition[c]=Collision.primary_z+myrandom.nextFloat()* 200;
		
			type[c] =HIND;
			engaged[c]=false;
			// On levels 13 to 17 helicopters fly out between 50 and 550 units before turning,
			// against 50 to 250 on levels 6 to 8.
			extend_range[c]=myrandom.nextFloat() * 500+50;
			break;	
		case 15:
			
			xposition[c]=Collision.primary_x+myrandom.nextFloat()* 500;
			yposition[c]=100;
			zposition[c]=Collision.primary_z+myrandom.nextFloat()* 500;
		
			type[c] =HIND;
			engaged[c]=true;
			extend_range[c]=myrandom.nextFloat() * 500+50;
			break;	
		case 14:
		case 16:
			
			xposition[c]=Collision.primary_x+myrandom.nextFloat()* 200;
			yposition[c]=100;
			zposition[c]=Collision.primary_z+myrandom.nextFloat()* 200;
		
			type[c] =HIND;
			engaged[c]=false;
			extend_range[c]=myrandom.nextFloat() * 500+50;
			break;
				
		case 17:
			xposition[c]=Collision.primary_x+myrandom.nextFloat()* 3000;
			yposition[c]=100;
			zposition[c]=Collision.primary_z+myrandom.nextFloat()* 3000;
		
			type[c] =HIND;
			engaged[c]=true;
			extend_range[c]=myrandom.nextFloat() * 500+50;
				
			break;				
		    }
		
	      
	    }

    
	bomberstart=hindend;
	bomberend=bomberstart+Collision.airbombercount;
	for (int c=bomberstart; c<bomberend; c++)
       {
	    // Bombers start engaged in a 200-unit square whose corner is at (10000, 10000), flying out
	    // 1000 to 2000 units before turning.
	    xposition[c]=myrandom.nextFloat()*  200+10000;
	    yposition[c]=50;
	    zposition[c]=myrandom.nextFloat()*  200+10000;
	
	    type[c] =BOMBER;
        engaged[c]=true;
	    extend_range[c]=1000+myrandom.nextFloat()* 1000;
       }

	    }

	/**
	 * Updates isVisible for 40 slots per call, round-robin from tilecheck, so a full sweep spreads
	 * over several calls when there are more than 40 slots.
	 */
	public void setVisible(float x,float y)
	    {
		float distancex;
		float distancey;
	for (int c =0;c<40;c++)
    {
	// The second parameter is compared with z positions, and the test is squared distance against
	// 100000, a radius of about 316 units.
	distancex=xposition[tilecheck]-x;
		distancey=zposition[tilecheck]-y;
		if (distancex*distancex + distancey*distancey>100000)
	    {
		isVisible[tilecheck]=false;
	    }
		else
	    {
		isVisible[tilecheck]=true;
	    }
		tilecheck++;

	
	// With fewer than 40 slots the cursor wraps within one call, so some slots are checked more
	// than once.
	if (tilecheck>=enemycount)
    {
	tilecheck=0;
    } 
    }
	    }
	
     
	/**
	 * Per-frame step for all slots; timestep scales movement and turning, while the fall speed
	 * grows per call.
	 */
	public void Update(long timestep)
       {
		// Ends the level-17 mission once 20 kills are counted; in this class that counter is
		// raised by jet and helicopter kills.
		if (
		Collision.bombersDestroyed>=20	
		&&
		Collision.currentlevel  ==17
		)
		{
			Collision.soildermissioncomplete=true;
		}
		// Closest horizontal distance to a live jet or bomber (to an engaged live helicopter for
		// the second), starting at 10000 and used for the engine volumes at the end.
		double awayDistance=10000;
		double hindawayDistance=10000;
		
		 // While the missile flies it is steered at the player; otherwise idle time builds up
		 // toward the next launch.
		 if (sam.isEnabled==true )
         {
         sam.UpdateTarget(Collision.aircraft_x,Collision.aircraft_y,Collision.aircraft_z);
         sam.Update();        
         }


		else
		    {	
		    nextsamtime=nextsamtime+(float) Collision.elapsedtime;
		    
		    }
		 
		 // Clears the target marker and sets targetingangle to π, so the loops below can pick a
		 // new lock this frame.
		 if (Collision.targeting ==0)
	       {
		   Explosion.isTargetingVisible =false;
		   Collision.targetingangle=(float) Math.PI; 
			         
		 }   
		 
		 
		 
		 // Clearing the flag here means it stays true only if some slot within 200 units sets it
		 // later in this frame.
		 gun.update();
	    	 Collision.miggunenabled =false;
	    	
	// Blimps never move; each frame they only refresh visibility, compete for the lock and check
	// for destruction.
	for (int c=blimpstart; c<blimpend; c++)
    {	
	
			if (
		isDestroyed[c]==false
		)
		{
		isVisible[c]=Collision.checkVisible(xposition[c],zposition[c],220000);
		}
			else
			{
				isVisible[c]=false;
			}
			
	    	
	    	// targetingangle holds the best angle so far, so a slot takes the lock only when
	    	// currentangle is strictly smaller, targetingrange lies between 2000 and 140000, and
	    	// the slot is not destroyed.
	    	if (Collision.currentangle<Collision.targetingangle&& 
	    	 Collision.targeting ==0)
        	{	
        		if (Collision.targetingrange<140000)
            	{
            		if (Collision.targetingrange>2000)
                	{
        				if (damage[c]<18)
            			{
        	 	Explosion.isTargetingVisible =true;
        	 	Collision.targetingangle=Collision.currentangle;
        	 	Collision.gunindicatorrange=Collision.targetingrange;
        	 	Collision.targetingindex=c;
        	 	Collision.missilelock=true;
        	 	Explosion.setTarget(xposition[c],yposition[c],zposition[c]);
            			}
                	}
            	}
        	}      
	    	
	
	
	// A blimp vanishes at once on reaching 18 damage, with one explosion and no falling phase.
	if (
			damage[c]>=18
			&&
			isDestroyed[c]==false
			)
    {
		Collision.playexplosion =true;
	
		isDestroyed[c]=true;
		isVisible[c]=false;
		Collision.blimpsDestroyed++;
	   Explosion.setExplosion(xposition[c],yposition[c],zposition[c],2,true);
	    
	    }
    }
	    
	    
	// Jets: pick a goal through gettarget(), then run the shared visibility, lock, damage and
	// state steps.
	for (int c=migstart; c<migend; c++)
    {
	    gettarget(c);	    
	    // atan2(x, z) measures the bearing from +z, matching the sin/cos movement below.
	    double target_direction_heading=(float) Math.atan2(vector_x,vector_z);
	    // Horizontal distance only; altitude is not used to switch states.
	    double distance=Math.sqrt (vector_x*vector_x + vector_z*vector_z );
		if (
				distance<	awayDistance
				&&
			isDestroyed[c]==false
		  )
		      {
			awayDistance=distance;
		      }

		
		if (
				state[c]  !=DEAD 
				)
		{
		isVisible[c]=Collision.checkVisible(xposition[c],zposition[c],220000);
		}
				else
		{
			isVisible[c]=false;
		}
		
		
		if (Collision.currentangle<Collision.targetingangle&& 
	    		 Collision.targeting ==0)
	        	{	
	        		if (Collision.targetingrange<140000)
	            	{
	            		if (Collision.targetingrange>2000)
	                	{
	                			
	            			if (damage[c]<18)
	        	    		{
	 	          	Explosion.isTargetingVisible =true;
	 	          	Collision.targetingangle=Collision.currentangle;
	 	        	Collision.gunindicatorrange=Collision.targetingrange;
	 	        	Collision.targetingindex=c;
	 	        	Collision.missilelock=true;
	 	        	Explosion.setTarget(xposition[c],yposition[c],zposition[c]);
	        	    		}
	                	}
	              }
	        	}
		
				
		// First frame at 18 or more damage: counted once, switched to FALLING with zero fall speed
		// and 60 frames of fire.
		if (
		damage[c]>=18
		&&
		isDestroyed[c]==false)
	    {
		Collision.playexplosion =true;
		isDestroyed[c]=true;
		state[c]=FALLING;
		flightpath[c]=0;
		burncounter[c]=60;
		Collision.bombersDestroyed++;
		
		    Explosion.setExplosion(xposition[c],yposition[c],zposition[c],2,true);
		    
		}
		else if (
				(	
				isDestroyed[c]==true
			&&
			state[c]==FALLING 
			&&
			isVisible[c]==true
			)
				
				)
	    {
		burncounter[c]--;
		if (burncounter[c]>0)
	    {
		Explosion.setExplosion(xposition[c],yposition[c],zposition[c],2,true);
	    }

		 Explosion.setSmokeExplosion(xposition[c],yposition[c],zposition[c]);

		 if (
		     yposition[c]<minheight[c]
		)
	    {
		state[c]=DEAD;
		
		isVisible[c]=false;
		 
		Explosion.setExplosion(xposition[c],yposition[c],zposition[c],2,true);
		    
		Collision.playexplosion =true;
	    }
		 

	    
	    }
		
		
		
    // DEAD and any other value hit the default branch, so a dead slot stays where it is.
    switch (state[c] )
		    {
		    case	EXTENDING:
		    	
		    	// Flies past the player until more than 400 away, then returns to TRACKING; this
		    	// gives the attack-run-and-turn pattern.
		    	if (distance>400)
            	{
           		 state[c] =TRACKING;
       		
            	}
    			// Keeps turning by the last bank angle; for example rotatex of −57.3 (the clamp
    			// limit) and timestep 16 give 16·57.3·0.006·0.0006 ≈ 0.0033 rad per frame.
    			heading[c]+=timestep*-rotatex[c]*0.006*0.0006;
    			rotatey[c]=(float) (heading[c]*180/Math.PI) -90;
               xposition[c]+=Math.sin(heading[c])*0.06f*timestep;
               // Altitude follows the player at one unit above, but never below 25.
               yposition[c]=Collision.aircraft_y+1;
               if (  yposition[c]<25)
           		{
        	   yposition[c] =25;
           		} 
               zposition[c]+=Math.cos(heading[c])*0.06f*timestep;
    			break;
		    case	TRACKING:	
            	// Passing within 25 units flips to EXTENDING, so the jet overshoots instead of
            	// circling on top of the player.
            	if (distance<25)
            	{
           		 state[c] =EXTENDING;
       		
            	}
            	
            	double target_rotationy=target_direction_heading-heading[c];
            	if (distance>25)
            	    {
        		// IEEEremainder folds the bearing error into [-π, π]; firing is allowed only
        		// within about 1 rad (57°) of pointing at the goal.
        		if (Math.abs(Math.IEEEremainder(target_rotationy, Math.PI*2))<1)
            	    {
            		
            		// Launch needs an idle missile, more than 200 units of range, an engaged jet,
            		// a pass of the 100000 visibility check and more than 3000 of idle time.
            		if (sam.isEnabled==false &&
        				distance>200&&
        				engaged[c]==true
        				)
        		    {
        			if (Collision.checkVisible(xposition[c],zposition[c],100000))
            		    {     
            			if (nextsamtime>3000)
        			{
        				nextsamtime=0;
        			
        			sam.reset(xposition[c],yposition[c]+2.1f,zposition[c],rotatey[c],1);
        			sam.setTarget(1,2);
        			sam.UpdateTarget(Collision.aircraft_x,Collision.aircraft_y,Collision.aircraft_z);
        			sam.isVisible=true;
        			
        			}  
            		    } 
        		    }
        		
        		// Within 200 units an engaged jet publishes its position and heading as the gun
        		// origin for this frame.
        		if (
        		distance<200
        		&&
        		engaged[c]==true
        		)
        			
        		{
        			
        		    Collision.miggunenabled=true;
	       	       	 Collision. miggun_x=xposition[c];
	       	       	 Collision.miggun_y=yposition[c]-1;
	       	       	 Collision.miggun_z=zposition[c];
	       	       	 Collision.miggunyaw=heading[c];
	       	       	 Collision.miggunpitch=0.0f;
        		}  
            	    }
            	    
            	    }
            	// Wraps the error into [-π, π] and clamps it to ±1 rad, which caps the turn rate;
            	// with timestep 16 the most a jet turns is 16·1·0.0006 = 0.0096 rad per frame.
            	while (target_rotationy>Math.PI)
            	    {
            	    	target_rotationy-=Math.PI*2;
            	    }
            	while (target_rotationy<-Math.PI)
        	    {
        	    	target_rotationy+=Math.PI*2;
        	    }
            	if (target_rotationy>1)
            	    {
            		target_rotationy=1;
            	    }
            	if (target_rotationy<-1)
        	    {
            		target_rotationy=-1;
        	    }
            	// The bank shown is the clamped error in degrees, mirrored, so a full-rate turn
            	// banks 57.3°.
            	rotatex[c]=(float) (-target_rotationy*180/Math.PI);
            	
            	
            	heading[c]+=timestep*target_rotationy*0.0006;
            	while (heading[c]>Math.PI)
            	    {
            	    	heading[c]-=Math.PI*2;
            	    }
            	while (heading[c]<-Math.PI)
            	    {
            		heading[c]+=Math.PI*2;
            	    }
            	rotatey[c]=(float) (heading[c]*180/Math.PI) -90;
               xposition[c]+=Math.sin(heading[c])*0.06f*timestep;
               yposition[c]=Collision.aircraft_y+1;
               if (  yposition[c]<25)
           		{
        	   yposition[c] =25;
           		} 
               zposition[c]+=Math.cos(heading[c])*0.06f*timestep;
               
               
               
                    	break;
		    // Fall speed grows by 0.001 per call regardless of timestep; after 100 calls the slot
		    // drops 0.1 per call and has fallen 0.001·(1+…+100) = 5.05 units.
		    case	FALLING:
		    flightpath[c]+=0.001f;
		    rotatey[c]=(float) (heading[c]*180/Math.PI) -90;
		    // Pitch keeps growing by 0.1 per unit of timestep while falling.
		    rotatex[c]+= 0.1f * timestep;
		    xposition[c]+=Math.sin(heading[c])*0.06*timestep;
		   yposition[c]=yposition[c]-(flightpath[c]);
		    zposition[c]+=Math.cos(heading[c])*0.06f*timestep;
                    	break;
                    	
	    	
		    default:
		    	
		    	
		    	break;
		    		
		    }
    }
	// Helicopters repeat the jet logic with slower speed (0.02), faster turning (0.001), a 50-unit
	// altitude floor and a per-slot extend_range.
	for (int c=hindstart; c<hindend; c++)
    {
	
    	gettarget(c);	    
	    double target_direction_heading=(float) Math.atan2(vector_x,vector_z);
	    double distance=Math.sqrt (vector_x*vector_x + vector_z*vector_z );
		// Only engaged live helicopters feed the rotor volume, so disengaged ones stay silent.
		if (
				distance<	hindawayDistance
				&&
				isDestroyed[c]==false
				&&
				engaged[c]==true
		  )
		      {	
			hindawayDistance=distance;
		      }
		
		if (
				state[c]  !=DEAD 
				)
		{
		isVisible[c]=Collision.checkVisible(xposition[c],zposition[c],220000);
		}
			else
			{
				isVisible[c]=false;
			}
		
		
		if (Collision.currentangle<Collision.targetingangle&& 
	    		 Collision.targeting ==0)
	        	{	
	        		if (Collision.targetingrange<140000)
	            	{
	            		if (Collision.targetingrange>2000)
	                	{
	                		if (damage[c]<18)
	            			{        	
	            	 	Explosion.isTargetingVisible =true;
	            	 	Collision.targetingangle=Collision.currentangle;
	            	 	Collision.gunindicatorrange=Collision.targetingrange;
	            	 	Collision.targetingindex=c;
	            	 	Collision.missilelock=true;
	            	 	Explosion.setTarget(xposition[c],yposition[c],zposition[c]);
	            			}
	                	}
	            	}
	        	}
		
		if (
		damage[c]>=18
		&&
		isDestroyed[c]==false)
	    {
		Collision.playexplosion =true;
	
		isDestroyed[c]=true;
		state[c]=FALLING;
		flightpath[c]=0;
		burncounter[c]=60;
		Collision.bombersDestroyed++;
		Explosion.setExplosion(xposition[c],yposition[c],zposition[c],2,true);
		    
		}
		else if (
				(	
				isDestroyed[c]==true
			&&
			state[c]==FALLING 
			&&
			isVisible[c]==true
			)
				
				)
	    {
		burncounter[c]--;
		if (burncounter[c]>0)
	    {
		Explosion.setExplosion(xposition[c],yposition[c],zposition[c],2,true);
	    }
   Explosion.setSmokeExplosion(xposition[c],yposition[c],zposition[c]);

		 if (
		     yposition[c]<minheight[c]
		)
	    {
		state[c]=DEAD;
		
		isVisible[c]=false;
		 
		Explosion.setExplosion(xposition[c],yposition[c],zposition[c],2,true);
		    
		Collision.playexplosion =true;
	    }
		 

	    
	    }
		
		
		
    switch (state[c] )
		    {
		    case	EXTENDING:
		    	
		    	// On passing extend_range a helicopter turns back and rolls a new range of 50 to
		    	// 250 for its next pass.
		    	if (distance>extend_range[c])
            	{
           		 state[c] =TRACKING;
           		extend_range[c]=50+myrandom.nextFloat() * 200;
       		
            	}
    			heading[c]+=timestep*-rotatex[c]*0.006*0.001;
    			rotatey[c]=(float) (heading[c]*180/Math.PI) -90;
               xposition[c]+=Math.sin(heading[c])*0.02f*timestep;
               yposition[c]=Collision.aircraft_y+1;
               if (  yposition[c]<50)
           		{
        	   yposition[c] =50;
           		} 
               zposition[c]+=Math.cos(heading[c])*0.02f*timestep;
    			break;
		    case	TRACKING:	
            	if (distance<25)
            	{
           		 state[c] =EXTENDING;
       		
            	}
            	
            	double target_rotationy=target_direction_heading-heading[c];
            	if (distance>25)
            	    {
            		if (Math.abs(Math.IEEEremainder(target_rotationy, Math.PI*2))<1)
            	    {
            			
            			// Same launch rule as the jets, written as one condition.
            			if (sam.isEnabled==false &&
            				distance>200&&
            				Collision.checkVisible(xposition[c],zposition[c],100000)&&
            				nextsamtime>3000&&
            				engaged[c]==true
            				)
            		    {     
            			nextsamtime=0;
            			sam.reset(xposition[c],yposition[c]+2.1f,zposition[c],rotatey[c],1);
            			sam.setTarget(1,2);
            			sam.UpdateTarget(Collision.aircraft_x,Collision.aircraft_y,Collision.aircraft_z);
            			sam.isVisible=true;

            		    }  
                		if (
                		distance<200
                		&&
                		engaged[c]==true
                		)
                			
                		{
                			
                		    Collision.miggunenabled=true;
        	       	       	 Collision. miggun_x=xposition[c];
        	       	       	 Collision.miggun_y=yposition[c]-1;
        	       	       	 Collision.miggun_z=zposition[c];
        	       	       	 Collision.miggunyaw=heading[c];
        	       	       	 Collision.miggunpitch=0.0f;
                		}  
            	    }
            	    }
            	while (target_rotationy>Math.PI)
            	    {
            	    	target_rotationy-=Math.PI*2;
            	    }
            	while (target_rotationy<-Math.PI)
        	    {
        	    	target_rotationy+=Math.PI*2;
        	    }
            	if (target_rotationy>1)
            	    {
            		target_rotationy=1;
            	    }
            	if (target_rotationy<-1)
        	    {
            		target_rotationy=-1;
        	    }
            	rotatex[c]=(float) (-target_rotationy*180/Math.PI);
            	
            	
            	heading[c]+=timestep*target_rotationy*0.001;
            	while (heading[c]>Math.PI)
            	    {
            	    	heading[c]-=Math.PI*2;
            	    }
            	while (heading[c]<-Math.PI)
            	    {
            		heading[c]+=Math.PI*2;
            	    }
            	rotatey[c]=(float) (heading[c]*180/Math.PI) -90;
               xposition[c]+=Math.sin(heading[c])*0.02f*timestep;
               yposition[c]=Collision.aircraft_y+1;
               if (  yposition[c]<50)
           		{
        	   yposition[c] =50;
           		} 
               zposition[c]+=Math.cos(heading[c])*0.02f*timestep;
               
               
               
                    	break;
		    case	FALLING:
		    flightpath[c]+=0.001f;
		    
		    // Falling helicopters spin about the vertical axis: rotatez grows with time and is
		    // added to the drawn yaw.
		    rotatez[c]+=0.1f * timestep;
		    rotatey[c]=(float) (heading[c]*180/Math.PI) -90+rotatez[c];
		    xposition[c]+=Math.sin(heading[c])*0.02*timestep;
		   yposition[c]=yposition[c]-(flightpath[c]);
		    zposition[c]+=Math.cos(heading[c])*0.02f*timestep;
                    	break;
                    	
	    	
		    default:
		    	
		    	
		    	break;
		    		
		    }

    

    }
    
	
	// Bombers share the jet's speeds and turn rate but never fire the gun and do not raise the
	// kill counter.
	for (int c=bomberstart; c<bomberend; c++)
    {
	    gettarget(c);	    
	    double target_direction_heading=(float) Math.atan2(vector_x,vector_z);
	    double distance=Math.sqrt (vector_x*vector_x + vector_z*vector_z );
		if (
				distance<	awayDistance
				&&
			isDestroyed[c]==false
		  )
		      {
			awayDistance=distance;
		      }
		
		if (
				state[c]  !=DEAD 
				)
		{
		isVisible[c]=Collision.checkVisible(xposition[c],zposition[c],220000);
		}
				else
		{
			isVisible[c]=false;
		}
		
		if (Collision.currentangle<Collision.targetingangle&&
			    		 Collision.targeting ==0)
			        	{	
			        		if (Collision.targetingrange<140000)
			            	{
			            		if (Collision.targetingrange>2000)
			                	{
			                			
			            			if (damage[c]<18)
			        	    		{
					   Explosion.isTargetingVisible =true;
					   Collision.targetingangle=Collision.currentangle;
					Collision.gunindicatorrange=Collision.targetingrange;
					Collision.targetingindex=c;
					Collision.missilelock=true;
					Explosion.setTarget(xposition[c],yposition[c],zposition[c]);
			        	    		}
			                	}
			              }
			        	}
				
						
				if (
				damage[c]>=18
				&&
				isDestroyed[c]==false)
			    {
				Collision.playexplosion =true;
				isDestroyed[c]=true;
				state[c]=FALLING;
				flightpath[c]=0;
				burncounter[c]=60;
				Explosion.setExplosion(xposition[c],yposition[c],zposition[c],2,true);
				    
				}
				else if (
						(	
						isDestroyed[c]==true
					&&
					state[c]==FALLING 
					&&
					isVisible[c]==true
					)
						
						)
			    {
				burncounter[c]--;
				if (burncounter[c]>0)
			    {
				Explosion.setExplosion(xposition[c],yposition[c],zposition[c],2,true);
			    }

				 Explosion.setSmokeExplosion(xposition[c],yposition[c],zposition[c]);
				 if (
				     yposition[c]<minheight[c]
				)
			    {
				state[c]=DEAD;
				
				isVisible[c]=false;
				 
				Explosion.setExplosion(xposition[c],yposition[c],zposition[c],2,true);
				    
				Collision.playexplosion =true;
			    }
				 

			    
			    }
		
    switch (state[c] )
		    {
		    case	EXTENDING:
		    	
		    	if (distance>400)
            	{
           		 state[c] =TRACKING;
       		
            	}
    			heading[c]+=timestep*-rotatex[c]*0.006*0.0006;
    			rotatey[c]=(float) (heading[c]*180/Math.PI) -90;
               xposition[c]+=Math.sin(heading[c])*0.06f*timestep;
               yposition[c]=Collision.aircraft_y+1;
               if (  yposition[c]<25)
           		{
        	   yposition[c] =25;
           		} 
               zposition[c]+=Math.cos(heading[c])*0.06f*timestep;
    			break;
		    case	TRACKING:	
            	if (distance<25)
            	{
           		 state[c] =EXTENDING;
       		
            	}
            	
            	double target_rotationy=target_direction_heading-heading[c];
            	if (distance>25)
            	    {
        		if (Math.abs(Math.IEEEremainder(target_rotationy, Math.PI*2))<1)
            	    {
            		
        			
        			if (sam.isEnabled==false &&
        				distance>200&&
        				engaged[c]==true&&
        				Collision.checkVisible(xposition[c],zposition[c],100000)&&
        				nextsamtime>3000
        				)
        		    {     
        			nextsamtime=0;
        			sam.reset(xposition[c],yposition[c]+2.1f,zposition[c],rotatey[c],1);
        			sam.setTarget(1,2);
        			sam.UpdateTarget(Collision.aircraft_x,Collision.aircraft_y,Collision.aircraft_z);
        			sam.isVisible=true;

        		    }  
        		
        		
        		
            	    }
            	    }
            	    
            	while (target_rotationy>Math.PI)
            	    {
            	    	target_rotationy-=Math.PI*2;
            	    }
            	while (target_rotationy<-Math.PI)
        	    {
        	    	target_rotationy+=Math.PI*2;
        	    }
            	if (target_rotationy>1)
            	    {
            		target_rotationy=1;
            	    }
            	if (target_rotationy<-1)
        	    {
            		target_rotationy=-1;
        	    }
            	rotatex[c]=(float) (-target_rotationy*180/Math.PI);
            	
            	
            	heading[c]+=timestep*target_rotationy*0.0006;
            	while (heading[c]>Math.PI)
            	    {
            	    	heading[c]-=Math.PI*2;
            	    }
            	while (heading[c]<-Math.PI)
            	    {
            		heading[c]+=Math.PI*2;
            	    }
            	rotatey[c]=(float) (heading[c]*180/Math.PI) -90;
               xposition[c]+=Math.sin(heading[c])*0.06f*timestep;
               yposition[c]=Collision.aircraft_y+1;
               if (  yposition[c]<25)
           		{
        	   yposition[c] =25;
           		} 
               zposition[c]+=Math.cos(heading[c])*0.06f*timestep;
               
               
               
                    	break;
		    case	FALLING:
		    flightpath[c]+=0.001f;
		    rotatey[c]=(float) (heading[c]*180/Math.PI) -90;
		    rotatex[c]+= 0.1f * timestep;
		    xposition[c]+=Math.sin(heading[c])*0.06*timestep;
		   yposition[c]=yposition[c]-(flightpath[c]);
		    zposition[c]+=Math.cos(heading[c])*0.06f*timestep;
                    	break;
                    	
	    	
		    default:
		    	
		    	
		    	break;
		    		
		    
		    
		    }
		    // Runs once per bomber iteration and reads bomberstart and bomberstart+1, so it relies
		    // on at least two bomber slots; the waypoint follows the first of those two that is
		    // still alive, and losing both completes the mission.
		    if (isDestroyed[bomberstart]==true&& isDestroyed[bomberstart+1]==true)
            {
		    	Collision.soildermissioncomplete=true;       	
            }
            else if (isDestroyed[bomberstart]==true)
    		    {
    		    	Collision.waypoint_bomber_x=xposition[bomberstart+1];
        		    Collision.waypoint_bomber_z=zposition[bomberstart+1];
    		    }
    		    else
    			    {
    			    Collision.waypoint_bomber_x=xposition[bomberstart];
    			    Collision.waypoint_bomber_z=zposition[bomberstart];
    			    
    			    }
    		      
    		    
    }
	
		
		 // Closer means louder: a distance of 40 gives volume 0.6 and frequency 1.1, while 100 or
		 // more gives 0 and 0.5; volume is capped at 0.99.
		 Collision.jetvolume=(float) ((100-awayDistance)/100);
			if (Collision.jetvolume<0)
		    {
			Collision.jetvolume=0;
		    }
			if (Collision.jetvolume >0.99f)
		    {
			Collision.jetvolume =0.99f;
		    }
			Collision.jetfreqency=Collision.jetvolume+0.5f;
			
			

					 Collision.hindvolume=(float) ((100-hindawayDistance)/100);
						if (Collision.hindvolume<0)
					    {
						Collision.hindvolume=0;
					    }
						if (Collision.hindvolume >0.99f)
					    {
						Collision.hindvolume =0.99f;
					    }
						Collision.hindfreqency=Collision.hindvolume+0.5f;
						
		// Level-specific rules run after all slots have moved this frame.
		checkparameters();

       }
	
	
	/**
	 * Applies level scripting to the slots; it logs the level on every call, which is once per
	 * frame from Update().
	 */
	public void checkparameters()
    {
	Log.w("CHOPPERRESCUE:", "CURRENT LEVEL: "+Integer.toString(Collision.currentlevel));
	
	switch (Collision.currentlevel)
    {
	case 6:
		// When the air target is set on level 6, each disengaged helicopter jumps to within ±500
		// of the primary point, 40 to 60 above it, and engages; engaged ones are skipped, so each
		// moves at most once.
		if (Collision.set_air_target==true)
	    {	
		for (int c=hindstart; c<hindend; c++)
		    {
		if (engaged[c]==false)
		{
		xposition[c]=myrandom.nextFloat()*1000-500+Collision.primary_x;
		yposition[c]=myrandom.nextFloat()* 20+40+Collision.primary_y;
		zposition[c]=myrandom.nextFloat()* 1000-500+Collision.primary_z;
		engaged[c]=true;
		}
		    }	
	    }
		break;
	case 7:
		// On level 7 the primary point tracks the first helicopter slot each frame.
		Collision.primary_x=xposition[hindstart];
		Collision.primary_y=yposition[hindstart];
		Collision.primary_z=zposition[hindstart];

		break;

	
	
	case 12:
		for (int c=migstart; c<migend; c++)
	    {
			// Level-12 jets engage once the player climbs above 18 or the mission is complete.
			if (Collision.aircraft_y>18)
			{
				engaged[c]=true;
			}
			else if (Collision.soildermissioncomplete==true)
		    {
				engaged[c]=true;
		    }
	    }
		
		break;
		}
    
    }

	/**
	 * Draws one camera-facing explosion sprite when isExplosionVisible is true; the array pointers
	 * are bound even when nothing is drawn.
	 */
	public void drawExplosion(GL10 gl)
       {
		 gl.glVertexPointer(3, GL10.GL_FLOAT, 0, explosionvertexBuffer);
		 gl.glNormalPointer(GL10.GL_FLOAT, 0, explosionnormalBuffer);

	if (isExplosionVisible==true)
    {
	gl.glPushMatrix();
	
	// Each animation frame uses 12 texture floats, six vertices of two coordinates, so frame n
	// starts at float 12·n.
	explosiontextureBuffer.position(explosionframe*12);
	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, explosiontextureBuffer);
	 
	float rotate;
	// Turning by the camera heading plus 180° keeps the quad facing the viewer; the zero z scale
	// flattens it.
	rotate=Collision.camera_heading_deg+180;
	gl.glTranslatef(explosionx,explosiony+1,explosionz);
	gl.glRotatef(rotate , 0, 1.0f, 0);
	
	gl.glScalef(7, 7, 0);
	gl.glDrawElements(GL10.GL_TRIANGLES, indiceslength, GL10.GL_UNSIGNED_SHORT, explosionindexBuffer);
	gl.glPopMatrix();

	    }

       }

	
	
	/**
	 * Writes the vector from slot c to its goal into vector_*; the level number decides whether
	 * the goal is the player or a fixed point.
	 */
	private void gettarget(int c)
    {
	switch (Collision.currentlevel)
    {
	case 0:
	case 1:
	case 2:
	case 3:
	case 4:
	case 5:
	case 6:
	case 8:
	case 12:
		
	// On these levels every slot, engaged or not, aims at the player.
	vector_x=Collision.aircraft_x-xposition[c];
	vector_y=Collision.aircraft_y-yposition[c];
	vector_z=Collision.aircraft_z-zposition[c];
		break;
	case 7:
	case 13:
	case 14:
	case 15:
	case 16:
	case 17:
	
		// On these levels only engaged slots chase the player; the others fly to a waypoint and
		// are checked against the triggers below.
		if (engaged[c]==true)
	    {
		vector_x=Collision.aircraft_x-xposition[c];
		vector_y=Collision.aircraft_y-yposition[c];
		vector_z=Collision.aircraft_z-zposition[c];
		
	    }
		else
	    {


			if (Collision.currentlevel ==7)
            {
		// Level 7 waypoint is the fixed point (2000, 4000); y is set to a constant 100 because
		// only x and z are used for steering.
		vector_x=2000-xposition[c];
		vector_y=100;
		vector_z=4000-zposition[c];
            }
			else
        	if (Collision.currentlevel==13)
    	    {
			vector_x=Collision.primary_x-xposition[c];
			vector_y=100;
			vector_z=Collision.primary_z-zposition[c];		    	
    	    }
			else
	    	if (Collision.currentlevel==14)
		    {
		vector_x=Collision.primary_x-xposition[c];
		vector_y=100;
		vector_z=Collision.primary_z-zposition[c];		    	
		    }
	    	else
        if (Collision.currentlevel==16)
		    {
		vector_x=Collision.primary_x-xposition[c];
		vector_y=100;
		vector_z=Collision.primary_z-zposition[c];		    	
		    }
			
		// Once the mission is complete, each slot passed in here engages.
		if (Collision.soildermissioncomplete==true)
            {
			engaged[c]=true;
            }
		
		// Any of these triggers engages every helicopter at once: the player inside a 200 by 200
		// box around this slot, inside a 600 by 600 box while above 100, above 100 anywhere, or
		// this slot having taken any damage.
		float distancetox=Collision.aircraft_x-xposition[c];
		float distancetoz=Collision.aircraft_z-zposition[c];
		
		
		if (distancetox <100 &&
			distancetox >-100 &&
			distancetoz <100 &&
			distancetoz >-100 
			)
			{
			for (int d=hindstart; d<hindend; d++)
			    {
			engaged[d]=true;
			    }
			
			}
		if (distancetox <300 &&
				distancetox >-300 &&
				distancetoz <300 &&
				distancetoz >-300 &&
				Collision.aircraft_y>100
				)
				{
				for (int d=hindstart; d<hindend; d++)
				    {
				engaged[d]=true;
				    }
				
				}
		
		if (
		Collision.aircraft_y>100
		)	
		{
		for (int d=hindstart; d<hindend; d++)
	    {
				engaged[d]=true;
    }
			
		}
		if (
				damage[c]>0
				
				
				)	
			{
			for (int d=hindstart; d<hindend; d++)
		    {
					engaged[d]=true;
		    
		    }
				
			}
	    }
		break;
	    }

		
    }

	
	
	/**
	 * Renders every visible slot kind by kind; each kind's buffers are bound once, then each slot
	 * is translated, yawed, pitched and scaled before its draw call.
	 */
	public void draw(GL10 gl)
       {
		 
		 gl.glEnable(GL10.GL_LIGHTING);
		
		 // Binding is skipped when a kind is absent; its loop then runs zero times because its
		 // range is empty.
		 if (Collision.mig19Count >0)
	    {
		 gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		 gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);
		 gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
	    }
	    for (int c=migstart; c<migend; c++)
        {     
        	
        	
    	if (isVisible[c]==true)
        {
    	
    	gl.glPushMatrix();
  	
    	gl.glTranslatef(xposition[c],yposition[c],zposition[c]);
    	gl.glRotatef(rotatey[c] , 0, 1.0f, 0);
    	gl.glRotatef(rotatex[c] , 1.0f, 0, 0);
    	// Scaling is applied last, after translation, so it shrinks the model without changing
    	// where it is placed.
    	gl.glScalef(0.4f, 0.4f, 0.4f);
    	gl.glDrawElements(GL10.GL_TRIANGLES, indiceslength, GL10.GL_UNSIGNED_SHORT, indexBuffer);
    	gl.glPopMatrix();
    	
    	 
        }
    			
        }
	    
		 if (Collision.hindcount >0)
	    {
		 gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexHindBuffer);
		 gl.glNormalPointer(GL10.GL_FLOAT, 0, normalHindBuffer);
		 gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureHindBuffer);
	    }
	    for (int c=hindstart; c<hindend; c++)
        {     
	    	
	    	
    	if (isVisible[c]==true)
        {
    	
    	gl.glPushMatrix();
  	
    	gl.glTranslatef(xposition[c],yposition[c],zposition[c]);
    	
    	gl.glRotatef(rotatey[c] , 0, 1.0f, 0);
    	gl.glRotatef(rotatex[c] , 1.0f, 0, 0);
    	
    	// The helicopter body is scaled slightly less along z than along x and y.
    	gl.glScalef(0.4f, 0.4f, 0.35f);
    	gl.glDrawElements(GL10.GL_TRIANGLES, indicesHindlength, GL10.GL_UNSIGNED_SHORT, indexHindBuffer);
    	gl.glPopMatrix();
    	
    	 
        }
    			
        }
	    
	    
		 // The rotor quad shares one texture region for both rotors, and the angle advances by 50°
		 // per draw call, so rotor speed follows frame rate.
		 if (Collision.hindcount >0)
	    {
		 gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexPropBuffer);
		 gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texturePropBuffer); 		 
		 
		 prop_rotation+=50;
		 // Culling is off while rotors draw so the flat quad shows from above and below; it is
		 // turned back on after the loop.
		 gl.glDisable(GL10.GL_CULL_FACE);
	    }
	    for (int c=hindstart; c<hindend; c++)
        {
	    	if (isVisible[c]==true)
	        {
	    	
	    	gl.glPushMatrix();
	  	
	    	gl.glTranslatef(xposition[c],yposition[c],zposition[c]);
	    	
	    	gl.glRotatef(rotatey[c] , 0, 1.0f, 0);
	    	gl.glRotatef(rotatex[c] , 1.0f, 0, 0);
	    	
	    	gl.glRotatef(prop_rotation , 0, 1.0f, 0);

	    	// Main rotor: spun about the body's vertical axis and scaled 1.9 to span the body.
	    	gl.glScalef(1.9f, 1.9f, 1.9f);
	    	gl.glDrawElements(GL10.GL_TRIANGLES, indicesproplength, GL10.GL_UNSIGNED_SHORT, indexPropBuffer);
	    	gl.glPopMatrix();
	    	
	    	
	    	//***************Tail rotor****************************
	    	
	    	gl.glPushMatrix();
	  	
	    	gl.glTranslatef(xposition[c],yposition[c],zposition[c]);
	    	
	    	gl.glRotatef(rotatey[c] , 0, 1.0f, 0);
	    	// Tail rotor: the extra 90° about x stands the quad upright, then it is moved to
	    	// (−2.8, 0.01, −0.5) in the body frame, spun and scaled to 0.5.
	    	gl.glRotatef(rotatex[c] +90, 1.0f, 0, 0);
	    	gl.glTranslatef(-2.8f, 0.01f, -0.5f);
	    	gl.glRotatef(prop_rotation , 0, 1.0f, 0);

	    	gl.glScalef(0.5f, 0.5f, 0.5f);
	    	gl.glDrawElements(GL10.GL_TRIANGLES, indicesproplength, GL10.GL_UNSIGNED_SHORT, indexPropBuffer);
	    	gl.glPopMatrix();
	    	
	        }
	    			
	    	
        }
	    
	    
	    if (Collision.hindcount >0)
        {
        // Restores culling for the blimps and bombers drawn next.
        gl.glEnable(GL10.GL_CULL_FACE);
    	
        }
	    
	    
		 if (Collision.blimpCount >0)
	    {
		 gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBlimpBuffer);
		 gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBlimpBuffer);
		 gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBlimpBuffer);
	    }
	    for (int c=blimpstart; c<blimpend; c++)
        {     
        	
        	
    	if (isVisible[c]==true)
        {
    	
    	gl.glPushMatrix();
  	
    	// Blimps are drawn with no rotation; only position and scale apply.
    	gl.glTranslatef(xposition[c],yposition[c],zposition[c]);
    	    
    	gl.glScalef(0.4f, 0.4f, 0.4f);
    	gl.glDrawElements(GL10.GL_TRIANGLES, indicesBlimplength, GL10.GL_UNSIGNED_SHORT, indexBlimpBuffer);
    	gl.glPopMatrix();
    	
    	 
        }
    			
        }
	    
	    
		 if (Collision.airbombercount >0)
	    {
		 gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBomberBuffer);
		 gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBomberBuffer);
		 gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBomberBuffer);
	    }
	    for (int c=bomberstart; c<bomberend; c++)
        {     
        	
        	
    	if (isVisible[c]==true)
        {
    	
    	gl.glPushMatrix();
  	
    	gl.glTranslatef(xposition[c],yposition[c],zposition[c]);
    	// The bomber model is turned an extra 180° and its pitch is mirrored compared with the
    	// jets.
    	gl.glRotatef(rotatey[c] +180, 0, 1.0f, 0);
    	gl.glRotatef(-rotatex[c] , 1.0f, 0, 0);
    	    
    	gl.glScalef(0.5f, 0.5f, 0.25f);
    	gl.glDrawElements(GL10.GL_TRIANGLES, indicesBomberlength, GL10.GL_UNSIGNED_SHORT, indexBomberBuffer);
    	gl.glPopMatrix();
    	
    	 
        }
    			
        }

	       }
/**
 * Copies the jet mesh into direct native-order buffers as GL10 pointer calls need, using 4 bytes
 * per float and 2 per short index, then rewinds each to position 0 so GL reads from the start.
 */
private void initmesh()
{
	MigMesh basemesh = new MigMesh();
	indiceslength=basemesh.indices.length;
     //---initialize vertex byte buffer for shape coordinates---
     ByteBuffer vbb = ByteBuffer.allocateDirect(
                     basemesh.vertices.length * 4);
     vbb.order(ByteOrder.nativeOrder());
     vertexBuffer = vbb.asFloatBuffer();
     vertexBuffer.put(basemesh.vertices);
     ((Buffer) vertexBuffer).position(0);

     //---initialize byte buffer for the draw list---
     ByteBuffer ibb = ByteBuffer.allocateDirect(
                     basemesh.indices.length * 2);
     ibb.order(ByteOrder.nativeOrder());
     indexBuffer = ibb.asShortBuffer();
     indexBuffer.put(basemesh.indices);
     ((Buffer) indexBuffer).position(0);
     
     ByteBuffer nbb = ByteBuffer.allocateDirect(
    		    basemesh.normals.length * 4);
    		    nbb.order(ByteOrder.nativeOrder());
    		normalBuffer = nbb.asFloatBuffer();
    		    normalBuffer.put(basemesh.normals);
    		    ((Buffer) normalBuffer).position(0);
    		    
     
     ByteBuffer tbb = ByteBuffer.allocateDirect(
    				basemesh.texcoords.length * 4);
    	  			tbb.order(ByteOrder.nativeOrder());
    	  			textureBuffer = tbb.asFloatBuffer();
    	  			textureBuffer.put(basemesh.texcoords);
    	  			((Buffer) textureBuffer).position(0);
    	  			

}



/**
 * Builds the rotor quad first, then the helicopter body buffers in the same way as initmesh().
 */
private void inithindmesh()
{
	
    //---initialize vertex byte buffer for shape coordinates---
    final float vertices[] = {
            -1.0f, 0.3f,  1.0f,
            1.0f, 0.3f,  1.0f,
            1.0f, 0.3f, -1.0f,
            
             -1.0f, 0.3f,  1.0f,
            1.0f, 0.3f,  -1.0f,
            -1.0f, 0.3f,  -1.0f,
    };

    
    // Texture coordinates sample only the band from 0.751 to 1 on both axes of the bound texture,
    // six pairs for the six vertices.
    final float texcoord[] = {
    		0.751f,1, 1,1,
    		1,0.751f, 0.751f,1,
    		1,0.751f,0.751f,0.751f,

       };
    
   final  short[] indices = { 0, 1, 2,3,4,5};
   indicesproplength=indices.length;
    
    ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);
    vbb.order(ByteOrder.nativeOrder());
    vertexPropBuffer = vbb.asFloatBuffer();
    vertexPropBuffer.put(vertices);
    ((Buffer) vertexPropBuffer).position(0);

    //---initialize byte buffer for the draw list---
    ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 2);
    ibb.order(ByteOrder.nativeOrder());
    indexPropBuffer = ibb.asShortBuffer();
    indexPropBuffer.put(indices);
    ((Buffer) indexPropBuffer).position(0);
    
    ByteBuffer tbb = ByteBuffer.allocateDirect(texcoord.length * 4);
	tbb.order(ByteOrder.nativeOrder());
	texturePropBuffer = tbb.asFloatBuffer();
	texturePropBuffer.put(texcoord);
	((Buffer) texturePropBuffer).position(0);
	
	 // A second buffer with the same coordinates, held in texturePropShadowBuffer.
	 tbb = ByteBuffer.allocateDirect(texcoord.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		texturePropShadowBuffer = tbb.asFloatBuffer();
		texturePropShadowBuffer.put(texcoord);
		((Buffer) texturePropShadowBuffer).position(0);
			
	
	
	// Body mesh: vertices, indices, normals and texture coordinates are copied into direct buffers
	// and rewound, like the jet mesh.
	HindMesh basemesh = new HindMesh();
	indicesHindlength=basemesh.indices.length;
     //---initialize vertex byte buffer for shape coordinates---
     vbb = ByteBuffer.allocateDirect(
                     basemesh.vertices.length * 4);
     vbb.order(ByteOrder.nativeOrder());
     vertexHindBuffer = vbb.asFloatBuffer();
     vertexHindBuffer.put(basemesh.vertices);
     ((Buffer) vertexHindBuffer).position(0);

     //---initialize byte buffer for the draw list---
     ibb = ByteBuffer.allocateDirect(
                     basemesh.indices.length * 2);
     ibb.order(ByteOrder.nativeOrder());
     indexHindBuffer = ibb.asShortBuffer();
     indexHindBuffer.put(basemesh.indices);
     ((Buffer) indexHindBuffer).position(0);
     
     ByteBuffer nbb = ByteBuffer.allocateDirect(
    		    basemesh.normals.length * 4);
    		    nbb.order(ByteOrder.nativeOrder());
    		normalHindBuffer = nbb.asFloatBuffer();
    		    normalHindBuffer.put(basemesh.normals);
    		    ((Buffer) normalHindBuffer).position(0);
    		    
     
     tbb = ByteBuffer.allocateDirect(
    				basemesh.texcoords.length * 4);
    	  			tbb.order(ByteOrder.nativeOrder());
    	  			textureHindBuffer = tbb.asFloatBuffer();
    	  			textureHindBuffer.put(basemesh.texcoords);
    	  			((Buffer) textureHindBuffer).position(0);
    	  			

}


/**
 * Builds the bomber buffers the same way; indicesBomberlength sets how many indices draw()
 * submits.
 */
private void initbombermesh()
{

    	BomberMesh basemesh = new BomberMesh();
    	indicesBomberlength=basemesh.indices.length;
      //---initialize vertex byte buffer for shape coordinates---
      ByteBuffer vbb = ByteBuffer.allocateDirect(
                      basemesh.vertices.length * 4);
      vbb.order(ByteOrder.nativeOrder());
      vertexBomberBuffer = vbb.asFloatBuffer();
      vertexBomberBuffer.put(basemesh.vertices);
      ((Buffer) vertexBomberBuffer).position(0);

      //---initialize byte buffer for the draw list---
      ByteBuffer ibb = ByteBuffer.allocateDirect(
                      basemesh.indices.length * 2);
      ibb.order(ByteOrder.nativeOrder());
      indexBomberBuffer = ibb.asShortBuffer();
      indexBomberBuffer.put(basemesh.indices);
      ((Buffer) indexBomberBuffer).position(0);
      
      ByteBuffer nbb = ByteBuffer.allocateDirect(
    		  basemesh.normals.length * 4);
    		    nbb.order(ByteOrder.nativeOrder());
    		normalBomberBuffer = nbb.asFloatBuffer();
    		    normalBomberBuffer.put(basemesh.normals);
    		    ((Buffer) normalBomberBuffer).position(0);
     
  
     ByteBuffer tbb = ByteBuffer.allocateDirect(
    		 basemesh.texcoords.length * 4);
    	  			tbb.order(ByteOrder.nativeOrder());
    	  			textureBomberBuffer = tbb.asFloatBuffer();
    	  			textureBomberBuffer.put(basemesh.texcoords);
    	  			((Buffer) textureBomberBuffer).position(0);	
    
}

/**
 * Builds the blimp buffers the same way; indicesBlimplength sets how many indices draw() submits.
 */
private void initblimpmesh()
{

    	Blimpmesh basemesh = new Blimpmesh();
    	indicesBlimplength=basemesh.indices.length;
      //---initialize vertex byte buffer for shape coordinates---
      ByteBuffer vbb = ByteBuffer.allocateDirect(
                      basemesh.vertices.length * 4);
      vbb.order(ByteOrder.nativeOrder());
      vertexBlimpBuffer = vbb.asFloatBuffer();
      vertexBlimpBuffer.put(basemesh.vertices);
      ((Buffer) vertexBlimpBuffer).position(0);

      //---initialize byte buffer for the draw list---
      ByteBuffer ibb = ByteBuffer.allocateDirect(
                      basemesh.indices.length * 2);
      ibb.order(ByteOrder.nativeOrder());
      indexBlimpBuffer = ibb.asShortBuffer();
      indexBlimpBuffer.put(basemesh.indices);
      ((Buffer) indexBlimpBuffer).position(0);
      
      ByteBuffer nbb = ByteBuffer.allocateDirect(
    		  basemesh.normals.length * 4);
    		    nbb.order(ByteOrder.nativeOrder());
    		normalBlimpBuffer = nbb.asFloatBuffer();
    		    normalBlimpBuffer.put(basemesh.normals);
    		    ((Buffer) normalBlimpBuffer).position(0);
     
  
     ByteBuffer tbb = ByteBuffer.allocateDirect(
    		 basemesh.texcoords.length * 4);
    	  			tbb.order(ByteOrder.nativeOrder());
    	  			textureBlimpBuffer = tbb.asFloatBuffer();
    	  			textureBlimpBuffer.put(basemesh.texcoords);
    	  			((Buffer) textureBlimpBuffer).position(0);	
    
}

}
