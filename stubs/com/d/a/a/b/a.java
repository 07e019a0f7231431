// Stand-in for a splash library's settings: what the splash screen shows and how it animates.
package com.d.a.a.b;

import com.daimajia.androidanimations.library.Techniques;

public class a {
    public int backgroundColor;
    public int revealMs;
    public int revealX;
    public int revealY;
    public int logo;
    public int logoMs;
    public Techniques logoTechnique;
    public String title;
    public int titleColor;
    public float titleSize;
    public int titleMs;
    public Techniques titleTechnique;
    public String font;

    /** Background colour resource. */
    public void b(int colorRes) {
        backgroundColor = colorRes;
    }

    /** Reveal duration in ms. */
    public void c(int ms) {
        revealMs = ms;
    }

    /** Reveal origin across: 1 start, 2 centre, 3 end. */
    public void g(int origin) {
        revealX = origin;
    }

    /** Reveal origin down: 1 start, 2 centre, 3 end. */
    public void h(int origin) {
        revealY = origin;
    }

    /** Logo drawable. */
    public void d(int drawableRes) {
        logo = drawableRes;
    }

    /** Logo duration in ms. */
    public void e(int ms) {
        logoMs = ms;
    }

    /** Logo technique. */
    public void a(Techniques technique) {
        logoTechnique = technique;
    }

    /** Title. */
    public void a(String text) {
        title = text;
    }

    /** Title colour resource. */
    public void a(int colorRes) {
        titleColor = colorRes;
    }

    /** Title size in sp. */
    public void a(float sp) {
        titleSize = sp;
    }

    /** Title duration in ms. */
    public void f(int ms) {
        titleMs = ms;
    }

    /** Title technique. */
    public void b(Techniques technique) {
        titleTechnique = technique;
    }

    /** Font asset path. */
    public void b(String assetPath) {
        font = assetPath;
    }
}
