/*
 * Drives MyGame end to end on libGDX's headless backend, with GL mocked and the test class itself
 * as the MyEvent host. Each test starts from cleared preferences and a fresh host, then start()
 * renders through loading to the menu. Tests work the screens by firing scene2d events straight at
 * their actors and stepping stages by hand. The helpers build on each other: tap fires a press and
 * release and then lets actions finish, choose and solve tap tiles by their characters, and play
 * opens a level the way the map does. Of the static Constants fields, only max is reset between
 * tests.
 */
package com.valbetix.know;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.doNothing;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.math.Vector2;

import java.io.File;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.stubbing.Answer;

/** The game's jobs on the headless backend, with the test as the host. */
public class GameTest {
	/**
	 * One headless application for the whole class; every test reuses its preferences and
	 * graphics.
	 */
	static Application app;

	/** The host: records what the game tells it and answers with the figures set here. */
	static class Host implements MyEvent {
		/**
		 * Every code passed to notity, in order, so tests can check what the game asked of its
		 * host.
		 */
		List<String> codes = new ArrayList<String>();
		/**
		 * What getMsg answers for "times". A test changes it to act as a new day, or sets it to
		 * null to act as a failed lookup.
		 */
		String time = "2026-12-17";
		/**
		 * level keeps what the game last passed to setLevel; index and max are the figures that
		 * get hands back.
		 */
		int level, index, max;

		public void notity(Object objclass, String code) {
			codes.add(code);
		}

		public void setLevel(int level) {
			this.level = level;
		}

		public String getMsg(String str) {
			return str == "times" ? time : "a";
		}

		public int get(String key) {
			// Any other key gives 0, as the desktop host answers every key.
			return key == "index" ? index : key == "max" ? max : 0;
		}

		public void setId(String id) {
		}
	}

	Host host;
	MyGame game;

	@BeforeClass
	public static void boot() {
		// Skips setup when an application already exists in this JVM.
		if (app != null) {
			return;
		}
		// Points the home directory into the build output, so the preferences written by the
		// headless backend land there.
		System.setProperty("user.home", new File("target/home").getAbsolutePath());
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// A negative rate keeps the backend from rendering on its own, so only the test's explicit
		// render and act calls move the game.
		config.updatesPerSecond = -1;
		app = new HeadlessApplication(new ApplicationAdapter() {
		}, config);
		// A plain mock returns 0 from every call. The stubs below give shaders, programs and
		// textures handle 1, so libGDX treats them as created.
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		when(gl.glGenTexture()).thenReturn(1);
		// Writes 1 into the status buffer, the third argument, so the compile and link checks
		// below report success.
		Answer<Void> ok = inv -> {
			inv.<IntBuffer>getArgument(2).put(0, 1);
			return null;
		};
		doAnswer(ok).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(ok).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		// Must be in place before the game builds any shader, font or texture.
		Gdx.gl = Gdx.gl20 = gl;
	}

	@Before
	public void clean() {
		// Restored each time because backKeyOnEachScreen replaces Gdx.app with a spy.
		Gdx.app = app;
		Gdx.graphics = app.getGraphics();
		// A fresh Mockito spy per test, so vibrate can be verified and touch queries stubbed
		// without stubs leaking in from an earlier test.
		Gdx.input = spy(new MockInput());
		// Clearing and flushing means each test starts with no gold, level or check-in date saved.
		app.getPreferences("know").clear();
		app.getPreferences("know").flush();
		// Only max is reset here; the other static fields keep whatever the last test left in
		// them.
		Constants.max = 0;
		host = new Host();
	}

	/** Starts the game and renders the loading screen until it hands over to the menu. */
	MyGame start() {
		game = new MyGame(host);
		game.create();
		// Renders until the loading screen gives way. The cap of 10000 frames makes a stuck load
		// end in the assertion below rather than hang.
		for (int i = 0; i < 10000 && game.getScreen() == game.loadScreen; i++) {
			game.render();
		}
		assertSame(game.menuScreen, game.getScreen());
		return game;
	}

	static void fire(Actor actor, InputEvent.Type type) {
		fire(actor, type, 0);
	}

	/** The event dy below the actor's centre. */
	static void fire(Actor actor, InputEvent.Type type, float dy) {
		// In local coordinates y grows upward, so subtracting dy moves the point below the centre.
		// For example, dy 200 on an actor 100 high lands 150 below its bottom edge.
		Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2 - dy));
		InputEvent event = new InputEvent();
		event.setType(type);
		event.setStageX(p.x);
		event.setStageY(p.y);
		// The event is fired straight at the actor, so stage hit-testing is skipped and the
		// actor's own listeners get the given stage point.
		actor.fire(event);
	}

	/** A press and release on the actor, then time enough for its actions to end. */
	static void tap(Actor actor) {
		fire(actor, InputEvent.Type.touchDown);
		release(actor);
	}

	static void release(Actor actor) {
		Stage stage = actor.getStage();
		fire(actor, InputEvent.Type.touchUp);
		// Forty steps of half a second give 20 seconds of scene time, so any actions started by
		// the tap have finished before the test looks.
		for (int i = 0; i < 40; i++) {
			stage.act(0.5f);
		}
	}

	/** Opens a level as the level map does, which also builds the bar's style. */
	void play(int level) {
		game.setScreen(game.levelScreen);
		// Level.init reads bank line Constants.level - 1, so levels count from 1.
		Constants.level = level;
		game.setScreen(game.gameScreen);
	}

	/** Taps the first choice tile that shows the character. */
	void choose(char c) {
		GameScreen s = game.gameScreen;
		// wl[i] shows tile i's character and whiteGroup[i] is the actor that takes its touch.
		for (int i = 0; i < 18; i++) {
			// Only the first matching tile is tapped, so a repeated character in an answer picks
			// that same tile each time.
			if (s.wl[i].getText().charAt(0) == c) {
				tap(s.whiteGroup[i]);
				return;
			}
		}
		throw new AssertionError("no tile " + c);
	}

	char wrongTile() {
		GameScreen s = game.gameScreen;
		for (int i = 0; i < 18; i++) {
			char c = s.wl[i].getText().charAt(0);
			// A tile is wrong when its character appears nowhere in the answer.
			if (s.asStr.indexOf(c) < 0) {
				return c;
			}
		}
		throw new AssertionError();
	}

	void solve() {
		for (char c : game.gameScreen.asStr.toCharArray()) {
			choose(c);
		}
	}

	int gold() {
		return game.pf.getInteger("gold");
	}

	@Test
	public void loadsThenShowsMenuAndGrantsFirstGoldOnce() {
		game = new MyGame(host);
		game.create();
		// One frame is enough to show the loading text before loading finishes.
		game.render();
		assertEquals("资源加载中.", game.loadScreen.label.getText().toString());
		// A first start on empty preferences grants 1000 gold and sends init to the host.
		start();
		assertEquals(1000, gold());
		assertTrue(host.codes.contains("init"));

		// With gold already saved, a new start keeps it: 5 stays 5, so the 1000 is not granted
		// again.
		game.pf.putInteger("gold", 5);
		game.pf.flush();
		start();
		assertEquals(5, gold());
	}

	@Test
	public void startButtonOpensLevelMap() {
		start();
		tap(game.menuScreen.startImg);
		assertSame(game.levelScreen, game.getScreen());
	}

	@Test
	public void togglesShowOverlayWhileOff() {
		start();
		MenuScreen m = game.menuScreen;
		// Each tap on the sound toggle flips Constants.soundFlag, and its overlay image shows
		// exactly while the flag is off. The vibrate toggle below works the same way.
		tap(m.sg);
		assertFalse(Constants.soundFlag);
		assertTrue(m.snImg.isVisible());
		tap(m.sg);
		assertTrue(Constants.soundFlag);
		assertFalse(m.snImg.isVisible());
		tap(m.vg);
		assertFalse(Constants.vibrateFlag);
		assertTrue(m.vnImg.isVisible());
		tap(m.vg);
		assertTrue(Constants.vibrateFlag);
		assertFalse(m.vnImg.isVisible());
	}

	@Test
	public void checkInOncePerDateAndNeedsDate() {
		start();
		MenuScreen m = game.menuScreen;
		// A first check-in gains between 50 and 300 gold, shows a message naming the amount, and
		// saves the host's date under time.
		tap(m.comeImg);
		int gained = gold() - 1000;
		assertTrue(gained >= 50 && gained <= 300);
		assertEquals("恭喜您签到成功，获得" + gained + "个金币！", m.label.getText().toString());
		assertEquals("2026-12-17", game.pf.getString("time"));

		// The same date again adds no gold and shows the already-checked-in message.
		tap(m.comeImg);
		assertEquals(1000 + gained, gold());
		assertEquals("您今日已签到，请次日进行操作！", m.label.getText().toString());

		// With no date from the host, the check-in shows the network message instead.
		host.time = null;
		tap(m.comeImg);
		assertEquals("网络异常，请检查当前网络状态！", m.label.getText().toString());

		// A new date allows another check-in, worth at least 50.
		host.time = "2026-12-18";
		tap(m.comeImg);
		assertTrue(gold() >= 1000 + gained + 50);
	}

	@Test
	public void backKeyOnEachScreen() {
		start();
		// A spy with exit stubbed lets the dialog's OK button run without closing the shared
		// headless app.
		Application exiting = spy(app);
		doNothing().when(exiting).exit();
		Gdx.app = exiting;

		// On the menu, Back opens the exit dialog on the menu's stage and reports the key as
		// handled.
		assertTrue(game.menuScreen.imp.keyDown(Keys.BACK));
		assertSame(game.menuScreen.stage, game.exit.dialog.getStage());
		tap(game.exit.cancelImg);
		assertNull(game.exit.dialog.getStage());
		game.menuScreen.imp.keyDown(Keys.ESCAPE);
		tap(game.exit.okImg);
		verify(exiting).exit();
		// Keys other than Back and Escape return false, leaving them to later processors.
		assertFalse(game.menuScreen.imp.keyDown(Keys.A));

		// Elsewhere Back steps one screen: the map goes to the menu, and the game and win screens
		// go to the map.
		game.setScreen(game.levelScreen);
		game.levelScreen.imp.keyDown(Keys.BACK);
		assertSame(game.menuScreen, game.getScreen());

		play(1);
		game.gameScreen.imp.keyDown(Keys.BACK);
		assertSame(game.levelScreen, game.getScreen());

		play(1);
		solve();
		assertSame(game.winScreen, game.getScreen());
		game.winScreen.imp.keyDown(Keys.ESCAPE);
		assertSame(game.levelScreen, game.getScreen());
	}

	@Test
	public void levelMapOpensLevelsUpToHighest() {
		start();
		// With level 3 reached and 1000 gold, the map shows 3/600 and the gold. It centres the
		// marker on label[2], which is level 3 because labels count from 0, and reports 3 with
		// update to the host.
		game.pf.putInteger("level", 3);
		game.pf.flush();
		game.setScreen(game.levelScreen);
		LevelScreen s = game.levelScreen;
		assertEquals("3/600", s.levelLabel.getText().toString());
		assertEquals("1000", s.goldLabel.getText().toString());
		assertEquals(s.label[2].getX(Align.center), s.rcGroup.getX(Align.center), 0.01f);
		assertEquals(3, host.level);
		assertTrue(host.codes.contains("update"));

		// label[3] is level 4, beyond the highest reached, so tapping it does nothing.
		tap(s.label[3]);
		assertSame(s, game.getScreen());

		// A drag that begins on the marker or an open level and ends off it opens nothing.
		fire(s.rcGroup, InputEvent.Type.touchDown);
		fire(s.rcGroup, InputEvent.Type.touchUp, 200);
		assertSame(s, game.getScreen());
		fire(s.label[2], InputEvent.Type.touchDown);
		fire(s.label[2], InputEvent.Type.touchUp, 200);
		// Four half-second steps let any action from the aborted presses finish before checking
		// that no screen change followed.
		for (int i = 0; i < 4; i++) {
			s.stage2.act(0.5f);
		}
		assertSame(s, game.getScreen());
		// A real tap on level 3 opens it and sets Constants.level to 3.
		tap(s.label[2]);
		assertSame(game.gameScreen, game.getScreen());
		assertEquals(3, Constants.level);
	}

	@Test
	public void levelMapScrollsByDragAndGoesBack() {
		start();
		game.setScreen(game.levelScreen);
		LevelScreen s = game.levelScreen;
		float y = s.stage2.getCamera().position.y;
		// Stubbing Gdx.input mimics a drag: a fresh touch at screen y 100, then the finger held at
		// 280 for two frames.
		when(Gdx.input.justTouched()).thenReturn(true);
		when(Gdx.input.getY(0)).thenReturn(100);
		game.render();
		when(Gdx.input.justTouched()).thenReturn(false);
		when(Gdx.input.isTouched(0)).thenReturn(true);
		when(Gdx.input.getY(0)).thenReturn(280);
		game.render();
		game.render();
		// The 180-pixel drag moves the camera up by exactly 10 units over these frames.
		assertEquals(y + 10, s.stage2.getCamera().position.y, 0.01f);

		tap(s.lastImg);
		assertSame(game.menuScreen, game.getScreen());

		// The bar takes a touch first, so its arrow goes back with an open level scrolled under it.
		Gdx.input = spy(new MockInput());
		// Graphics reports a 480 by 800 window, the desktop size, so the raw screen point (70, 35)
		// maps onto the bar's back arrow near the top left.
		Gdx.graphics = spy(app.getGraphics());
		when(Gdx.graphics.getWidth()).thenReturn(480);
		when(Gdx.graphics.getHeight()).thenReturn(800);
		game.pf.putInteger("level", 600);
		game.setScreen(game.levelScreen);
		s.currentY = 535;
		game.render();
		// Here events go through the screen's input processor in screen coordinates, with y
		// measured down from the top, rather than being fired at an actor.
		s.imp.touchDown(70, 35, 0, Buttons.LEFT);
		s.imp.touchUp(70, 35, 0, Buttons.LEFT);
		// Both stages act, so an action queued by either the bar or the map has run before the
		// check.
		for (int i = 0; i < 4; i++) {
			s.stage.act(0.5f);
			s.stage2.act(0.5f);
		}
		assertSame(game.menuScreen, game.getScreen());
	}

	@Test
	public void wrongAnswerShakesVibratesAndClearsRightOneWins() {
		start();
		play(1);
		GameScreen s = game.gameScreen;
		// Level 1 comes from the first bank line: its answer, its question on the blackboard label
		// and its 18 choice characters.
		assertEquals("北京", s.asStr);
		assertEquals("中国的首都是哪座城市？", game.myLevel.label.getText().toString());
		assertEquals(18, s.ls.length());

		// Pressing a tile starts the particle effect. Releasing it puts the tile's character into
		// the first slot and leaves the effect with no emitters.
		fire(s.whiteGroup[0], InputEvent.Type.touchDown);
		assertTrue(s.effect.getEmitters().size > 0);
		release(s.whiteGroup[0]);
		assertTrue(s.bl[0].isVisible());
		assertEquals(0, s.effect.getEmitters().size);

		// Tile 0 plus a wrong character fills the two-character answer wrongly. The device
		// vibrates for 500 ms, the typed string empties and both slots hide.
		choose(wrongTile());
		verify(Gdx.input).vibrate(500);
		assertEquals("", s.str);
		assertFalse(s.bl[0].isVisible() || s.bl[1].isVisible());
		assertSame(s, game.getScreen());

		// With vibration off, a second wrong answer adds no call, so verify still finds exactly
		// one vibrate(500).
		Constants.vibrateFlag = false;
		choose('北');
		choose(wrongTile());
		verify(Gdx.input).vibrate(500);

		solve();
		assertSame(game.winScreen, game.getScreen());
		// The last level's stage and fonts are released when the next one is shown.
		Stage shown = s.stage;
		// Texture handles are taken before the replay. Once play(1) shows the screen again,
		// disposed textures report handle 0 and the old stage holds no actors.
		Texture font = s.levelLabel.getStyle().font.getRegion().getTexture();
		Texture question = game.myLevel.label.getStyle().font.getRegion().getTexture();
		play(1);
		assertEquals(0, shown.getActors().size);
		assertEquals(0, font.getTextureObjectHandle());
		assertEquals(0, question.getTextureObjectHandle());
		tap(game.gameScreen.lastImg);
		assertSame(game.levelScreen, game.getScreen());
	}

	@Test
	public void hintCostsByScheduleAndNeedsGold() {
		start();
		// Level 18's answer takes four hints, costing 100, 200, 200 and 100 from 1000 gold. Hint i
		// fills slot i with the answer's i-th character.
		play(18);
		GameScreen s = game.gameScreen;
		int[] costs = {100, 200, 200, 100};
		int gold = 1000;
		for (int i = 0; i < 3; i++) {
			assertEquals(Integer.toString(costs[i]), s.tellLabel.getText().toString());
			tap(s.lightImg);
			gold -= costs[i];
			assertEquals(gold, gold());
			assertEquals(s.asStr.substring(i, i + 1), s.bl[i].getText().toString());
		}
		// The fourth hint completes the answer, so 500 - 100 + 20 = 420 gold remains and the win
		// screen opens.
		tap(s.lightImg);
		assertEquals(gold - 100 + 20, gold());
		assertSame(game.winScreen, game.getScreen());

		// A hint that completes a wrong answer leaves the next hint at the first cost and slot.
		play(1);
		choose(wrongTile());
		// By the figures below, this hint costs 200 and completes a wrong answer, which clears.
		// The cost shown then drops back to 100.
		tap(s.lightImg);
		assertEquals("100", s.tellLabel.getText().toString());
		tap(s.lightImg);
		// 420 - 200 - 100 = 120 gold after both hints, and the second hint puts the answer's first
		// character in slot 0.
		assertEquals(gold - 100 + 20 - 200 - 100, gold());
		assertTrue(s.bl[0].isVisible());
		assertEquals("北", s.bl[0].getText().toString());

		// A hint while a wrong answer shakes is refused, as a tile is, and the answer stays right.
		play(1);
		choose(wrongTile());
		// ls lists the 18 choice characters in tile order, so its index picks the tile to press.
		int wrong = s.ls.indexOf(wrongTile());
		fire(s.whiteGroup[wrong], InputEvent.Type.touchDown);
		// A press and release without tap's long act completes the wrong answer. Only one second
		// of scene time then passes, so the shake is still running when the hint is tapped.
		fire(s.whiteGroup[wrong], InputEvent.Type.touchUp);
		s.stage.act(0.5f);
		s.stage.act(0.5f);
		int left = gold();
		tap(s.lightImg);
		assertEquals(left, gold());
		// After tap's 20 seconds let the shake end, solving still wins, so the refused hint
		// changed nothing.
		solve();
		assertSame(game.winScreen, game.getScreen());

		play(2);
		// Level 2's first hint costs 300. Reopened with 299 gold, the hint is refused: gold stays
		// 299 and no slot fills.
		assertEquals("300", game.gameScreen.tellLabel.getText().toString());
		game.pf.putInteger("gold", 299);
		game.pf.flush();
		play(2);
		tap(game.gameScreen.lightImg);
		assertEquals(299, gold());
		assertFalse(game.gameScreen.bl[0].isVisible());
	}

	@Test
	public void winShowsAwardRankAndTitleAndItsButtonsWork() {
		start();
		// The host reports 30 players below and 120 in all, so the win screen shows 30 / 120 =
		// 25%.
		host.index = 30;
		host.max = 120;
		play(1);
		solve();
		WinScreen w = game.winScreen;
		// A first win of level 1 adds the 20-gold award to 1000 and raises the highest level to 2,
		// which is also passed to the host.
		assertEquals(1020, gold());
		assertEquals(2, game.pf.getInteger("level"));
		assertEquals("答案:北京", w.asLabel.getText().toString());
		assertEquals("奖励金币: 20", w.awardLabel.getText().toString());
		assertEquals("您已经超过了25%的玩家", w.topLabel.getText().toString());
		assertEquals("恭喜获得-知道小学生-称号", w.overStr);
		assertEquals("荣誉称号：知道小学生", w.chenStr);
		assertEquals("1/600", w.levelLabel.getText().toString());
		assertEquals(2, host.level);

		// Gdx.net is mocked so the rating button's openURI call can be verified.
		Gdx.net = mock(Net.class);
		tap(w.zanImg);
		verify(Gdx.net).openURI("market://details?id=com.valbetix.know.android");
		tap(w.fkImg);
		tap(w.shareImg);
		assertTrue(host.codes.containsAll(List.of("fankui", "share")));

		tap(w.nextImg);
		assertSame(game.gameScreen, game.getScreen());
		assertEquals(2, Constants.level);

		// The last win's stage and font are released when the next win is shown.
		Stage shown = w.stage;
		Texture font = w.asLabel.getStyle().font.getRegion().getTexture();
		play(1);
		solve();
		assertEquals(0, shown.getActors().size);
		assertEquals(0, font.getTextureObjectHandle());
		// Winning level 1 again, now below the highest level, pays no award and leaves gold at
		// 1020.
		assertEquals("奖励金币: 0", w.awardLabel.getText().toString());
		assertEquals(1020, gold());
		// The win screen's back arrow replays the level just won.
		tap(w.lastImg);
		assertSame(game.gameScreen, game.getScreen());
		assertEquals(1, Constants.level);
	}

	@Test
	public void highestLevelStopsAt600AndTitlesFollowTiers() {
		start();
		play(1);
		game.pf.putInteger("level", 20);
		Constants.level = 20;
		// Showing the win screen directly for level 20 gives the next title tier after level 1's.
		game.setScreen(game.winScreen);
		assertEquals("恭喜获得-知道初中生-称号", game.winScreen.overStr);
		assertEquals("荣誉称号：知道初中生", game.winScreen.chenStr);

		// Winning level 599 raises the highest level to 600 and no further, with the finishing
		// message.
		game.pf.putInteger("level", 599);
		Constants.level = 599;
		game.setScreen(game.winScreen);
		assertEquals(600, game.pf.getInteger("level"));
		assertEquals("恭喜您晋级知道超级达人并完成游戏", game.winScreen.overStr);
	}

	@Test
	public void lastLevelOpensFromMapAndWinsWithNoNextLevel() {
		start();
		game.pf.putInteger("level", 600);
		game.pf.flush();
		game.setScreen(game.levelScreen);
		// label[599] is level 600. Winning it keeps the highest at 600, and Next stays on the win
		// screen.
		tap(game.levelScreen.label[599]);
		assertSame(game.gameScreen, game.getScreen());
		assertEquals(600, Constants.level);
		solve();
		WinScreen w = game.winScreen;
		assertSame(w, game.getScreen());
		assertEquals("600/600", w.levelLabel.getText().toString());
		assertEquals(600, game.pf.getInteger("level"));
		assertEquals("荣誉称号：知道超级达人", w.chenStr);
		tap(w.nextImg);
		assertSame(w, game.getScreen());
	}

	/** Every line of the bank, read as Level reads it, holds what Level and GameScreen need. */
	@Test
	public void bankHasAPlayableQuestionForEachLevel() {
		// split drops trailing empty strings, so a final newline adds no line, and trim below
		// removes a carriage return, matching what Level does.
		String[] lines = Gdx.files.internal("data/level.txt").readString("UTF-8").split("\n");
		assertEquals(600, lines.length);
		for (int i = 0; i < lines.length; i++) {
			String[] entry = lines[i].trim().split("\\|");
			String at = "level " + (i + 1);
			// Exactly three fields per line. Level reads only the first three, but a fourth fails
			// here.
			assertEquals(at, 3, entry.length);
			assertFalse(at, entry[0].isEmpty());
			// Answers of 1 to 5 characters, 18 choices, and every answer character among the
			// choices, so choose and solve always find a tile.
			assertTrue(at, entry[1].length() >= 1 && entry[1].length() <= 5);
			assertEquals(at, 18, entry[2].length());
			for (char c : entry[1].toCharArray()) {
				assertTrue(at + " lacks " + c, entry[2].indexOf(c) >= 0);
			}
		}
	}
}
