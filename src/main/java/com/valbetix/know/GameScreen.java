/*
 * Runs one level of a letter-guessing puzzle. Each time the screen is shown, show() rebuilds the
 * whole stage: the level's answer becomes a row of hidden slots, and its selection string becomes
 * 18 shuffled tiles. Tapping a tile or the hint button fills the next open slot, appends to str
 * and advances tellIndex, which also sets the hint price through tellLogic. A full but wrong row
 * calls fail, which shakes the row and clears it. A match calls win, which may add gold and
 * switches screens. Gold lives in Constants.goldNum and is mirrored to game.pf.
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
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

public class GameScreen  implements Screen{

	MyGame game;
	Stage stage;
	SpriteBatch batch;
	Texture barTex,bbTex,boardbgTex,lineTex,lastTex,blackTex,whiteTex;
	Texture lightTex;
	Image barImg,bbImg,boardbgImg,lineImg,lastImg;
	Image[] blackImg,whiteImg;
	Image lightImg;
	InputMultiplexer imp;
	//存放字母的标签
	Label[] bl,wl;
	//标签文字样式
	Label.LabelStyle style;
	//记录关卡
	Label levelLabel;
	Label goldLabel;
	//正确答案
	String asStr;
	String ls;
	//长度
	int asCount;
	//存放跳转坐标
	float[] bx;
	/**
	 * Centers of the 18 tiles: three rows of six, 75 units apart across and down. Each center is
	 * later lifted by 30, so the top row sits at y 320.
	 */
	float[] wx = new float[]{52.5f, 127.5f, 202.5f, 277.5f, 352.5f, 427.5f, 52.5f, 127.5f, 202.5f, 277.5f, 352.5f, 427.5f, 52.5f, 127.5f, 202.5f, 277.5f, 352.5f, 427.5f};
	float[] wy = new float[]{290f, 290f, 290f, 290f, 290f, 290f, 215f, 215f, 215f, 215f, 215f, 215f, 140f, 140f, 140f, 140f, 140f, 140f};
	//标记已填充
	boolean[] flag;
	//存放当前填入值
	String str;
	//提示（花费金币揭示字母）实现逻辑
	int tellIndex;
	Label tellLabel;
	int tellNum;
	//拆分答案
	String[] tempStr;
	List<String> list;
	Group group;
	Group[] whiteGroup, blackGroup;
	
	//粒子
	Array<ParticleEmitter> pe;
	ParticleEffect effect;
	
	public GameScreen(final MyGame g) {
		game = g;
		
	}

	@Override
	public void render(float delta) {
		// The clear color is the hex channel values 0x51, 0xc3 and 0xc9, each scaled to the 0..1
		// range.
		Gdx.gl.glClearColor(0x51/255f, 0xc3/255f, 0xc9/255f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act();
		stage.draw();
		
		// The particle effect draws with its own batch after the stage, so sparks appear over the
		// tiles. While its emitter list is empty it draws nothing.
		batch.begin();
		effect.draw(batch, delta);
		batch.end();
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void show() {
		// The last level's stage, batch, spark texture and font are released here, not in hide,
		// because the frame that leaves this screen still draws them after setScreen.
		if(stage != null){
			stage.dispose();
			batch.dispose();
			// Between presses the emitters sit in pe, so they are put back for dispose to free
			// their texture.
			effect.getEmitters().addAll(pe);
			effect.dispose();
			style.font.dispose();
		}
		batch = new SpriteBatch();
		stage = new Stage(new StretchViewport(Constants.W, Constants.H), batch);
		
		// The emitters are moved out into pe and the effect's list is emptied, so no sparks spawn
		// until a tile press adds them back.
		effect = new ParticleEffect();
		effect.load(Gdx.files.internal("particle.p"), Gdx.files.internal(""));
		pe = new Array<ParticleEmitter>();
		for(int i = 0 ; i < effect.getEmitters().size ; i ++ ){
			pe.add(effect.getEmitters().get(i));
		}
		effect.getEmitters().clear();
		
		// Gold is reloaded from preferences every time the screen is shown.
		Constants.goldNum = game.pf.getInteger("gold");
		//初始化游戏信息
		game.myLevel.init();
		
		
		// The font is generated only for the characters this level can show: selection, answer,
		// digits and '/'. The TreeSet removes duplicates and sorts them, so selection "ab" with
		// answer "ba" gives tempS "/0123456789ab".
		String st = game.myLevel.sel+game.myLevel.asStr+"0123456789//";
		String tempS = "";
		TreeSet<String> tree = new TreeSet<String>();
		for(int i = 0 ; i < st.length() ; i ++ ){
			tree.add(st.substring(i, i+1));
		}
		for(String s : tree){
			tempS += s;
		}
		
		
		game.fontPar.characters = tempS;		
		game.fontData = game.blackFont.generateData(game.fontPar);
		game.ttfFont = new BitmapFont(game.fontData,game.fontData.regions, false);
		// With ownership set, disposing this font on the next show also frees its glyph textures.
		game.ttfFont.setOwnsTexture(true);
		style = new Label.LabelStyle(game.ttfFont, Color.BLACK);
		
		blackTex = game.assets.get("images/black.png");
		blackTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		whiteTex = game.assets.get("images/white.png");
		whiteTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		barTex = game.assets.get("images/menubar.png");
		barTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		bbTex = game.assets.get("images/blackboard.png");
		bbTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		boardbgTex = game.assets.get("images/boardbg.png");
		boardbgTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		lineTex = game.assets.get("images/line.png");
		lineTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
	    lastTex = game.assets.get("images/last.png");
		lastTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		lightTex = game.assets.get("images/light.png");
		lightTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		

		
		barImg = new Image(barTex);
		barImg.setSize(Constants.W, 75f);
		barImg.setPosition(0f, 725f);
		
		bbImg = new Image(bbTex);
		bbImg.setSize(400f, 210f);
		bbImg.setPosition(240f, 613f, Align.center);
		
		boardbgImg = new Image(boardbgTex);
		boardbgImg.setSize(Constants.W, 300f);
		boardbgImg.setPosition(0f, 500f);
		
		lineImg = new Image(lineTex);
		lineImg.setPosition(240f, 440f, Align.center);
		
		lastImg = new Image(lastTex);
		lastImg.setOrigin(lastImg.getWidth()/2f, lastImg.getHeight()/2f);
		lastImg.setPosition(55f, 765f, Align.center);
		
		levelLabel = new Label(Integer.toString(Constants.level), style);
		levelLabel.setPosition(198f , 765f, Align.center);
		
		lightImg = new Image(lightTex);
		lightImg.setPosition(360f, 470f, Align.center);
		
		goldLabel = new Label(Integer.toString(Constants.goldNum), style);
		goldLabel.setPosition(348f, 747f);
		
		// At this point tellNum still holds the previous level's price. tellLogic overwrites the
		// text once tellIndex is reset.
		tellLabel = new Label(Integer.toString(tellNum), style);
		tellLabel.setFontScale(.8f);
		tellLabel.setPosition(305f, 450f);
		
		stage.addActor(boardbgImg);
		stage.addActor(barImg);
		stage.addActor(bbImg);
		stage.addActor(lineImg);
		stage.addActor(game.myLevel.label);
		
		asStr = game.myLevel.asStr;
		asCount = asStr.length();
		
		tellIndex = 0;
		
		// This call must come after tellLabel is built, because tellLogic writes into it. With
		// tellIndex at 0 it sets the first-hint price.
		tellLogic();
		
		// Slot centers are 75 apart and centered on x 240, so with 3 letters they are 165, 240 and
		// 315. Only lengths 1 to 5 are laid out.
		switch (asCount) {
		case 1:
			bx = new float[]{240f};
			break;
		case 2:
			bx = new float[]{202.5f,277.5f};
			break;
		case 3:
			bx = new float[]{165f,240f,315f};
			break;
		case 4:
			bx = new float[]{127.5f, 202.5f, 277.5f, 352.5f};
			break;
		case 5:
			bx = new float[]{90f,165f,240f,315f,390f};
			break;
		}
		
		blackImg = new Image[asCount];
		whiteImg = new Image[18];
		blackGroup = new Group[blackImg.length];
		whiteGroup = new Group[whiteImg.length];
		
		bl = new Label[asCount];
		wl = new Label[18];
		
		flag = new boolean[asCount];
		str = "";
		
		tempStr = new String[asCount];
		group = new Group();
		group.setSize(Constants.W, Constants.H);
		
		// Each slot is a group holding a tile plus a hidden label with the answer letter. The
		// center origin lets scale actions grow the group about its middle.
		for(int i = 0 ; i < blackImg.length ; i ++ ){
			blackImg[i] = new Image(blackTex);
			tempStr[i] = asStr.substring(i, i + 1);
			bl[i] = new Label(tempStr[i], style);
			bl[i].setVisible(false);
			bl[i].setPosition(30f, 30f, Align.center);
			blackImg[i].setSize(60f, 60f);
			blackGroup[i] = new Group();
			blackGroup[i].setSize(60f,60f);
			blackGroup[i].setOrigin(30f, 30f);
			blackGroup[i].setPosition(bx[i], 395f, Align.center);
			blackGroup[i].addActor(blackImg[i]);
			blackGroup[i].addActor(bl[i]);
			group.addActor(blackGroup[i]);
		}	
		// Actors draw in the order they are added, so the slots, icons and labels sit above the
		// board images.
		stage.addActor(group);
		stage.addActor(lastImg);
		stage.addActor(levelLabel);
		stage.addActor(lightImg);
		stage.addActor(tellLabel);
		stage.addActor(goldLabel);
		
		// split("") yields one string per character. The list from Arrays.asList is backed by an
		// array, so shuffle reorders it in place before it is joined into ls. The tile loop reads
		// 18 characters of ls, so the selection needs at least 18.
		list = Arrays.asList(game.myLevel.sel.split(""));
		Collections.shuffle(list);
		ls = "";
		for(String s : list){
			ls += s;
		}
		
		for(int i = 0 ; i < whiteImg.length ; i ++ ){
			whiteImg[i] = new Image(whiteTex);
			wl[i] = new Label(ls.substring(i, i + 1), style);
			wl[i].setPosition(30f, 30f, Align.center);
			whiteImg[i].setSize(60f, 60f);
			whiteGroup[i] = new Group();
			whiteGroup[i].setSize(60f, 60f);
			whiteGroup[i].setOrigin(30f, 30f);
			whiteGroup[i].setPosition(wx[i], wy[i] + 30f, Align.center);
			whiteGroup[i].addActor(whiteImg[i]);
			whiteGroup[i].addActor(wl[i]);
			stage.addActor(whiteGroup[i]);
			listen(i);
		}
		
		// The stage is added first, so scene actors see touches before game.input does.
		imp = new InputMultiplexer();
		imp.addProcessor(stage);
		imp.addProcessor(game.input);
		Gdx.input.setInputProcessor(imp);
		
		// The back button scales up on press. On release it shrinks back and then returns to the
		// level screen.
		lastImg.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				lastImg.addAction(Actions.scaleTo(1.1f, 1.1f, 0.2f));
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				game.play();
				lastImg.addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 0.2f),Actions.run(new Runnable() {
					@Override
					public void run() {
						game.setScreen(game.levelScreen);
					}
				})));
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		lightImg.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				lightImg.addAction(Actions.alpha(0.6f));
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				game.play();
				lightImg.addAction(Actions.alpha(1f));
				// A hint needs enough gold for the current cost and an empty slot left; during the
				// failure shake the slots stay flagged, as for the tiles. Gold is saved and flushed
				// at once.
				if(Constants.goldNum >= tellNum && tellIndex < asCount && !flag[tellIndex]){
					Constants.goldNum = Constants.goldNum - tellNum;
					goldLabel.setText(Integer.toString(Constants.goldNum));
					game.pf.putInteger("gold", Constants.goldNum);
					game.pf.flush();
					// The text is reset to the correct letter because an earlier wrong tile may
					// have written a different one into this label.
					bl[tellIndex].setText(tempStr[tellIndex]);
					bl[tellIndex].setVisible(true);
					str += tempStr[tellIndex];
					flag[tellIndex] = true;
					tellIndex++;
					tellLogic();
					// fail only acts when the filled slot is the last one, so a wrong partial row
					// is left as it is.
					if(str.equals(asStr)){
						win();
					}
					else{
						fail(tellIndex - 1);
					}
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
	}
	
	public void listen(final int index ){
		whiteGroup[index].addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// A press enlarges the tile and reattaches the spark emitters at its center.
				whiteGroup[index].addAction(Actions.scaleTo(1.15f, 1.15f, 0.2f));
				effect.getEmitters().addAll(pe);
				effect.setPosition(whiteGroup[index].getX(Align.center), whiteGroup[index].getY(Align.center));
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if(Constants.soundFlag){
					game.white.play(0.8f);
				}
				
				whiteGroup[index].addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 0.3f),Actions.run(new Runnable() {
					@Override
					public void run() {
						// This runs after the shrink finishes: sparks stop and the tapped letter
						// goes into the first open slot. The break limits it to one slot per tap,
						// and while every slot is flagged nothing is filled. For answer "cat",
						// tapping c, a, t gives str "cat" and calls win, while c, t, a gives "cta"
						// and fail(2) resets the row.
						effect.getEmitters().clear();
						for(int i = 0 ; i < asCount ; i ++ ){
							if(flag[i] != true){
								bl[i].setText(wl[index].getText().toString());
								bl[i].setVisible(true);
								flag[i] = true;
								tellIndex++;
								tellLogic();
								str += wl[index].getText().toString();
								if(str.equals(asStr)){
									win();
								}else{
									fail(i);
								}
								break;
							}
						}
					}
				})));
				
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}
	
	public void win(){
		// Twenty gold is added only when the current level is not below the saved level value, so
		// replaying an earlier level gives an award of 0.
		Constants.maxLevel = game.pf.getInteger("level");
		if(Constants.level >= Constants.maxLevel){
			Constants.award = 20;
			Constants.goldNum = Constants.goldNum + Constants.award;
			game.pf.putInteger("gold", Constants.goldNum);
			game.pf.flush();
		}else{
			Constants.award = 0;
		}
		
		if(Constants.soundFlag){
			game.win.play(0.8f);
		}
		// Level 60 sends both notices, since it is also a multiple of 30.
		if(Constants.level%60 == 0){
			game.me.notity(this, "show");
		}
		if(Constants.level%30 == 0){
			game.me.notity(this, "adshow");
		}
		game.setScreen(game.winScreen);
	}
	
	public void fail(final int i ){
		// i is the index of the slot just filled, and only the last index means a full row. str
		// and tellIndex are reset at once, so the hint price returns to the first price. The flags
		// stay set until the shake ends, which blocks tiles and hints until then. The shake moves
		// the row to ±5 units five times at 0.2 s per cycle, about 1 s in all.
		if(i == asCount -1 ){
			str = "";
			if(Constants.vibrateFlag){
				Gdx.input.vibrate(500);
			}
			tellIndex = 0;
			tellLogic();
			group.addAction(Actions.sequence(Actions.repeat(5, Actions.sequence(Actions.moveTo(-5f, 0f, 0.1f),Actions.moveTo(5f, 0f, 0.1f))),Actions.moveTo(0f, 0f),Actions.run(new Runnable() {
				
				@Override
				public void run() {
					for(int j = 0  ; j < asCount ; j ++ ){
						flag[j] = false;
						bl[j].setVisible(false);
					}
				}
			})));
		}
	}
	
	public void tellLogic(){
		// Sets the price of the next hint by slot index: 300 for a one-letter answer and otherwise
		// 100 for the first slot, 200 for the second and third, and 100 for the fourth and fifth.
		// Any other index keeps the previous price.
		switch (tellIndex) {
		case 0:
			if(asCount == 1){
				tellNum = 300;
			}
			else{
				tellNum = 100;
			}
			break;
		case 1:
			tellNum = 200;
			break;
		case 2:
			tellNum = 200;
			break;
		case 3:
			tellNum = 100;
			break;
		case 4:
			tellNum = 100;
			break;
		}
		tellLabel.setText(Integer.toString(tellNum));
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
