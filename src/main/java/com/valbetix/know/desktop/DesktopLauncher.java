package com.valbetix.know.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.valbetix.know.MyEvent;
import com.valbetix.know.MyGame;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The start on a desktop. Its host has no ranking server or ads: the date comes from the local
 * clock, the ranks are 0 and the other codes are logged.
 */
public class DesktopLauncher {
	public static void main(String[] arg) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Know");
		config.setWindowedMode(480, 800);
		new Lwjgl3Application(new MyGame(new MyEvent() {
			int maxLevel;
			String id;

			@Override
			public void notity(Object o, String codeString) {
				Gdx.app.log("Know", codeString);
			}

			@Override
			public void setLevel(int level) {
				maxLevel = level;
			}

			@Override
			public int get(String codeString) {
				return 0;
			}

			@Override
			public void setId(String id) {
				this.id = id;
			}

			@Override
			public String getMsg(String str) {
				String m = "a";
				if (str == "times") {
					m = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
				}
				return m;
			}
		}), config);
	}
}
