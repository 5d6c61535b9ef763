/*
 * Loads the level-map background, road and cil textures with linear filtering, then adds two
 * images of each to the given stage in back-to-front order. The second road and cil copies sit
 * above the first ones, extending the map upward.
 */
package com.valbetix.know;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class LevelBg {
	
	MyGame game;
	Texture bgTex,rdTex,cilTex;
	Image bgImg1,bgImg2,rdImg1,rdImg2,cilImg1,cilImg2;
	
	
	public LevelBg(MyGame g) {
		game = g;
		
	}
	
	public void init(Stage s){
		bgTex = game.assets.get("images/levelbg.png");
		bgTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		rdTex = game.assets.get("images/road.png");
		rdTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		cilTex = game.assets.get("images/cil.png");
		cilTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		// Both background images keep the texture's own size and sit at the origin.
		bgImg1 = new Image(bgTex);
		bgImg2 = new Image(bgTex);
		
		rdImg1 = new Image(rdTex);
		rdImg2 = new Image(rdTex);
		rdImg1.setSize(455f, 965f);
		rdImg2.setSize(455f, 965f);
		rdImg1.setPosition(12.5f, 177.5f);
		// The second road starts at 965 + 177.5 - 5 = 1137.5, overlapping the top of the first by
		// 5 units.
		rdImg2.setPosition(12.5f, rdImg2.getHeight()+177.5f-5f);
		
		cilImg1 = new Image(cilTex);
		cilImg2 = new Image(cilTex);
		cilImg1.setSize(400f, 900f);
		cilImg2.setSize(400f, 900f);
		cilImg1.setPosition(40f, 150f );
		// The first cil ends at 150 + 900 = 1050, so the second starts 60 units above it.
		cilImg2.setPosition(40f, 1110f );
		
		s.addActor(bgImg1);
		s.addActor(bgImg2);
		s.addActor(rdImg1);
		s.addActor(rdImg2);
		s.addActor(cilImg1);
		s.addActor(cilImg2);
	}
	
	public void logic(){
		
	}
	
}
