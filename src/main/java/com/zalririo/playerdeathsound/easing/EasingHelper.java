/*
 * Fifth-power ease-in curve, so input 0.5 returns 0.03125.
 */
package com.zalririo.playerdeathsound.easing;

public class EasingHelper {

    public static float easeInQuint(float x) {
        return x * x * x * x * x;
    }

}
