package com.valbetix.know;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;

/**
 * Put after each screen's stage, so it sees only what the stage leaves unhandled. Back (and
 * Escape on the desktop) opens the exit dialog on the menu and steps back one screen elsewhere.
 */
public class MyInput extends InputAdapter {
	MyGame game;

	public MyInput(MyGame game) {
		this.game = game;
	}

	@Override
	public boolean keyDown(int keycode) {
		if (keycode != Keys.BACK && keycode != Keys.ESCAPE) {
			return false;
		}
		Screen screen = game.getScreen();
		if (screen == game.menuScreen) {
			game.exit.show(game.menuScreen.stage);
		} else if (screen == game.levelScreen) {
			game.setScreen(game.menuScreen);
		} else if (screen == game.gameScreen || screen == game.winScreen) {
			game.setScreen(game.levelScreen);
		}
		return true;
	}
}
