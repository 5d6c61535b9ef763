/*
 * Builds a full-screen quit confirmation window and lets callers put it on a stage. init() must
 * run once, after the Assets queue has finished loading, and before show(); show() adds the
 * prepared window and slides its content down from above the screen. Cancel plays the click sound
 * and removes the window, while OK plays it and ends the application, each after a short scale
 * animation. init() also rebuilds the game's shared generated font, game.ttfFont.
 */
package com.valbetix.know;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.TreeSet;

public class ExitDialog {
Texture bgTex;
 Image bgImg;
  Image cancelImg;
 Image okImg;
 Texture cancelTex,okTex;
TextureRegionDrawable regionDrawable;
Group group;
Texture regionTex;
 MyGame game;
Window dialog;
Window.WindowStyle style;
public ExitDialog(MyGame g){
	game=g;
}
public void init(){
	// AssetManager.get throws if the texture is not yet loaded, so this needs Assets.load() and
	// loading to have completed first.
	bgTex=game.assets.get("images/dialogbg.png");
	bgTex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	bgImg=new Image(bgTex);
	bgImg.setPosition(240, 400, Align.center);
	cancelTex=game.assets.get("images/cancel.png");
	cancelTex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	okTex=game.assets.get("images/ok.png");
	okTex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	cancelImg=new Image(cancelTex);
	// Centring the origin makes the press scale grow the button from its middle rather than from
	// its lower-left corner.
	cancelImg.setOrigin(cancelImg.getWidth()/2, cancelImg.getHeight()/2);
	cancelImg.setPosition(170, 340, Align.center);
	okImg=new Image(okTex);
	okImg.setOrigin(okImg.getWidth()/2, okImg.getHeight()/2);
	okImg.setPosition(310, 340, Align.center);

	group=new Group();
	group.setSize(Constants.W, Constants.H);
	group.addActor(bgImg);
	group.addActor(cancelImg);
	group.addActor(okImg);
	String str="0123456789//";
	// collect the distinct characters, sorted, for the generated font
	TreeSet<String> treeSet = new TreeSet<String>();
	for (int i = 0; i < str.length(); i++) {
		treeSet.add(str.substring(i, i+1) );
	}
	// The duplicate slash collapses and the set orders by character code, so newStr ends up as
	// "/0123456789".
	String newStr="";
	for (String string : treeSet) {
		newStr+=string;
	}
	// Replaces the font shared through game.ttfFont, so after this that font covers only these
	// digits and the slash.
	game.fontPar.characters=newStr;
	game.fontData=game.fontLoad.generateData(game.fontPar);
	game.ttfFont=new BitmapFont(game.fontData,game.fontData.regions,false);
	regionTex=game.assets.get("images/dlbg.png");
	regionTex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	regionDrawable=  new TextureRegionDrawable(new TextureRegion(regionTex));

	style=new Window.WindowStyle(game.ttfFont, Color.WHITE, regionDrawable);
	// An empty title, so the window's look comes only from the dlbg.png background in the style.
	dialog=new Window("", style);
	dialog.setSize(Constants.W, Constants.H);
	
	dialog.addActor(group);
	//cancel btn
	cancelImg.addListener(new ClickListener(){

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Returning super's result keeps the ClickListener tracking the press, which is needed
			// for touchUp to be delivered.
			cancelImg.addAction(Actions.scaleTo(1.1f, 1.1f,0.2f));
			return super.touchDown(event, x, y, pointer, button);
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
			game.play();
			// The window is removed only after the shrink back to normal size ends, so the release
			// animation stays visible.
			cancelImg.addAction(Actions.sequence(Actions.scaleTo(1.0f, 1.0f,0.2f),Actions.run(new Runnable() {
				
				@Override
				public void run() {
					dialog.remove();
				}
			})));
			super.touchUp(event, x, y, pointer, button);
		}
		
	});
	//ok btn
	okImg.addListener(new ClickListener(){

						@Override
						public boolean touchDown(InputEvent event, float x, float y,
																				int pointer, int button) {
							okImg.addAction(Actions.scaleTo(1.1f, 1.1f,0.2f));
							return super.touchDown(event, x, y, pointer, button);
						}

						@Override
						public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
							game.play();
							okImg.addAction(Actions.sequence(Actions.scaleTo(1.0f, 1.0f,0.2f),Actions.run(new Runnable() {

								@Override
								public void run() {
                        // Exit runs inside the sequence, after the 0.2 second shrink has finished.
                        Gdx.app.exit();
								}
							})));
							super.touchUp(event, x, y, pointer, button);
						}

					});
	
}
public void show(Stage ui){
	ui.addActor(dialog);
	// The first moveTo has no duration, so it puts the group off the top edge at once; the second
	// slides it down to 0 over 0.25 seconds.
	group.addAction(Actions.sequence(Actions.moveTo(0, Constants.H),Actions.moveTo(0, 0,0.25f)));
	// Hands this dialog and the string "adshow" to game.me each time the dialog is shown.
	game.me.notity(this, "adshow");
  }
}
