/*
 * Shows a logo and an animated loading text while game.assets works through its queued loads, one
 * step per frame, then moves on to menuScreen. hide frees the stage, the logo texture and the font
 * that show created.
 */
package com.valbetix.know;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class LoadScreen implements Screen{
	MyGame game;
	Stage stage;
	Texture tex,fontTex;
	Image img;

	Label.LabelStyle style;
	Label label;
	BitmapFont font;
	int frameCount;
	public LoadScreen(MyGame game){
		this.game=game;
	}

	@Override
	public void render(float delta) {
		// The clear colour is given as 0–255 channel values divided down into the 0–1 range.
		Gdx.gl.glClearColor(0x65/255f, 0xe0/255f, 0xcb/255f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		stage.act();
		stage.draw();
		
		// Each call advances loading by one step, so reaching the menu depends on render being
		// called repeatedly.
		game.assets.update();
		// cycles the loading dots every 150 frames
		frameCount++;
		// Frame 1 shows one dot, 50 two and 100 three; at 150 the counter resets to 0, so the next
		// frame is 1 again.
		if(frameCount==50){
			label.setText("资源加载中..");
		}
		else if(frameCount==100){
			label.setText("资源加载中...");
		}
		else if(frameCount==1){
			label.setText("资源加载中.");
		}
		else if(frameCount==150){
			frameCount=0;
		}
		
		// setScreen calls hide on this screen, which disposes what show made.
		if(game.assets.getProgress()>=1){
			game.setScreen(game.menuScreen);
		}
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void show() {
		stage=new Stage(new StretchViewport(Constants.W, Constants.H));
		tex=new Texture("images/name.png");
		tex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		img=new Image(tex);
		img.setPosition(Constants.W/2,620, Align.center);
		
		font=new BitmapFont(Gdx.files.internal("font/loadfont.fnt"));
		// The font's own page, so the loading text is drawn smoothed.
		fontTex=font.getRegion().getTexture();
		fontTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		style=new Label.LabelStyle(font,Color.WHITE);
		
		label=new Label("资源加载中.",style);
		label.setPosition(Constants.W/2, 180, Align.center);
		
		stage.addActor(img);
		stage.addActor(label);
	}

	@Override
	public void hide() {
		// Shown once, at start; render hands over as its last step, so nothing here is drawn
		// again.
		stage.dispose();
		tex.dispose();
		font.dispose();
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
