/*
 * Maps a list or chart position to one resource in a fixed cycle: seven bar background drawables,
 * ten pie-chart colours or ten clustered-bar drawables. Each method takes the position modulo the
 * cycle length and picks the matching resource, so styles repeat once positions run past the
 * cycle.
 */
package com.pelribex.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.pelribex.activity.offline.R;

public final class ViewUtils {

    /**
     * 获取不同的背景, 目前有七种颜色，根据position取模，获取其颜色，以此类推
     * @param context
     * @param position
     * @return
     */
    public static final Drawable getViewColor(Context context, int position) {
        // Stays null when no case matches, which happens for a negative position because Java's %
        // keeps the sign, so -1 % 7 = -1.
        Drawable selectedColor = null;
        // Position 9 gives 9 % 7 = 2, so bar3_radius; position 7 wraps back to bar1_radius.
        switch (position % 7) {
            case 0:
                selectedColor = context.getResources().getDrawable(
                        R.drawable.bar1_radius);
                break;
            case 1:
                selectedColor = context.getResources().getDrawable(
                        R.drawable.bar2_radius);
                break;
            case 2:
                selectedColor = context.getResources().getDrawable(
                        R.drawable.bar3_radius);
                break;
            case 3:
                selectedColor = context.getResources().getDrawable(
                        R.drawable.bar4_radius);
                break;
            case 4:
                selectedColor = context.getResources().getDrawable(
                        R.drawable.bar5_radius);
                break;
            case 5:
                selectedColor = context.getResources().getDrawable(
                        R.drawable.bar6_radius);
                break;

            // Last of the seven cases; adding a drawable needs a new case and a larger modulus at
            // the switch.
            case 6:
                selectedColor = context.getResources().getDrawable(
                        R.drawable.bar7_radius);
                break;

        }
        // Callers get null here for negative positions, so setting it as a background leaves the
        // view with none.
        return selectedColor;
    }

    /**
     * 获取饼状图的颜色, 目前有十种颜色，根据position取模，获取其颜色，以此类推
     * @param context
     * @param position
     * @return
     */
    public static final int getViewColorForPie(Context context, int position) {
        // Stays 0 when no case matches, for example position -3 gives -3 % 10 = -3; 0 as a colour
        // int is fully transparent.
        int selectedColor = 0;
        // Position 23 gives 23 % 10 = 3, selecting color4; each colour resource number is the
        // remainder plus one.
        switch (position % 10) {
            case 0:
                // getColor returns a resolved ARGB int, not a resource id, so the result can go
                // straight to paint or setColor calls.
                selectedColor = context.getResources().getColor(
                        R.color.color1);
                break;
            case 1:
                selectedColor = context.getResources().getColor(
                        R.color.color2);
                break;
            case 2:
                selectedColor = context.getResources().getColor(
                        R.color.color3);
                break;
            case 3:
                selectedColor = context.getResources().getColor(
                        R.color.color4);
                break;
            case 4:
                selectedColor = context.getResources().getColor(
                        R.color.color5);
                break;
            case 5:
                selectedColor = context.getResources().getColor(
                        R.color.color6);
                break;
            case 6:
                selectedColor = context.getResources().getColor(
                        R.color.color7);
                break;
            case 7:
                selectedColor = context.getResources().getColor(
                        R.color.color8);
                break;
            case 8:
                selectedColor = context.getResources().getColor(
                        R.color.color9);
                break;
            case 9:
                selectedColor = context.getResources().getColor(
                        R.color.color10);
                break;
        }
        // A pie with more than ten slices reuses the colours from color1 on, so slices 0 and 10
        // match.
        return selectedColor;
    }

    /**
     * 获取簇状图的颜色, 目前有十种颜色，根据position取模，获取其颜色，以此类推
     * @param context
     * @param position
     * @return
     */
    public static final Drawable getViewColorForBarList(Context context, int position) {
        // Null unless a case matches, which fails only for negative positions.
        Drawable selectedColor = null;
        // Position 14 gives 14 % 10 = 4, so barlist5_radius; each drawable number is the remainder
        // plus one.
        switch (position % 10) {
            case 0:
                selectedColor = context.getResources().getDrawable(
                        R.drawable.barlist1_radius);
                break;
            case 1:
                selectedColor = context.getResources().getDrawable(
                        R.drawable.barlist2_radius);
                break;
            case 2:
                selectedColor = context.getResources().getDrawable(
                        R.drawable.barlist3_radius);
                break;
            case 3:
                selectedColor = context.getResources().getDrawable(
                        R.drawable.barlist4_radius);
                break;
            case 4:
                selectedColor = context.getResources().getDrawable(
                        R.drawable.barlist5_radius);
                break;
            case 5:
                selectedColor = context.getResources().getDrawable(
                        R.drawable.barlist6_radius);
                break;
            case 6:
                selectedColor = context.getResources().getDrawable(
                        R.drawable.barlist7_radius);
                break;
            case 7:
                selectedColor = context.getResources().getDrawable(
                        R.drawable.barlist8_radius);
                break;
            case 8:
                selectedColor = context.getResources().getDrawable(
                        R.drawable.barlist9_radius);
                break;
            case 9:
                selectedColor = context.getResources().getDrawable(
                        R.drawable.barlist10_radius);
                break;
        }
        // Null for negative positions, as in the other two methods.
        return selectedColor;
    }
}
