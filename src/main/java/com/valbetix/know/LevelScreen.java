/*
 * Shows the level-select map: a fixed top bar with a back button, gold and progress, over a
 * vertically scrolling zigzag of numbered level labels on a repeating background. show rebuilds
 * both stages, the digit font and all listeners on every visit, reading the reached level and the
 * gold from game.pf. render places stage2's camera through bgLogic, draws the list stage and then
 * the bar stage, and runs logic last, which turns a held drag into a new currentY. Tapping a
 * reached label, or the pulsing marker on the highest reached level, starts gameScreen with
 * Constants.level set.
 */
package com.valbetix.know;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.TreeSet;

public class LevelScreen implements Screen{
	MyGame game;
	/**
	 * stage holds the fixed top bar; stage2 holds the labels, the marker and the background, and
	 * only its camera moves.
	 */
	Stage stage,stage2;
	LevelBg bg;
	
	Image roadImg,barImg,bgImg,lastImg,rclImg;
	Texture roadTex,barTex,bgTex,lastTex,rclTex;
	InputMultiplexer imp;
	
	Label goldLabel,levelLabel,rcLabel;
	Label[] label;
	
	/**
	 * Column x for each label, indexed by i%10; the second half runs backwards, so rows of five
	 * alternate direction and the path zigzags.
	 */
	float[] x={70,155,240,325,410,410,325,240,155,70};
	
	Group rcGroup;
	Texture clTex;
	
	Vector3 baseCam;
	/**
	 * currentY is the wanted y of stage2's camera; it survives between visits because show only
	 * overwrites it when the marker sits above 400.
	 */
	float touchY,baseY,currentY;
	boolean isTouching;
	public LevelScreen(MyGame game){
		this.game=game;
		bg=new LevelBg(game);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		

		// Camera placement runs before stage2 draws so this frame uses it, while logic runs last
		// and its new currentY takes effect on the next frame.
		bgLogic();
		
		stage2.act();
		stage2.draw();
		
		stage.act();
		stage.draw();
		
		
		logic();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		// The last show's stages and bar font are released here, not in hide, because the frame
		// that leaves this screen still draws them after setScreen.
		if(stage!=null){
			stage.dispose();
			stage2.dispose();
			game.blStyle.font.dispose();
		}
		stage=new Stage(new StretchViewport(Constants.W, Constants.H));
		stage2=new Stage(new StretchViewport(Constants.W, Constants.H));
		
		Constants.maxLevel=game.pf.getInteger("level");
		
		// At least 1, since maxLevel-1 later indexes label to place the marker.
		if(Constants.maxLevel<1){
			Constants.maxLevel=1;
		}
		
		// This is the camera's own position vector, not a copy, so baseCam.y reads the camera's
		// current y.
		baseCam=stage2.getCamera().position;
		
		bg.init(stage2);
		
		// collect the distinct characters the generated font has to contain
		String str="0123456789//";
		// For "0123456789//" the set drops the second slash and sorts, giving "/0123456789",
		// eleven glyphs.
		TreeSet<String> tree=new TreeSet<String>();
		for(int i=0;i<str.length();i++){
			tree.add(str.substring(i,i+1));
		}
		String tempStr="";
		for(String s:tree){
			tempStr+=s;
		}
		game.fontPar.characters=tempStr;
		game.fontData=game.blackFont.generateData(game.fontPar);
		game.ttfFont=new BitmapFont(game.fontData,game.fontData.regions,false);
		// Because the font owns its page texture, disposing it in the next show frees that texture
		// too.
		game.ttfFont.setOwnsTexture(true);
		game.blStyle=new Label.LabelStyle(game.ttfFont,Color.BLACK);
		
		barTex=game.assets.get("images/levelbar.png");
		barTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		lastTex=game.assets.get("images/last.png");
		lastTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		rclTex=game.assets.get("images/redcircle.png");
		rclTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		clTex=game.assets.get("images/circle.png");
		clTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		barImg=new Image(barTex);
		barImg.setSize(Constants.W,75);
		barImg.setPosition(0,Constants.H-75);
		
		lastImg=new Image(lastTex);
		lastImg.setOrigin(lastImg.getWidth()/2,lastImg.getHeight()/2);
		lastImg.setPosition(55,Constants.H-35, Align.center);
		
		
		Constants.goldNum=game.pf.getInteger("gold");
		goldLabel=new Label(Integer.toString(Constants.goldNum),game.blStyle);
		goldLabel.setPosition(Constants.W-132, Constants.H-52);
		levelLabel=new Label(Constants.maxLevel+"/"+Constants.LEVELSUM,game.blStyle);
		levelLabel.setPosition(195,Constants.H-34, Align.center);
		
		label=new Label[Constants.LEVELSUM];
		for(int i=0;i<Constants.LEVELSUM;i++){
			label[i]=new Label(Integer.toString(i+1),game.blStyle);
			// Five labels per row, 120 apart from y=180: i=7 (text "8") goes to x[7]=240,
			// y=(7/5)*120+180=300.
			label[i].setPosition(x[i%10],(i/5)*120+180, Align.center);
			
			stage2.addActor(label[i]);
			// Only levels up to the reached one get a click listener; later labels are display
			// only.
			if(i+1<=Constants.maxLevel){
				listen(i);
			}
			
		}
		
		rclImg=new Image(rclTex);
		rcLabel=new Label(Integer.toString(Constants.maxLevel),game.blStyle);
		
		rcLabel.setPosition(rclImg.getWidth()/2, rclImg.getHeight()/2, Align.center);
		
		rcGroup=new Group();
		
		rcGroup.setSize(rclImg.getWidth(),rclImg.getHeight());
		rcGroup.setOrigin(rclImg.getWidth()/2,rclImg.getHeight()/2);
		
		// Centred on the reached level's label; a maxLevel above LEVELSUM would index past the
		// array.
		rcGroup.setPosition(label[Constants.maxLevel-1].getX(Align.center),label[Constants.maxLevel-1].getY(Align.center), Align.center);
		rcGroup.addAction(Actions.forever(
				Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.3f),
				Actions.scaleTo(1.0f, 1.0f, 0.3f))));
		
		rcGroup.addActor(rclImg);
		rcGroup.addActor(rcLabel);
		
		stage2.addActor(rcGroup);
		
		// Starts the camera 200 above a marker higher than 400 so the marker is in view; bgLogic
		// still clamps this to the top of the list.
		if(rcGroup.getY(Align.center)>400){
			currentY=rcGroup.getY(Align.center)+200;
		}
		
		// Clamps currentY and places the camera and background before the first draw.
		bgLogic();
		
		stage.addActor(barImg);
		stage.addActor(lastImg);
		stage.addActor(goldLabel);
		stage.addActor(levelLabel);
		
		game.me.setLevel(Constants.maxLevel);
		game.me.notity(this, "update");
		
		Constants.index = game.me.get("index");
		Constants.max=game.me.get("max");
		
		imp=new InputMultiplexer();
		// Processors are asked in this order, so the top bar sees a touch before the scrolling
		// list under it does.
		imp.addProcessor(stage);
		imp.addProcessor(stage2);
		imp.addProcessor(game.input);
		Gdx.input.setInputProcessor(imp);
		
		rcGroup.addListener(new ClickListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only a release still over the marker opens it, not a drag that began on it.
				if(isOver(rcGroup, x, y)){
					Constants.level=Constants.maxLevel;
					game.play();
					game.setScreen(game.gameScreen);
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
		lastImg.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				lastImg.addAction(Actions.scaleTo(1.1f, 1.1f,0.2f));
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				game.play();
				// The menu switch waits at the end of the sequence until the 0.2 s scale back has
				// finished.
				lastImg.addAction(Actions.sequence(
						Actions.scaleTo(1.0f, 1.0f,0.2f),
						Actions.run(new Runnable(){
							@Override
							public void run() {
								game.setScreen(game.menuScreen);
							}
						})
				));
				
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}
	
	public void listen(final int index){
		label[index].addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				label[index].addAction(Actions.scaleTo(1.2f, 1.2f,0.1f));
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only a release still over the label loads the level, not a drag that began on it.
				final boolean over=isOver(label[index], x, y);
				// over is captured at release because the Runnable runs 0.1 s later, after the
				// label shrinks back; Constants.level is 1-based, hence index+1.
				label[index].addAction(
						Actions.sequence(
						Actions.scaleTo(1.0f, 1.0f,0.1f),
						Actions.run(new Runnable(){
							@Override
							public void run() {
								if(over){
									Constants.level=index+1;
									game.setScreen(game.gameScreen);
								}
							}
						})
						)
						);
				
				game.play();
				
				super.touchUp(event, x, y, pointer, button);
			}
			
		});
	}
	// drag scrolling of the level list camera
	public void logic(){
		// A new touch records its start y once; while pointer 0 stays down, each frame recomputes
		// currentY, and a release clears isTouching.
		if(Gdx.input.justTouched()&&!isTouching){
			isTouching=true;
			baseY=Gdx.input.getY(0);
		}
		else if(Gdx.input.isTouched(0)&&isTouching){
			touchY=Gdx.input.getY(0);
			// baseCam.y is the live camera y, so the offset is added again every frame the finger
			// is held: a finger 180 px below its start moves the camera up 10 units per frame
			// until released.
			currentY=touchY/18-baseY/18+baseCam.y;
		}
		else{
			
			isTouching=false;
		}
	}
	
	// clamps the camera and wraps the repeating background pieces around it
	public void bgLogic(){
		// Clamped between 400 and 220 below the last label; with 50 levels, for example, the last
		// label sits at (49/5)*120+180=1260, so the camera stops at 1040.
		if(currentY<=400){
			currentY=400;
		}
		else if(currentY>=label[Constants.LEVELSUM-1].getY(Align.center)-220){
			currentY=label[Constants.LEVELSUM-1].getY(Align.center)-220;
		}
		
		// The two background copies leapfrog: once the camera is within 400 of one copy's top, the
		// other is moved directly above it, and once it is less than 400 above a copy's bottom,
		// the other is moved directly below.
		if(currentY>=bg.bgImg1.getY()+bg.bgImg1.getHeight()-400){
			bg.bgImg2.setPosition(0, bg.bgImg1.getY()+bg.bgImg1.getHeight());
		}
		if(currentY>=bg.bgImg2.getY()+bg.bgImg2.getHeight()-400){
			bg.bgImg1.setPosition(0, bg.bgImg2.getY()+bg.bgImg1.getHeight());
		}
		if(currentY<bg.bgImg1.getY()+400){
			bg.bgImg2.setPosition(0, bg.bgImg1.getY()-bg.bgImg1.getHeight());
		}
		if(currentY<bg.bgImg2.getY()+400){
			bg.bgImg1.setPosition(0, bg.bgImg2.getY()-bg.bgImg2.getHeight());
		}
		
		if(currentY>=bg.rdImg1.getY()+bg.rdImg1.getHeight()-400){
			// Road pieces are joined with a 5-unit overlap in both directions.
			bg.rdImg2.setPosition(bg.rdImg2.getX(), bg.rdImg1.getY()+bg.rdImg1.getHeight()-5);
		}
		if(currentY>bg.rdImg2.getY()+bg.rdImg2.getHeight()-400){
			bg.rdImg1.setPosition(bg.rdImg1.getX(), bg.rdImg2.getY()+bg.rdImg1.getHeight()-5);
		}
		// Placing rdImg2 below rdImg1 is skipped while currentY is under 800.
		if(currentY<bg.rdImg1.getY()+400&&currentY>=800){
			bg.rdImg2.setPosition(bg.rdImg2.getX(), bg.rdImg1.getY()-bg.rdImg1.getHeight()+5);
		}
		if(currentY<bg.rdImg2.getY()+400){
			bg.rdImg1.setPosition(bg.rdImg1.getX(), bg.rdImg2.getY()-bg.rdImg2.getHeight()+5);
		}
		
		if(currentY>=bg.cilImg1.getY()+bg.cilImg1.getHeight()-400){
			// Circle pieces are stacked with a 60-unit gap between copies.
			bg.cilImg2.setPosition(bg.cilImg2.getX(), bg.cilImg1.getY()+bg.cilImg1.getHeight()+60);
		}
		if(currentY>bg.cilImg2.getY()+bg.cilImg2.getHeight()-400){
			bg.cilImg1.setPosition(bg.cilImg1.getX(), bg.cilImg2.getY()+bg.cilImg1.getHeight()+60);
		}
		if(currentY<bg.cilImg1.getY()+400&&currentY>=800){
			bg.cilImg2.setPosition(bg.cilImg2.getX(), bg.cilImg1.getY()-bg.cilImg1.getHeight()-60);
		}
		if(currentY<bg.cilImg2.getY()+400){
			bg.cilImg1.setPosition(bg.cilImg1.getX(), bg.cilImg2.getY()-bg.cilImg2.getHeight()-60);
		}
		
		// Only y changes; x and z are read back from the same vector.
		stage2.getCamera().position.set(baseCam.x, currentY,baseCam.z);
	}
}
