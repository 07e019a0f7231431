// Stand-in for a splash library's animation techniques: the two that the splash screen names.
package com.a.a.a;

public enum b_2 {
    /** Fades in while dropping into place. */
    FadeInDown,
    /** Drops in and bounces. */
    BounceInDown
}
