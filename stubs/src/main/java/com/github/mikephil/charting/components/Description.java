/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only what the
 * app calls, written from its callers. The chart's description; the app only turns it off, and the
 * stand-in has no description text to draw.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
