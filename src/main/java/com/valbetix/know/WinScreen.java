/*
 * Shows the result screen after a level is won. On each show, logic advances the level and saves a
 * new best level in preferences. The screen then works out a rank percentage and title strings,
 * builds a bitmap font holding only the characters those strings use, and lays out images and
 * labels on a fresh stage. render clears to white and drives the stage, whose actions animate the
 * buttons. Each button's release calls game.play(), scales the button back, and only then runs its
 * effect: continue, replay the finished level, call game.me.notity, or open a URI.
 */
package com.valbetix.know;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.TreeSet;

public class WinScreen implements Screen{
	Stage stage;
	Image bgImage,nextImg,barImg,lastImg,fkImg,zanImg,shareImg,pingImg;
	Texture bgTex,barTex,lastTex,nextTex,fkTex,zanTex,shareTex,pingTex;
	

	InputMultiplexer imp;	
	
	MyGame game;
	Label goldLabel,awardLabel,asLabel,topLabel,levelLabel,overLabel,chenLabel;
	
	String awStr,asStr,overStr,topStr,chenStr,tempStr;
	Label.LabelStyle style;

	/**
	 * Number of the level just won, set by logic before Constants.level is incremented; levelLabel
	 * shows it and the last button restores it.
	 */
	int finishedLevel;
	public WinScreen(MyGame game){
		this.game=game;
	}
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1,1,1,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
 
        // act() with no argument uses the frame delta, capped at 1/30 s, to advance every actor's
        // actions.
        stage.act();
        stage.draw();

	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void show() {
		// The last show's stage and font are released here, not in hide, because the frame that
		// leaves this screen still draws them after setScreen.
		if(stage!=null){
			stage.dispose();
			style.font.dispose();
		}
		stage=new Stage(new StretchViewport(Constants.W, Constants.H));
		
		// logic must run first, because it increments Constants.level and sets Constants.maxLevel,
		// which setLevel, the title switch and chenStr all read.
		logic();//游戏最大关卡、等级
		game.me.setLevel(Constants.maxLevel);//设置我的关卡
		Constants.index=game.me.get("index");
		// Falls back to the stored max when Constants.max is unset, and to 1 if that is also zero,
		// so the division below never divides by zero.
		if(Constants.max==0) Constants.max=game.me.get("max");
		if(Constants.max==0) Constants.max=1;
		
		// Float division, then truncation: an index of 3 with a max of 8 gives 0.375 * 100 = 37.5,
		// stored as 37.
		Constants.rate=(int)((float)Constants.index/Constants.max*100);//计算超过玩家的百分比
		
		asStr="答案:"+game.gameScreen.asStr;	
		awStr="奖励金币: "+Constants.award;
		topStr="您已经超过了"+Constants.rate+"%的玩家";
		// Only these exact values of Constants.maxLevel give a message; any other level leaves
		// overStr empty, so overLabel shows nothing.
		switch(Constants.maxLevel){//获得称号
			case 2:overStr="恭喜获得-知道小学生-称号";break;
			case 21:overStr="恭喜获得-知道初中生-称号";break;
			case 51:overStr="恭喜获得-知道高中生-称号";break;
			case 101:overStr="恭喜获得-知道专科生-称号";break;
			case 161:overStr="恭喜获得-知道本科生-称号";break;
			case 241:overStr="恭喜获得-知道研究生-称号";break;
			case 321:overStr="恭喜获得-知道博士生-称号";break;
			case 401:overStr="恭喜获得-知道博士后-称号";break;
			case 501:overStr="恭喜获得-知道超级导师-称号";break;
			case 600:overStr="恭喜您晋级知道超级达人并完成游戏";break;
			default:overStr="";break;
		}

		// The ranges cover every maxLevel above 0; at 0 or below, chenStr keeps whatever value it
		// already had.
		if(Constants.maxLevel>599){
			chenStr="荣誉称号：知道超级达人";
		}else if(Constants.maxLevel>500){
			chenStr="荣誉称号：知道超级导师";
			
		}else if(Constants.maxLevel>400){
			chenStr="荣誉称号：知道博士后";

		}else if(Constants.maxLevel>320){
			chenStr="荣誉称号：知道博士生";

		}else if(Constants.maxLevel>240){
			chenStr="荣誉称号：知道研究生";

		}else if(Constants.maxLevel>160){
			chenStr="荣誉称号：知道本科生";

		}else if(Constants.maxLevel>100){
			chenStr="荣誉称号：知道专科生";

		}else if(Constants.maxLevel>50){
			chenStr="荣誉称号：知道高中生";

		}else if(Constants.maxLevel>20){
			chenStr="荣誉称号：知道初中生";

		}else if(Constants.maxLevel>0){
			chenStr="荣誉称号：知道小学生";
		}
		
		// Joins every text that is drawn with style, so the generated font has glyphs for all of
		// them; goldLabel and levelLabel use game.blStyle instead.
		String str=asStr+awStr+topStr+overStr+chenStr;
		
		// The TreeSet drops repeated characters and sorts the rest; for example "aba" becomes
		// "ab". substring takes one UTF-16 char at a time.
		TreeSet<String> tree=new TreeSet<String>();//生成不重复字符集
		for(int i=0;i<str.length();i++){
			tree.add(str.substring(i,i+1));
		}
		tempStr="";
		for(String t:tree){
			tempStr+=t;
		}

		// The font is built from tempStr alone, so a label using style has no glyph for any
		// character missing from it.
		game.fontPar.characters=tempStr;//生成特定字体
		game.fontData=game.fontLoad.generateData(game.fontPar);
		game.ttfFont=new BitmapFont(game.fontData,game.fontData.regions,false);
		// With this set, disposing the font also disposes its page textures, which
		// style.font.dispose() at the next show relies on.
		game.ttfFont.setOwnsTexture(true);
		style=new Label.LabelStyle(game.ttfFont,Color.WHITE);
		
		// Textures come from the asset manager; this screen only sets their filters and never
		// disposes them.
		bgTex=game.assets.get("images/winbg.png");
		bgTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);	
		nextTex=game.assets.get("images/next.png");
		nextTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);	
		barTex=game.assets.get("images/levelbar.png");
		barTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);	
		lastTex=game.assets.get("images/last.png");
		lastTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		shareTex=game.assets.get("images/share.png");
		shareTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		zanTex=game.assets.get("images/zan.png");
		zanTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fkTex=game.assets.get("images/fankui.png");
		fkTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		bgImage=new Image(bgTex);
		
		nextImg=new Image(nextTex);	
		nextImg.setOrigin(nextImg.getWidth()/2,nextImg.getHeight()/2);
		// With Align.center, the coordinates place the centre of the actor, in stage units.
		nextImg.setPosition(240, 300, Align.center);

		barImg=new Image(barTex);
		// The bar spans the full stage width and is 75 units tall, starting at y 725.
		barImg.setSize(Constants.W,75);
		barImg.setPosition(0, 725);
		
		lastImg=new Image(lastTex);	
		lastImg.setOrigin(lastImg.getWidth()/2,lastImg.getHeight()/2);
		lastImg.setPosition(55, 765, Align.center);
		
		asLabel=new Label(asStr, style);
		asLabel.setPosition(240, 515, Align.center);
		
		topLabel=new Label(topStr, style);
		topLabel.setPosition(240, 380, Align.center);
		
		// The gold count is read again from preferences on every show.
		Constants.goldNum=game.pf.getInteger("gold");
		goldLabel=new Label(Integer.toString(Constants.goldNum),game.blStyle);	
		goldLabel.setPosition(348, 748);
		
		awardLabel=new Label(awStr, style);
		awardLabel.setPosition(240, 475, Align.center);
		
		levelLabel=new Label(finishedLevel+"/"+Constants.LEVELSUM,game.blStyle);	
		levelLabel.setPosition(195, 766, Align.center);
		
		fkImg=new Image(fkTex);	
		fkImg.setOrigin(fkImg.getWidth()/2,fkImg.getHeight()/2);
		fkImg.setPosition(100, 210, Align.center);
	
		zanImg=new Image(zanTex);	
		zanImg.setOrigin(zanImg.getWidth()/2,zanImg.getHeight()/2);
		zanImg.setPosition(380, 210, Align.center);
		
		shareImg=new Image(shareTex);	
		shareImg.setOrigin(shareImg.getWidth()/2,shareImg.getHeight()/2);
		shareImg.setPosition(240, 210, Align.center);

		pingTex=game.assets.get("images/ping.png");
		pingTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		pingImg=new Image(pingTex);	
		pingImg.setPosition(380, 167, Align.center);
		// Fades to half opacity over 0.5 s, back to full over 0.5 s, and repeats forever.
		pingImg.addAction(Actions.forever(Actions.sequence(alpha(0.5f,0.5f),alpha(1f,0.5f))));
		
		overLabel=new Label(overStr, style);
		overLabel.setPosition(240,820, Align.center);
		// Starts centred at y 820. After 0.3 s it slides in 0.2 s until its bottom edge is at y
		// 660, because moveTo places the bottom-left corner; it stays for 10 s and then fades out.
		overLabel.addAction(Actions.sequence(delay(0.3f),Actions.moveTo(overLabel.getX(), 660,0.2f),
				delay(10f),fadeOut(0.1f)));
		
		chenLabel=new Label(chenStr, style);
		chenLabel.setPosition(240, 420, Align.center);
		
		// Actors draw in the order they are added, so bgImage is at the back, and barImg covers
		// overLabel wherever they overlap.
		stage.addActor(bgImage);	
		stage.addActor(overLabel);
		stage.addActor(barImg);		
		stage.addActor(nextImg);
		stage.addActor(asLabel);
		stage.addActor(lastImg);		
		stage.addActor(goldLabel);		
		stage.addActor(awardLabel);	
		stage.addActor(levelLabel);
		stage.addActor(fkImg);
		stage.addActor(zanImg);
		stage.addActor(shareImg);
		stage.addActor(topLabel);
		stage.addActor(pingImg);
		stage.addActor(chenLabel);
		
    	// The stage comes first, so the button listeners get each touch before game.input does.
    	imp=new InputMultiplexer();
		imp.addProcessor(stage);
		imp.addProcessor(game.input);
		
    	Gdx.input.setInputProcessor(imp);//事件分发
    	
		// touchDown grows the button to 110% in 0.1 s. touchUp shrinks it back and runs the action
		// only after that, so the screen change waits for the animation. Every button below
		// follows the same pattern.
		nextImg.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				nextImg.addAction(scaleTo(1.1f,1.1f,0.1f));
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				game.play();
				nextImg.addAction(sequence(scaleTo(1f,1f,0.1f),
						run(new Runnable(){
							public void run(){//下一关
								// Constants.level has already been incremented by logic; once it
								// is past LEVELSUM, pressing the button only plays the animation.
								if(Constants.level<=Constants.LEVELSUM){
									game.setScreen(game.gameScreen);
								}
								}
							})));
				super.touchUp(event, x, y, pointer, button);
			}
		});
			
		
		lastImg.addListener(new ClickListener(){//返回上一关
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				lastImg.addAction(scaleTo(1.1f,1.1f,0.1f));
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				game.play();
				lastImg.addAction(sequence(scaleTo(1f,1f,0.1f),
						run(new Runnable(){
							public void run(){
								// Puts back the level just won, undoing logic's increment, so the
								// game screen plays that level again.
								Constants.level=finishedLevel;
								game.setScreen(game.gameScreen);
							}
						})));
				super.touchUp(event, x, y, pointer, button);
			}
		});	
		
			fkImg.addListener(new ClickListener(){//反馈
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer,
						int button) {
					fkImg.addAction(scaleTo(1.1f,1.1f,0.1f));
					return super.touchDown(event, x, y, pointer, button);
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
						int button) {
					game.play();
					fkImg.addAction(sequence(scaleTo(1f,1f,0.1f),
							run(new Runnable(){
								public void run(){
									// Inside the Runnable, this refers to the Runnable, not the
									// screen, so that is the object passed to notity.
									game.me.notity(this, "fankui");
								}
							})));
					super.touchUp(event, x, y, pointer, button);
				}
			});
			
			zanImg.addListener(new ClickListener(){//评分
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer,
						int button) {
					zanImg.addAction(scaleTo(1.1f,1.1f,0.1f));
					return super.touchDown(event, x, y, pointer, button);
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
						int button) {
					game.play();
					zanImg.addAction(sequence(scaleTo(1f,1f,0.1f),
							run(new Runnable(){
								public void run(){
									 Gdx.net.openURI("market://details?id=com.valbetix.know.android");
								}
							})));
					super.touchUp(event, x, y, pointer, button);
				}
			});
			
			shareImg.addListener(new ClickListener(){//分享
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer,
						int button) {
					shareImg.addAction(scaleTo(1.1f,1.1f,0.1f));
					return super.touchDown(event, x, y, pointer, button);
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
						int button) {
					game.play();
					shareImg.addAction(sequence(scaleTo(1f,1f,0.1f),
							run(new Runnable(){
								public void run(){
									game.me.notity(this, "share");
								}
							})));
					super.touchUp(event, x, y, pointer, button);
				}
			});
		
	}

	public void logic(){
				
		// finishedLevel keeps the level just finished, before the increment. The last button and
		// levelLabel both rely on this value.
		finishedLevel=Constants.level;
		
		Constants.level++;
		// Constants.maxLevel ends as the highest level after this win, for the title and the rank.
		Constants.maxLevel=game.pf.getInteger("level");
		// Saves only a level within LEVELSUM that is above the stored best; for example, with 5
		// stored, winning level 5 makes level 6, which is saved. flush writes the change to
		// storage at once.
		if(Constants.level>Constants.maxLevel&&Constants.level<=Constants.LEVELSUM){//胜利时更新最大关卡
			Constants.maxLevel=Constants.level;
			game.pf.putInteger("level", Constants.level);
			game.pf.flush();
		}
		
		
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

}
