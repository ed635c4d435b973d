package ru.misatix.hippowallpaper;

/**
 * Bobs between baseY and baseY + bobRange (40), reversing at each end and slowing within 10 of the
 * end it approaches.
 */
public class HippoSprite extends org.andengine.c.d.b {
	
	private final int minBobOffset = 10;
	private final int bobRange = 40;
	private final int bobStepSize = 10;
	private float baseY;
	private org.andengine.b.b.a.a bobModifier;
	private boolean paused;
	
	public HippoSprite(float x, float y, float scale, org.andengine.opengl.c.c.b hippoRegion, org.andengine.opengl.d.e bufferManager) {
		super(x, y, hippoRegion, bufferManager);
		
		this.d(this.r() * scale, this.s() * scale);
		
		this.a(true);
		
		this.a_(x, y);
		
		bobModifier = new org.andengine.b.b.a.a(this);
	    
	    // Starts at the constructor's y. layoutSprites moves it with setBaseY.
	    baseY = y;
	}
	
	/**
	 * The modifier stays attached while paused; c simply returns early.
	 */
	public void pauseBobbing(){
		paused = true;
	}
	public void resumeBobbing(){
		paused = false;
	}
	
	public void startBobbing(){
		this.a(bobModifier);
	}
	public void stopBobbing(){
		this.b(bobModifier);
	}
	
    @Override
    protected void c(float pSecondsElapsed) {
    	//Когда видимость ==0 и при паузе анимация не ее рисует
    	if(j() == 0 || paused) return;
    	//если обьект сместился вверх ниже допустимого, то прыгнем и начнем двигаться вниз.
        if (this.m <= baseY) {
        	//если смещение было больше чем 2.5 * stepSize то прыгнем на объект чтобы он не ломался
        	if(baseY - this.m > bobStepSize * 2.5) {        			
        			this.m = baseY;
        	}
	        bobModifier.b(bobStepSize);
	        bobModifier.c(0);
	    } else if (this.m > baseY + bobRange) {
	    //если объект дошел до предела вниз, то он подпрыгнет и начнет двигаться вверх
	    //если он проскочил то возварщаем все на место
	            bobModifier.b(-bobStepSize);
	            bobModifier.c(0);
	            if(this.m - (baseY + bobRange) > bobStepSize * 2.5) {        			
        			this.m = baseY + bobRange;
	            }
	    }
        // For example, with baseY 960, c is set to ±2 (0.2 * 10) once m passes 970 going up or 990
        // going down.
        if(bobModifier.a() < 0 && this.m < baseY + minBobOffset) { 
                 bobModifier.c(0.2f * bobStepSize);
        }
        if(bobModifier.a() > 0 && this.m > baseY + bobRange - minBobOffset) { 
                 bobModifier.c(-0.2f * bobStepSize);
         }
    	super.c(pSecondsElapsed);
    }

	public void setBaseY(float y) {
		baseY = y;
		
	}

}
