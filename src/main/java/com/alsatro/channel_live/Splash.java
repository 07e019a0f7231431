/*
 * Splash screen built on the base class it extends. a() fills the given config with colors, a
 * drawable, timings, two animation techniques, an Arabic caption and a font asset, and k()
 * schedules the move to channelsActivity.
 */
package com.alsatro.channel_live;

import android.content.Intent;
import android.os.Handler;

import com.daimajia.androidanimations.library.Techniques;

public class Splash extends com.d.a.a.a.a {

    @Override
    public void a(com.d.a.a.b.a config) {
        config.b(R.color.blue);
        config.c(2000);
        config.g(3);
        config.h(2);
        config.d(R.drawable.splash);
        config.e(2000);
        config.a(Techniques.FadeInDown);
        config.a("البث المباشر للقنوات الجزيرة");
        config.a(R.color.white);
        config.a(20.0f);
        config.f(1000);
        config.b(Techniques.BounceInDown);
        config.b("fonts/cocon_light.ttf");
    }

    @Override
    public void k() {
        Handler handler = new Handler();
        // After 1000 ms, finishes this screen and then starts channelsActivity with code 1, so
        // going back does not return to the splash.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Splash.this, channelsActivity.class);
                intent.putExtra("code", 1);
                Splash.this.finish();
                Splash.this.startActivity(intent);
            }
        }, 1000L);
    }
}
