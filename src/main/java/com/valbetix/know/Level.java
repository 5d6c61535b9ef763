package com.valbetix.know;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.util.TreeSet;

/**
 * The question of Constants.level, read from the bank data/level.txt: one line a level, in order,
 * as question|answer|choices.
 */
public class Level {
	MyGame game;
	String asStr;
	String sel;
	Label label;
	// The whole bank, read once.
	String[] lines;

	public Level(MyGame game) {
		this.game = game;
		lines = Gdx.files.internal("data/level.txt").readString("UTF-8").split("\n");
	}

	public void init() {
		String[] entry = lines[Constants.level - 1].trim().split("\\|");
		asStr = entry[1];
		sel = entry[2];

		// The question gets a font of its own characters, as the screens build theirs.
		TreeSet<String> tree = new TreeSet<String>();
		for (int i = 0; i < entry[0].length(); i++) {
			tree.add(entry[0].substring(i, i + 1));
		}
		String tempStr = "";
		for (String s : tree) {
			tempStr += s;
		}
		game.fontPar.characters = tempStr;
		game.fontData = game.fontLoad.generateData(game.fontPar);
		BitmapFont font = new BitmapFont(game.fontData, game.fontData.regions, false);
		font.setOwnsTexture(true);
		// The last question's font is no longer shown.
		if (label != null) {
			label.getStyle().font.dispose();
		}

		// Wrapped inside the blackboard, which GameScreen centres at 240, 613 in 400x210.
		label = new Label(entry[0], new Label.LabelStyle(font, Color.WHITE));
		label.setWrap(true);
		label.setAlignment(Align.center);
		label.setSize(360f, 180f);
		label.setPosition(240f, 613f, Align.center);
	}
}
