/*
 * Hosts the libGDX game inside an Android activity and links its MyEvent callbacks to ads,
 * feedback, sharing, analytics and a Bmob leaderboard of Person records. The game sends string
 * codes through notity to start actions, reports its level with setLevel, and reads results back
 * through get and getMsg. Network work runs asynchronously, and listener callbacks write their
 * results into fields such as index, max, times and id. The getters return those fields rather
 * than waiting for the call they just started. The "init" code must arrive before any leaderboard
 * call, because it sets up Bmob, the preferences and the record ID.
 */
package com.valbetix.know.android;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.CountListener;
import cn.bmob.v3.listener.GetServerTimeListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.valbetix.know.MyEvent;
import com.valbetix.know.MyGame;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.fb.FeedbackAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.youmi.android.AdManager;
import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;
import net.youmi.android.onlineconfig.OnlineConfigCallBack;
import net.youmi.android.spot.SpotManager;

public class AndroidLauncher extends AndroidApplication {

    View gameView;
    Person person;
    /**
     * Level reported by the game; it is the score sent by update, the threshold in getIndex and
     * the number put in the share text.
     */
    int maxLevel;      //最大的数值
    int index, max;   //排名位置，最大人数
    /**
     * Object ID of this device's Person record, read from preferences in init or filled in once
     * set's save succeeds.
     */
    String id = null;  //服务器上的记录ID
    /**
     * myValue starts as "off" and is replaced only if the online config for mykey arrives; it
     * decides which ad codes may show an interstitial.
     */
    String mykey = "ad";
    String myValue = "off";
    SharedPreferences sp;//本地缓存
    String times;  //服务器日期


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

///////有米广告初始化
        AdManager.getInstance(this).init("YOUR_YOUMI_APP_ID", "YOUR_YOUMI_APP_SECRET", false);
        //获取在线参数
        AdManager.getInstance(this).asyncGetOnlineConfig(mykey, new OnlineConfigCallBack() {

            @Override
            public void onGetOnlineConfigSuccessful(String key, String value) {
                myValue = value;
            }

            @Override
            public void onGetOnlineConfigFailed(String key) {
            }

        });

//////gdx主程序
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // Bridge the game calls into; each method either starts platform work or reads a field
        // filled by an earlier callback.
        gameView = initializeForView(new MyGame(new MyEvent() {
            @Override
            public void notity(Object o, String codeString) {
                if (codeString == "share")
                    AndroidLauncher.this.share();
                if (codeString == "init")
                    AndroidLauncher.this.init();
                if (codeString == "update")
                    AndroidLauncher.this.update();
                // "show" needs the config value "adon" and "adshow" needs "on"; with the default
                // "off", or after a failed config fetch, neither shows an ad.
                if (codeString == "show" && myValue.equals("adon"))
                    AndroidLauncher.this.show();
                if (codeString == "adshow" && myValue.equals("on"))
                    AndroidLauncher.this.show();
                if (codeString == "fankui")
                    AndroidLauncher.this.fankui();
            }

            @Override
            public void setLevel(int level) {
                AndroidLauncher.this.maxLevel = level;
            }

            @Override
            public int get(String codeString) {
                int result = 0;
                // The count query is asynchronous, so this returns the value stored by the last
                // finished callback, which is 0 before any has arrived; the game has to ask again
                // to see newer data.
                if (codeString == "index") {
                    AndroidLauncher.this.getIndex();
                    result = AndroidLauncher.this.index;
                } else if (codeString == "max") {
                    AndroidLauncher.this.getMax();
                    result = AndroidLauncher.this.max;
                }
                return result;
            }

            @Override
            public void setId(String id) {
                // Only the first ID is kept; later calls are ignored once one is known.
                if (AndroidLauncher.this.id == null)
                    AndroidLauncher.this.id = id;
            }

            @Override
            public String getMsg(String str) {
                String m = "a";
                // Returns the date from the last finished fetch, which is null before the first
                // success or after a failure; any other key returns "a".
                if (str == "times") {
                    AndroidLauncher.this.getTime();
                    m = times;
                }
                return m;
            }

        }), config);

////////gdx主程序启动
        setContentView(R.layout.main);
        // The game view and the banner are placed in two separate containers of the main layout.
        RelativeLayout grl = findViewById(R.id.game);
        grl.addView(gameView);
///////banner启动
        RelativeLayout brl = findViewById(R.id.banner);
        AdView adView = new AdView(this, AdSize.FIT_SCREEN);
        brl.addView(adView);

//////友盟统计/////////////////////
        UMGameAgent.setDebugMode(true);
        UMGameAgent.init(this);

    }

    /////反馈
    public void fankui() {
        FeedbackAgent agent = new FeedbackAgent(AndroidLauncher.this);
        agent.startFeedbackActivity();
    }

    ////初始化
    public void init() {
        // 预加载插播广告
        SpotManager.getInstance(this).loadSpotAds();
        //设置插播广告方向
        SpotManager.getInstance(this).setSpotOrientation(0);
        Bmob.initialize(AndroidLauncher.this, "YOUR_BMOB_APP_ID");
        // sp has to be assigned before set() runs, because set's success handler writes the new ID
        // through it.
        sp = getSharedPreferences("know", MODE_PRIVATE);
        id = sp.getString("id", null);
        if (id == null)
            set();
    }

    ///////////本地广告
    public void show() {
        // 展示插播广告
        SpotManager.getInstance(AndroidLauncher.this).showSpotAds(AndroidLauncher.this);
    }

    ///初始化，写入ID
    public void set() {
        // New record named after the device model with score 0; its server-assigned object ID
        // becomes this device's key.
        person = new Person();
        person.setName(Build.MODEL);
        person.setScore(0);
        person.save(AndroidLauncher.this, new SaveListener() {
            @Override
            public void onSuccess() {
                //保存到本地，下次直接读取
                AndroidLauncher.this.id = person.getObjectId();
                sp.edit().putString("id", AndroidLauncher.this.id).commit();

            }

            @Override
            public void onFailure(int code, String msg) {
                //如果网络失败，调用函数，直到网络成功为止
                AndroidLauncher.this.set();
            }

        });

    }

    ///获取最大人数
    public void getMax() {
        BmobQuery<Person> query = new BmobQuery<Person>();
        query.setCachePolicy(BmobQuery.CachePolicy.CACHE_THEN_NETWORK);
        query.count(AndroidLauncher.this, Person.class, new CountListener() {

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onSuccess(int count) {
                AndroidLauncher.this.max = count;
            }
        });

    }

    ////获取排名
    public void getIndex() {
        BmobQuery<Person> query = new BmobQuery<Person>();
//按照score的排序
        query.order("score");
        // Counts players whose score is strictly below maxLevel; with scores 3, 5 and 8 and
        // maxLevel 6 the count is 2, and the ordering does not change the count.
        query.addWhereLessThan("score", maxLevel);
        //缓存
        query.setCachePolicy(BmobQuery.CachePolicy.CACHE_THEN_NETWORK);
//统计分数低于当前关卡的人数
        query.count(AndroidLauncher.this, Person.class, new CountListener() {

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onSuccess(int count) {
                AndroidLauncher.this.index = count;
            }
        });
    }

    //更新分数
    public void update() {
        Person record = new Person();
        record.setScore(maxLevel);
        // While the record is unsaved and id is null nothing is sent; the next update after the ID
        // is known sends the current maxLevel.
        if (id != null) {
            record.update(AndroidLauncher.this, id, new UpdateListener() {

                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(int code, String msg) {
                }
            });
        }
    }

    //获取服务器日期
    public void getTime() {
        Bmob.getServerTime(AndroidLauncher.this, new GetServerTimeListener() {
            @Override
            public void onFailure(int code, String msg) {
                AndroidLauncher.this.times = null;

            }

            @Override
            public void onSuccess(long time) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                // Server time is in seconds, so it is scaled to milliseconds; 86400 becomes
                // 86400000 ms, which formats as 1970-01-02 in a UTC time zone, since the formatter
                // uses the device's zone.
                times = formatter.format(new Date(time * 1000L));
            }
        });
    }

    //分享
    public void share() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
//设置分享列表的标题，并且每次都显示分享列表
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        // The message embeds the current maxLevel, e.g. 12 gives "答对了12道题".
        shareIntent.putExtra(Intent.EXTRA_TEXT, "我在《天才知道》游戏中答对了" + maxLevel + "道题，来比比吧，下载地址：http://download.example");
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(shareIntent, AndroidLauncher.this.getTitle()));
    }


    /**
     * The ad manager's screen receiver is unregistered before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        //关闭插播广告
        SpotManager.getInstance(this).unregisterSceenReceiver();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // Dismisses any interstitial still on screen when the activity leaves the foreground.
        SpotManager.getInstance(this).disMiss(false);
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics resume and pause calls are paired so that session time is tracked per
        // foreground visit.
        UMGameAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMGameAgent.onPause(this);
    }


}
