/*
 * Root game object holding the state every screen shares: preferences, screens, fonts, sounds, the
 * asset store and the platform callback me. create() runs init() first, then builds the screens
 * and hands control to the loading screen.
 */
package com.valbetix.know;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class MyGame extends Game {
	Preferences pf;
	LoadScreen loadScreen;
	WinScreen winScreen;
	MenuScreen menuScreen;
	GameScreen gameScreen;
	LevelScreen levelScreen;
	MyInput input;
	FreeTypeFontGenerator.FreeTypeFontParameter fontPar;
	FreeTypeFontGenerator fontLoad;
	FreeTypeFontGenerator blackFont;
	FreeTypeFontGenerator.FreeTypeBitmapFontData fontData;
	BitmapFont ttfFont;
	Label.LabelStyle blStyle;
	ExitDialog exit;

	Sound button;
	Sound white;
	Sound win;

	Level myLevel;
	MyEvent me;
	Assets assets;
	public MyGame(MyEvent me) {
		this.me = me;
	}

	public void init() {
		// The back key is delivered to the game instead of closing the app.
		Gdx.input.setCatchBackKey(true);
		pf = Gdx.app.getPreferences("know");
		assets = new Assets(this);
		assets.load();

		// 默认开启声音和震动
		Constants.soundFlag = true;
		Constants.vibrateFlag = true;
		// 第一次进入给1000金币
		Constants.firstFlag = pf.getInteger("first");
		if (Constants.firstFlag == 0) {
			Constants.goldNum = 1000;
			pf.putInteger("gold", Constants.goldNum);
			Constants.firstFlag += 1;
			pf.putInteger("first", Constants.firstFlag);
			pf.flush();
		}
	}

	@Override
	public void create() {
		this.init();
		loadScreen = new LoadScreen(this);
		menuScreen = new MenuScreen(this);
		levelScreen = new LevelScreen(this);
		gameScreen = new GameScreen(this);
		winScreen = new WinScreen(this);
		input = new MyInput(this);
		exit = new ExitDialog(this);
		myLevel = new Level(this);

		setScreen(loadScreen);
	}
	/**
	 * Plays the click at volume 0.8, only while sound is on; button is assigned in
	 * MenuScreen.init.
	 */
	public void play(){
		if(Constants.soundFlag){
			button.play(0.8f);
		}
	}
}
