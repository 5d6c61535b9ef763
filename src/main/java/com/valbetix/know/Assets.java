/*
 * Queues every image and sound the game uses into the AssetManager this class extends, textures
 * under images/ and sounds under voice/. Calling load() only enqueues the files; the AssetManager
 * must then finish loading them, through update() or finishLoading(), before any get() on these
 * paths, such as the lookups in ExitDialog.init(), can succeed.
 */
package com.valbetix.know;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;

public class Assets extends AssetManager{
	MyGame game;
	public Assets(MyGame g){
		game=g;
	}

	/**
	 * Each path must match the string later passed to get() exactly, since the AssetManager keys
	 * assets by file name.
	 */
	public void load(){
		
		load("images/menubg.png",Texture.class);
		load("images/black.png",Texture.class);
		load("images/menubar.png",Texture.class);
		load("images/name.png",Texture.class);
		load("images/next.png",Texture.class);
		load("images/sound.png",Texture.class);
		load("images/start.png",Texture.class);
		load("images/top.png",Texture.class);
		load("images/white.png",Texture.class);
		load("images/winbg.png",Texture.class);
		load("images/cancel.png",Texture.class);
		load("images/ok.png",Texture.class);
		load("images/dlbg.png",Texture.class);
		load("images/dialogbg.png",Texture.class);
		
		load("images/blackboard.png",Texture.class);
		load("images/boardbg.png",Texture.class);
		load("images/line.png",Texture.class);
		load("images/last.png",Texture.class);
		load("images/light.png",Texture.class);
		load("images/levelbar.png",Texture.class);
		load("images/levelbg.png",Texture.class);
		load("images/circle.png",Texture.class);
		
		
		load("images/redcircle.png",Texture.class);
		load("images/road.png",Texture.class);
		// Sounds are queued with Sound.class, so get() on these paths returns a Sound rather than
		// a Texture.
		load("voice/button.wav",Sound.class);
		load("images/no.png",Texture.class);
		load("images/share.png",Texture.class);
		load("images/zhen.png",Texture.class);
		load("images/fankui.png",Texture.class);
		load("images/zan.png",Texture.class);
		
		load("voice/white.wav",Sound.class);
		load("voice/win.mp3",Sound.class);
		load("images/come.png",Texture.class);
		load("images/have.png",Texture.class);
		load("images/cil.png",Texture.class);
		load("images/ping.png",Texture.class);
	}
}
