/*
 * Builds the main menu: a start button that leads to the level screen, sound and vibration
 * toggles, and a daily check-in button that grants random gold once per distinct time value from
 * the platform. show() loads sounds and fonts through init(), bakes a font holding only the glyphs
 * of the check-in messages, lays out actors on a fresh Stage and routes input through it before
 * game.input. The toggles write the shared Constants flags, and check-in results persist gold and
 * the last time in game.pf. Each button scales up on press and runs its effect after scaling back
 * on release.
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
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.TreeSet;

public class MenuScreen implements Screen {
	MyGame game;
	Stage stage;

	InputMultiplexer imp;

	Image bgImg;
	Texture bgTex;
	Image logoImg;
	Texture logoTex;
	Image startImg;
	Texture startTex;

	Image soundImg;
	Texture soundTex;
	/**
	 * Overlay drawn on top of soundImg while sound is off; it shares noTex with vnImg.
	 */
	Image snImg;
	Texture noTex;
	Image vibImg;
	Texture vibTex;
	/**
	 * Overlay drawn on top of vibImg while vibration is off.
	 */
	Image vnImg;

	/**
	 * Each group pairs an icon with its overlay so both scale and take taps as one unit.
	 */
	Group sg;
	Group vg;

	/**
	 * Shows the check-in result for a short time, then hides itself.
	 */
	Label label;
	Texture comeTex;
	Image comeImg;

	Image topImg;
	Texture topTex;

	Texture haveTex;
	Image haveImg;

	public MenuScreen(MyGame game) {
		this.game = game;
	}

	@Override
	public void render(float delta) {
		// Clears to opaque white before the stage draws over it.
		Gdx.gl.glClearColor(0xff / 255f, 0xff / 255f, 0xff / 255f, 0xff / 255f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// act() with no argument takes the frame time itself, so the delta parameter is not used
		// here.
		stage.act();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {

	}

	/**
	 * Takes the button, white and win sounds from game.assets, and prepares the FreeType
	 * generators and a 28px parameter with linear filtering; show() must call this before baking
	 * the font, because show() only fills in the parameter's characters.
	 */
	public void init() {
		// 声音

		game.button = game.assets.get("voice/button.wav");
		game.white = game.assets.get("voice/white.wav");

		
		  game.win = game.assets.get("voice/win.mp3");

		// 初始化字体压缩
		game.fontLoad = new FreeTypeFontGenerator(
				Gdx.files.internal("font/bigttf.ttf"));
		game.fontPar = new FreeTypeFontParameter();
		game.fontPar.size = 28; // 字体大小
		game.fontPar.minFilter = TextureFilter.Linear;
		game.fontPar.magFilter = TextureFilter.Linear;
		game.blackFont = new FreeTypeFontGenerator(
				Gdx.files.internal("font/black.ttf"));

	}

	@Override
	public void show() {
		// A new Stage is built each time the screen is shown; the coordinates below are in
		// Constants.W by Constants.H world units, stretched to the window.
		stage = new Stage(new StretchViewport(Constants.W, Constants.H));
		this.init();
		this.game.exit.init();
		this.game.me.notity(this, "init");

		String winStr = "恭喜您签到成功，获得个金币！0123456789";
		String failStr = "您今日已签到，请次日进行操作！";
		String netstr = "网络异常，请检查当前网络状态！";
		String str = winStr + failStr + netstr;
		// Collects each distinct character of the three messages and the digits in sorted order,
		// so the baked font has every glyph the label can show, including any reward amount; a
		// repeated character such as 您 is kept only once.
		TreeSet<String> tree = new TreeSet<String>();
		for (int i = 0; i < str.length(); i++) {
			tree.add(str.substring(i, i + 1));
		}
		String tempStr = "";
		for (String s : tree) {
			tempStr += s;
		}

		// The characters must be set before generateData, since only these glyphs are rasterised.
		this.game.fontPar.characters = tempStr;
		this.game.fontData = this.game.blackFont.generateData(game.fontPar);
		this.game.ttfFont = new BitmapFont(game.fontData,
				game.fontData.regions, false);
		LabelStyle style = new LabelStyle(this.game.ttfFont,
				Color.BLACK);

		// 准备工作结束
		bgTex = game.assets.get("images/menubg.png");

		bgTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		bgImg = new Image(bgTex);

		logoTex = game.assets.get("images/name.png");
		    
		logoTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		logoImg = new Image(logoTex);
		logoImg.setPosition(240, 620, Align.center);

		startTex = game.assets.get("images/start.png");

		startTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		startImg = new Image(startTex);
		startImg.setPosition(240, 310, Align.center);
		// Centre origin, so the press scaling grows around the middle of the button.
		startImg.setOrigin(startImg.getWidth() / 2, startImg.getHeight() / 2);

		soundTex = game.assets.get("images/sound.png");

		soundTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		soundImg = new Image(soundTex);

		vibTex = game.assets.get("images/zhen.png");

		vibTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		vibImg = new Image(vibTex);

		noTex = game.assets.get("images/no.png");

		noTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		snImg = new Image(noTex);
		// Overlays start hidden when the matching feature is on, so they mirror the current
		// Constants flags.
		if (Constants.soundFlag) {
			snImg.setVisible(false);
		}
		vnImg = new Image(noTex);
		if (Constants.vibrateFlag) {
			vnImg.setVisible(false);
		}

		sg = new Group();
		sg.setSize(soundImg.getWidth(), soundImg.getHeight());
		sg.setOrigin(sg.getWidth() / 2, sg.getHeight() / 2);
		sg.setPosition(100, 210, Align.center);
		sg.addActor(soundImg);
		sg.addActor(snImg);

		vg = new Group();
		vg.setSize(vibImg.getWidth(), vibImg.getHeight());
		vg.setOrigin(vg.getWidth() / 2, vg.getHeight() / 2);
		vg.setPosition(240, 210, Align.center);
		vg.addActor(vibImg);
		vg.addActor(vnImg);

		// 如果上次时间和这次时间不同,判定为跨天,签到成功
		Constants.nowTime = game.me.getMsg("times");

		label = new Label("恭喜您签到成功，获得20个金币！", style);
		label.setPosition(240, 410, Align.center);
		label.setVisible(false);

		// 今日奖励

		comeTex = game.assets.get("images/come.png");

		comeTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		comeImg = new Image(comeTex);
		comeImg.setOrigin(comeImg.getWidth() / 2, comeImg.getHeight() / 2);
		comeImg.setPosition(380, 210, Align.center);

		// 有没有
		haveTex = game.assets.get("images/have.png");

		haveTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		haveImg = new Image(haveTex);
		haveImg.setPosition(424, 206, Align.center);
		// haveImg sits over comeImg and is added after it, so without this it would catch the taps
		// meant for check-in.
		haveImg.setTouchable(Touchable.disabled);
		// 缩放脉动效果
		haveImg.addAction(Actions.forever(Actions.sequence(
				Actions.scaleTo(1.15f, 1.15f, 0.35f),
				Actions.scaleTo(1f, 1f, 0.35f))));

		stage.addActor(bgImg);
		stage.addActor(logoImg);
		stage.addActor(startImg);
		stage.addActor(sg);
		stage.addActor(vg);
		stage.addActor(label);
		stage.addActor(comeImg);
		stage.addActor(haveImg);
		// Stage first: actors get events before game.input, which only sees the events the stage
		// does not handle.
		imp = new InputMultiplexer();
		imp.addProcessor(stage);
		imp.addProcessor(game.input);
		Gdx.input.setInputProcessor(imp);

		startImg.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				startImg.addAction(Actions.scaleTo(1.1f, 1.1f, 0.2f));
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// The screen switch waits for the 0.2s scale-back, so the release animation
				// finishes first, while the click sound plays at once.
				startImg.addAction(Actions.sequence(
						Actions.scaleTo(1f, 1f, 0.2f),
						Actions.run(new Runnable() {

							@Override
							public void run() {
								game.setScreen(game.levelScreen);
							}
						})));
				game.play();
				super.touchUp(event, x, y, pointer, button);
			}

		});

		sg.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				sg.addAction(Actions.scaleTo(1.15f, 1.15f, 0.2f));
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				sg.addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 0.2f),
						Actions.run(new Runnable() {

							@Override
							public void run() {
								// The toggle runs after the scale-back; turning sound on plays the
								// click, because game.play() checks the flag that was just set to
								// true, while turning it off stays silent.
								if (Constants.soundFlag) {
									Constants.soundFlag = false;
									snImg.setVisible(true);
								} else {
									Constants.soundFlag = true;
									snImg.setVisible(false);
									game.play();
								}
							}
						})));

				super.touchUp(event, x, y, pointer, button);
			}

		});

		vg.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				vg.addAction(Actions.scaleTo(1.15f, 1.15f, 0.2f));
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				vg.addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 0.2f),
						Actions.run(new Runnable() {

							@Override
							public void run() {
								if (Constants.vibrateFlag) {
									Constants.vibrateFlag = false;
									vnImg.setVisible(true);
								} else {
									Constants.vibrateFlag = true;
									vnImg.setVisible(false);
								}
							}
						})));
				// Unlike the sound toggle, the click plays on release before the flag flips, and
				// only if sound is on.
				game.play();

				super.touchUp(event, x, y, pointer, button);
			}

		});
		comeImg.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Both times are fetched on press, so touchUp compares fresh values; the
				// placeholders keep equals() away from null.
				Constants.nowTime = game.me.getMsg("times");
				Constants.lastTime = game.pf.getString("time");
				// 如果第一次登陆,避免获得的是null
				if (Constants.lastTime == null) {
					// Differs from "a", so a first run with a valid time counts as a new day.
					Constants.lastTime = "b";
				}
				// 如果时间值获取失败
				if (Constants.nowTime == null) {
					Constants.nowTime = "a";
				}
				comeImg.addAction(Actions.scaleTo(1.15f, 1.15f, 0.2f));
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				game.play();
				comeImg.addAction(Actions.sequence(
						Actions.scaleTo(1f, 1f, 0.2f),
						Actions.run(new Runnable() {

							@Override
							public void run() {
								label.setVisible(true);

								// Three outcomes: a new time grants gold, the same time refuses,
								// and the placeholder time reports a network error. Example:
								// lastTime "b" and nowTime "a" fails the first two tests and shows
								// the network message.
								if (!Constants.lastTime
										.equals(Constants.nowTime)
										&& Constants.nowTime != "a") {
									// The reward is 50 to 300 inclusive; e.g. stored gold 1000
									// with x = 120 saves 1120 and records nowTime, so a repeat
									// press hits the already-checked branch.
									int x = MathUtils.random(50, 300);
									label.setText("恭喜您签到成功，获得" + x + "个金币！");
									Constants.goldNum = game.pf.getInteger(
											"gold");
									Constants.goldNum += x;
									game.pf.putInteger("gold",
											Constants.goldNum);
									game.pf.putString("time", Constants.nowTime);
									// flush() writes gold and time to storage together.
									game.pf.flush();

								} else if (Constants.lastTime
										.equals(Constants.nowTime)
										&& Constants.nowTime != "a") {
									label.setText("您今日已签到，请次日进行操作！");
								} else if (Constants.nowTime == "a") {
									label.setText("网络异常，请检查当前网络状态！");

								}
								// The alpha action takes 2.5 seconds and serves as the display
								// time before the label hides again.
								label.addAction(Actions.sequence(Actions.alpha(
										1f, 2.5f), Actions.run(new Runnable() {

									@Override
									public void run() {
										label.setVisible(false);
									}
								})));
							}
						})));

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

}
