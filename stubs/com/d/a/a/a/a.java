// Stand-in for a splash library's splash activity: shows the logo and title on the background
// colour, reveals the background, brings in the logo and then the title with the animation library's
// techniques, and calls k() at the end.
package com.d.a.a.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;

public abstract class a extends AppCompatActivity {

    /** Fills the settings. */
    public abstract void a(com.d.a.a.b.a config);

    /** Called once the last animation has ended. */
    public abstract void k();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        com.d.a.a.b.a config = new com.d.a.a.b.a();
        a(config);
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        View background = new View(this);
        background.setBackgroundColor(getResources().getColor(config.backgroundColor));
        background.setPivotX((config.revealX - 1) * metrics.widthPixels / 2f);
        background.setPivotY((config.revealY - 1) * metrics.heightPixels / 2f);

        ImageView logo = new ImageView(this);
        logo.setImageResource(config.logo);
        TextView title = new TextView(this);
        title.setText(config.title);
        title.setTextColor(getResources().getColor(config.titleColor));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.titleSize);
        title.setTypeface(Typeface.createFromAsset(getAssets(), config.font));
        title.setGravity(Gravity.CENTER);

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.addView(logo);
        content.addView(title);
        FrameLayout root = new FrameLayout(this);
        root.addView(background);
        root.addView(content);
        setContentView(root);

        AnimatorSet reveal = new AnimatorSet();
        reveal.playTogether(ObjectAnimator.ofFloat(background, View.SCALE_X, 0f, 1f),
                ObjectAnimator.ofFloat(background, View.SCALE_Y, 0f, 1f));
        reveal.setDuration(config.revealMs);
        AnimatorSet all = new AnimatorSet();
        all.playSequentially(reveal,
                comeIn(logo, config.logoTechnique, config.logoMs),
                comeIn(title, config.titleTechnique, config.titleMs));
        all.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                k();
            }
        });
        logo.setAlpha(0f);
        title.setAlpha(0f);
        all.start();
    }

    /** The library's own animation for this technique, run for the given time. */
    private static Animator comeIn(View view, Techniques technique, int ms) {
        AnimatorSet set = technique.getAnimator().setTarget(view).getAnimatorAgent();
        set.setDuration(ms);
        return set;
    }
}
