/*
 * Draws a wheel of equal pie sectors, each filled with a color and labelled with one entry's text.
 * Callers pass the entries and the sector count to reDraw, which stores them in fields and
 * invalidates the view, so the framework then calls onDraw. onDraw resets every paint, draws a
 * white disc, then paints the sectors. For 2 to 16 sectors it uses hard-coded angles and colors;
 * above 16 it picks random colors so adjacent sectors differ. Labels are drawn by moving the
 * canvas origin to the center and rotating it once per sector before each drawText call, so the
 * rotations add up across the loop.
 */
package com.lannovo.rouletteofnames;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.lannovo.rouletteofnames.name.EditModelName;

import java.util.ArrayList;
import java.util.Random;

public class RouletteView extends View {

    /**
     * The sixteen sector fills. onDraw sets their colors on every pass, and they are referred to
     * both directly in the fixed layouts and by index through paintsArray.
     */
    Paint paint1 = new Paint();
    Paint paint2 = new Paint();
    Paint paint3 = new Paint();
    Paint paint4 = new Paint();
    Paint paint5 = new Paint();
    Paint paint6 = new Paint();
    Paint paint7 = new Paint();
    Paint paint8 = new Paint();
    Paint paint9 = new Paint();
    Paint paint10 = new Paint();
    Paint paint11 = new Paint();
    Paint paint12 = new Paint();
    Paint paint13 = new Paint();
    Paint paint14 = new Paint();
    Paint paint15 = new Paint();
    Paint paint16 = new Paint();
    Paint paintWhite = new Paint();
    Paint paintBlack;

    Paint textFillPaint = new Paint();
    Paint textStrokePaint = new Paint();
    Paint textFillPaintSmall = new Paint();
    Paint textStrokePaintSmall = new Paint();
    Paint textFillPaintSmallest = new Paint();
    Paint textStrokePaintSmallest = new Paint();


    /**
     * Entries whose text labels the sectors. When non-null, it must hold at least numberOfSectors
     * items, because drawText reads indexes 0 to numberOfSectors - 1. Each item's
     * getEditTextValue() must be non-null, since its length is read.
     */
    public ArrayList<EditModelName> listForDraw;

    /**
     * Static, so every instance shares one list. onDraw clears and refills it, so index 0 is
     * paint1 and index 15 is paint16, matching the range of rand.nextInt(16).
     */
    public static ArrayList<Paint> paintsArray = new ArrayList<>();

    /**
     * Color indexes carried between iterations of the random-color loop: the current pick, the
     * first sector's pick and the previous sector's pick.
     */
    int randomPaint;
    int firstColorNumber, lastColorNumber;

    /**
     * rect is the outer circle's bounds inset by the padding. The colored sectors go inside it, so
     * the white disc drawn in rectouter shows as a thin ring around them.
     */
    RectF rect = new RectF();
    RectF rectouter = new RectF();
    Random rand = new Random();

    /**
     * Chooses the layout in onDraw. Values 2 to 16 select a fixed branch, larger values take the
     * random-color branch, and 0 or 1 match no case, so only the white disc is drawn.
     */
    public Integer numberOfSectors = 2;

    String receivedString1 = null;

    /**
     * The three standard View constructors, so the view can be created in code or inflated from a
     * layout with attributes and a style. None of them adds set-up; all paint state is configured
     * in onDraw.
     */
    public RouletteView(Context context) {
        super(context);
    }

    public RouletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RouletteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float height = getHeight();
        float width = getWidth();

        // Every paint is configured again on each draw, so any change made to these paints
        // elsewhere is overwritten before anything is painted.
        paint1.setColor(Color.parseColor("#d84315"));
        paint1.setAntiAlias(true);
        paint2.setColor(Color.parseColor("#ef6c00"));
        paint2.setAntiAlias(true);
        paint3.setColor(Color.parseColor("#ff8f00"));
        paint3.setAntiAlias(true);
        paint4.setColor(Color.parseColor("#f9a825"));
        paint4.setAntiAlias(true);
        paint5.setColor(Color.parseColor("#9e9d24"));
        paint5.setAntiAlias(true);
        paint6.setColor(Color.parseColor("#558b2f"));
        paint6.setAntiAlias(true);
        paint7.setColor(Color.parseColor("#2e7d32"));
        paint7.setAntiAlias(true);
        paint8.setColor(Color.parseColor("#00695c"));
        paint8.setAntiAlias(true);
        paint9.setColor(Color.parseColor("#00838f"));
        paint9.setAntiAlias(true);
        paint10.setColor(Color.parseColor("#0277bd"));
        paint10.setAntiAlias(true);
        paint11.setColor(Color.parseColor("#1565c0"));
        paint11.setAntiAlias(true);
        paint12.setColor(Color.parseColor("#283593"));
        paint12.setAntiAlias(true);
        paint13.setColor(Color.parseColor("#4527a0"));
        paint13.setAntiAlias(true);
        paint14.setColor(Color.parseColor("#6a1b9a"));
        paint14.setAntiAlias(true);
        paint15.setColor(Color.parseColor("#ad1457"));
        paint15.setAntiAlias(true);
        paint16.setColor(Color.parseColor("#c62828"));
        paint16.setAntiAlias(true);

        // Clearing first keeps the list at exactly sixteen entries. Otherwise every redraw would
        // append another sixteen, and the indexes 0 to 15 would still point at the first set.
        paintsArray.clear();
        paintsArray.add(paint1);
        paintsArray.add(paint2);
        paintsArray.add(paint3);
        paintsArray.add(paint4);
        paintsArray.add(paint5);
        paintsArray.add(paint6);
        paintsArray.add(paint7);
        paintsArray.add(paint8);
        paintsArray.add(paint9);
        paintsArray.add(paint10);
        paintsArray.add(paint11);
        paintsArray.add(paint12);
        paintsArray.add(paint13);
        paintsArray.add(paint14);
        paintsArray.add(paint15);
        paintsArray.add(paint16);

        paintWhite.setColor(Color.WHITE);
        paintWhite.setAntiAlias(true);


        // Each label is drawn twice with a matching pair: first a thick white stroke, then a black
        // fill of the same size on top. The result is black text with a white outline that stays
        // readable on any sector color.
        textFillPaint.setColor(Color.BLACK);
        textFillPaint.setTextSize(45);
        textFillPaint.setAntiAlias(true);

        textStrokePaint.setColor(Color.WHITE);
        textStrokePaint.setStyle(Paint.Style.STROKE);
        textStrokePaint.setStrokeWidth(9);
        textStrokePaint.setTextSize(45);
        textStrokePaint.setAntiAlias(true);

        textFillPaintSmall.setColor(Color.BLACK);
        textFillPaintSmall.setTextSize(38);
        textFillPaintSmall.setAntiAlias(true);

        textStrokePaintSmall.setColor(Color.WHITE);
        textStrokePaintSmall.setStyle(Paint.Style.STROKE);
        textStrokePaintSmall.setStrokeWidth(8);
        textStrokePaintSmall.setTextSize(38);
        textStrokePaintSmall.setAntiAlias(true);

        // Both paints in this pair are white, and their sizes and stroke width are replaced in the
        // random-color branch according to the sector count.
        textFillPaintSmallest.setColor(Color.WHITE);
        textFillPaintSmallest.setTextSize(38);
        textFillPaintSmallest.setAntiAlias(true);

        textStrokePaintSmallest.setColor(Color.WHITE);
        textStrokePaintSmallest.setStyle(Paint.Style.STROKE);
        textStrokePaintSmallest.setStrokeWidth(8);
        textStrokePaintSmallest.setTextSize(38);
        textStrokePaintSmallest.setAntiAlias(true);

        int padding = 5;

        // The radius comes from the width only, using integer division. For example, a
        // 1080-pixel-wide view gives 540, so the wheel spans the full width whatever the height
        // is.
        int radius = getWidth() / 2;

        // Both rectangles are centered on the view. Example: width 1080 and height 1500 give a
        // radius of 540. rect is then (5, 215, 1075, 1285) and rectouter is (0, 210, 1080, 1290).
        rect.set(width / 2 - radius + padding, height / 2 - radius + padding, width / 2 + radius - padding, height / 2 + radius - padding);
        rectouter.set(width / 2 - radius, height / 2 - radius, width / 2 + radius, height / 2 + radius);

        // The white full disc is painted before the sectors, so the sectors cover all of it except
        // the 5-pixel padding ring.
        canvas.drawArc(rectouter, 0, 360, true, paintWhite);


        if (numberOfSectors < 17) {
            switch (numberOfSectors) {
                // The first arc sweeps the whole circle. The second repaints angles 0 to 180,
                // which in canvas angles, running clockwise from three o'clock, is the lower half.
                // That leaves the upper half in the first color.
                case (2):
                    canvas.drawArc(rect, 180, 360, true, paint3);
                    canvas.drawArc(rect, 0, 180, true, paint14);

                    if (listForDraw != null) {
                        for (int n = 0; n < numberOfSectors; n++) {
                            if (n == 0) {
                                // After moving the origin to the center and turning 90 degrees
                                // clockwise, the local negative x axis points straight up.
                                // drawText's x of -w/2.05 therefore starts the label near the top
                                // edge, reading toward the center, inside the sector centered at
                                // 270 degrees.
                                canvas.translate(width / 2, height / 2);
                                canvas.rotate(90, 0, 0);
                                drawText(canvas, n, width, 10, textStrokePaint, textFillPaint, 15, 12);
                            } else {
                                // Each later turn adds one sector's angle clockwise to the
                                // rotation already applied, so label n sits at 90 + n * step
                                // degrees. With two sectors, integer division gives exactly 180.
                                canvas.rotate(360 / numberOfSectors, 0, 0);

                                drawText(canvas, n, width, 10, textStrokePaint, textFillPaint, 15, 12);
                            }
                        }
                    }//if list
                    break;


                case (3):
                    // Each sector spans 120 degrees, and the first is centered on 270, the top of
                    // the circle: 210 + 60 = 270. This matches where label 0 is drawn.
                    canvas.drawArc(rect, 210, 120, true, paint16);
                    canvas.drawArc(rect, 330, 120, true, paint4);
                    canvas.drawArc(rect, 90, 120, true, paint12);

                    if (listForDraw != null) {
                        for (int n = 0; n < numberOfSectors; n++) {
                            if (n == 0) {
                                canvas.translate(width / 2, height / 2);
                                canvas.rotate(90, 0, 0);
                                drawText(canvas, n, width, 10, textStrokePaint, textFillPaint, 15, 12);
                            } else {
                                canvas.rotate(360f / numberOfSectors, 0, 0);

                                drawText(canvas, n, width, 10, textStrokePaint, textFillPaint, 15, 12);
                            }
                        }
                    }//if list

                    break;


                case (4):
                    // Quarter sectors start 45 degrees before the top: 225 to 315 is the top
                    // sector, and the others follow clockwise.
                    canvas.drawArc(rect, 225, 90, true, paint1);
                    canvas.drawArc(rect, 315, 90, true, paint4);
                    canvas.drawArc(rect, 45, 90, true, paint6);
                    canvas.drawArc(rect, 135, 90, true, paint11);

                    if (listForDraw != null) {
                        for (int n = 0; n < numberOfSectors; n++) {
                            if (n == 0) {
                                canvas.translate(width / 2, height / 2);
                                canvas.rotate(90, 0, 0);
                                drawText(canvas, n, width, 10, textStrokePaint, textFillPaint, 15, 12);
                            } else {
                                canvas.rotate(360f / numberOfSectors, 0, 0);

                                drawText(canvas, n, width, 10, textStrokePaint, textFillPaint, 15, 12);
                            }
                        }
                    }//if list
                    break;


                case (5):
                    // With five sectors each spans 72 degrees, and the first starts at 270 - 36 =
                    // 234, so it is centered on the top. Each next start adds 72, wrapping past
                    // 360 to 18.
                    canvas.drawArc(rect, 234, 72, true, paint1);
                    canvas.drawArc(rect, 306, 72, true, paint4);
                    canvas.drawArc(rect, 18, 72, true, paint6);
                    canvas.drawArc(rect, 90, 72, true, paint11);
                    canvas.drawArc(rect, 162, 72, true, paint14);

                    if (listForDraw != null) {
                        for (int n = 0; n < numberOfSectors; n++) {
                            if (n == 0) {
                                canvas.translate(width / 2, height / 2);
                                canvas.rotate(90, 0, 0);
                                drawText(canvas, n, width, 10, textStrokePaint, textFillPaint, 15, 12);
                            } else {
                                canvas.rotate(360f / numberOfSectors, 0, 0);
                                drawText(canvas, n, width, 10, textStrokePaint, textFillPaint, 15, 12);
                            }
                        }
                    }//if list
                    break;


                case (6):
                    canvas.drawArc(rect, 240, 60, true, paint1);
                    canvas.drawArc(rect, 300, 60, true, paint2);
                    canvas.drawArc(rect, 0, 60, true, paint4);
                    canvas.drawArc(rect, 60, 60, true, paint6);
                    canvas.drawArc(rect, 120, 60, true, paint10);
                    canvas.drawArc(rect, 180, 60, true, paint14);


                    if (listForDraw != null) {
                        for (int n = 0; n < numberOfSectors; n++) {
                            if (n == 0) {
                                canvas.translate(width / 2, height / 2);
                                canvas.rotate(90, 0, 0);
                                drawText(canvas, n, width, 10, textStrokePaint, textFillPaint, 15, 12);
                            } else {
                                canvas.rotate(360f / numberOfSectors, 0, 0);
                                drawText(canvas, n, width, 10, textStrokePaint, textFillPaint, 15, 12);
                            }
                        }
                    }//if list
                    break;


                case (7):

                    // The angles are decimal approximations of 360/7. The last sweep is 51.429
                    // rather than 51.4285, so that six sweeps of 51.4285 (308.571) plus 51.429
                    // total exactly 360 and the circle closes.
                    canvas.drawArc(rect, 244.2858f, 51.4285f, true, paint1);
                    canvas.drawArc(rect, 295.7143f, 51.4285f, true, paint2);
                    canvas.drawArc(rect, 347.1428f, 51.4285f, true, paint4);
                    canvas.drawArc(rect, 38.5713f, 51.4285f, true, paint6);
                    canvas.drawArc(rect, 89.9998f, 51.4285f, true, paint10);
                    canvas.drawArc(rect, 141.4283f, 51.4285f, true, paint12);
                    canvas.drawArc(rect, 192.8568f, 51.429f, true, paint14);

                    if (listForDraw != null) {
                        for (int n = 0; n < numberOfSectors; n++) {
                            if (n == 0) {
                                canvas.translate(width / 2, height / 2);
                                canvas.rotate(90, 0, 0);
                                drawText(canvas, n, width, 10, textStrokePaint, textFillPaint, 15, 12);
                            } else {
                                canvas.rotate(360f / numberOfSectors, 0, 0);
                                drawText(canvas, n, width, 10, textStrokePaint, textFillPaint, 15, 12);
                            }
                        }
                    }//if list
                    break;


                case (8):
                    canvas.drawArc(rect, 247.5f, 45f, true, paint1);
                    canvas.drawArc(rect, 292.5f, 45f, true, paint2);
                    canvas.drawArc(rect, 337.5f, 45f, true, paint3);
                    canvas.drawArc(rect, 22.5f, 45f, true, paint4);
                    canvas.drawArc(rect, 67.5f, 45f, true, paint5);
                    canvas.drawArc(rect, 112.5f, 45f, true, paint6);
                    canvas.drawArc(rect, 157.5f, 45f, true, paint7);
                    canvas.drawArc(rect, 202.5f, 45f, true, paint8);

                    if (listForDraw != null) {
                        for (int n = 0; n < numberOfSectors; n++) {
                            if (n == 0) {
                                canvas.translate(width / 2, height / 2);
                                canvas.rotate(90, 0, 0);
                                drawText(canvas, n, width, 10, textStrokePaint, textFillPaint, 15, 12);
                            } else {
                                canvas.rotate(360f / numberOfSectors, 0, 0);
                                drawText(canvas, n, width, 10, textStrokePaint, textFillPaint, 15, 12);
                            }
                        }
                    }//if list
                    break;


                case (9):
                    canvas.drawArc(rect, 250f, 40f, true, paint1);
                    canvas.drawArc(rect, 290f, 40f, true, paint2);
                    canvas.drawArc(rect, 330f, 40f, true, paint3);
                    canvas.drawArc(rect, 10f, 40f, true, paint4);
                    canvas.drawArc(rect, 50f, 40f, true, paint5);
                    canvas.drawArc(rect, 90f, 40f, true, paint6);
                    canvas.drawArc(rect, 130f, 40f, true, paint7);
                    canvas.drawArc(rect, 170f, 40f, true, paint8);
                    canvas.drawArc(rect, 210f, 40f, true, paint9);

                    if (listForDraw != null) {
                        for (int n = 0; n < numberOfSectors; n++) {
                            if (n == 0) {
                                canvas.translate(width / 2, height / 2);
                                canvas.rotate(90, 0, 0);
                                drawText(canvas, n, width, 10, textStrokePaint, textFillPaint, 15, 12);
                            } else {
                                canvas.rotate(360f / numberOfSectors, 0, 0);
                                drawText(canvas, n, width, 10, textStrokePaint, textFillPaint, 15, 12);
                            }
                        }
                    }//if list
                    break;


                case (10):
                    canvas.drawArc(rect, 252f, 36f, true, paint1);
                    canvas.drawArc(rect, 288f, 36f, true, paint2);
                    canvas.drawArc(rect, 324f, 36f, true, paint3);
                    // A start of 360 degrees is the same position as 0, so this sector begins at
                    // three o'clock.
                    canvas.drawArc(rect, 360f, 36f, true, paint4);
                    canvas.drawArc(rect, 36f, 36f, true, paint5);
                    canvas.drawArc(rect, 72f, 36f, true, paint6);
                    canvas.drawArc(rect, 108f, 36f, true, paint7);
                    canvas.drawArc(rect, 144f, 36f, true, paint8);
                    canvas.drawArc(rect, 180f, 36f, true, paint9);
                    canvas.drawArc(rect, 216f, 36f, true, paint10);

                    if (listForDraw != null) {
                        for (int n = 0; n < numberOfSectors; n++) {
                            if (n == 0) {
                                canvas.translate(width / 2, height / 2);
                                canvas.rotate(90, 0, 0);
                                drawText(canvas, n, width, 10, textStrokePaint, textFillPaint, 15, 12);
                            } else {
                                canvas.rotate(360f / numberOfSectors, 0, 0);
                                drawText(canvas, n, width, 10, textStrokePaint, textFillPaint, 15, 12);
                            }
                        }
                    }//if list
                    break;


                case (11):
                    // Each sweep is about 360/11 = 32.7273 degrees. The first start, 253.6364, is
                    // 270 minus half a sector, keeping sector one centered on the top.
                    canvas.drawArc(rect, 253.6364f, 32.7273f, true, paint1);
                    canvas.drawArc(rect, 286.3637f, 32.7273f, true, paint2);
                    canvas.drawArc(rect, 319.091f, 32.7273f, true, paint3);
                    canvas.drawArc(rect, 351.8183f, 32.7273f, true, paint4);
                    canvas.drawArc(rect, 24.5456f, 32.7273f, true, paint5);
                    canvas.drawArc(rect, 57.2729f, 32.7273f, true, paint6);
                    canvas.drawArc(rect, 90.0002f, 32.7273f, true, paint7);
                    canvas.drawArc(rect, 122.7275f, 32.7273f, true, paint8);
                    canvas.drawArc(rect, 155.4548f, 32.7273f, true, paint9);
                    canvas.drawArc(rect, 188.1821f, 32.7273f, true, paint10);
                    canvas.drawArc(rect, 220.9091f, 32.7273f, true, paint11);

                    if (listForDraw != null) {
                        for (int n = 0; n < numberOfSectors; n++) {
                            if (n == 0) {
                                canvas.translate(width / 2, height / 2);
                                canvas.rotate(90, 0, 0);
                                drawText(canvas, n, width, 10, textStrokePaint, textFillPaint, 15, 12);
                            } else {
                                canvas.rotate(360f / numberOfSectors, 0, 0);
                                drawText(canvas, n, width, 10, textStrokePaint, textFillPaint, 15, 12);
                            }
                        }
                    }//if list
                    break;


                case (12):
                    canvas.drawArc(rect, 255f, 30f, true, paint1);
                    canvas.drawArc(rect, 285f, 30f, true, paint2);
                    canvas.drawArc(rect, 315f, 30f, true, paint3);
                    canvas.drawArc(rect, 345f, 30f, true, paint4);
                    canvas.drawArc(rect, 15f, 30f, true, paint5);
                    canvas.drawArc(rect, 45f, 30f, true, paint6);
                    canvas.drawArc(rect, 75f, 30f, true, paint7);
                    canvas.drawArc(rect, 105f, 30f, true, paint8);
                    canvas.drawArc(rect, 135f, 30f, true, paint9);
                    canvas.drawArc(rect, 165f, 30f, true, paint10);
                    canvas.drawArc(rect, 195f, 30f, true, paint11);
                    canvas.drawArc(rect, 225f, 30f, true, paint12);

                    if (listForDraw != null) {
                        for (int n = 0; n < numberOfSectors; n++) {
                            if (n == 0) {
                                canvas.translate(width / 2, height / 2);
                                canvas.rotate(90, 0, 0);
                                drawText(canvas, n, width, 10, textStrokePaint, textFillPaint, 15, 12);
                            } else {
                                canvas.rotate(360f / numberOfSectors, 0, 0);
                                drawText(canvas, n, width, 10, textStrokePaint, textFillPaint, 15, 12);
                            }
                        }
                    }//if list
                    break;


                case (13):
                    canvas.drawArc(rect, 256.1538f, 27.6923f, true, paint1);
                    canvas.drawArc(rect, 283.8461f, 27.6923f, true, paint2);
                    canvas.drawArc(rect, 311.5384f, 27.6923f, true, paint3);
                    canvas.drawArc(rect, 339.2307f, 27.6923f, true, paint4);
                    canvas.drawArc(rect, 6.923f, 27.6923f, true, paint5);
                    canvas.drawArc(rect, 34.6153f, 27.6923f, true, paint6);
                    canvas.drawArc(rect, 62.3076f, 27.6923f, true, paint7);
                    canvas.drawArc(rect, 89.9999f, 27.6923f, true, paint8);
                    canvas.drawArc(rect, 117.6922f, 27.6923f, true, paint9);
                    canvas.drawArc(rect, 145.3845f, 27.6923f, true, paint10);
                    canvas.drawArc(rect, 173.0768f, 27.6923f, true, paint11);
                    canvas.drawArc(rect, 200.7691f, 27.6923f, true, paint12);
                    // The last sweep is 27.6924: twelve sweeps of 27.6923 (332.3076) plus this one
                    // give 360.0000.
                    canvas.drawArc(rect, 228.4614f, 27.6924f, true, paint13);

                    if (listForDraw != null) {
                        for (int n = 0; n < numberOfSectors; n++) {
                            if (n == 0) {
                                canvas.translate(width / 2, height / 2);
                                canvas.rotate(90, 0, 0);
                                // From thirteen sectors on, the narrower wedges use the 38-point
                                // text pair instead of the 45-point one.
                                drawText(canvas, n, width, 10, textStrokePaintSmall, textFillPaintSmall, 15, 12);
                            } else {
                                canvas.rotate(360f / numberOfSectors, 0, 0);
                                drawText(canvas, n, width, 10, textStrokePaintSmall, textFillPaintSmall, 15, 12);
                            }
                        }
                    }//if list
                    break;


                case (14):
                    canvas.drawArc(rect, 257.1429f, 25.7143f, true, paint1);
                    canvas.drawArc(rect, 282.8572f, 25.7143f, true, paint2);
                    canvas.drawArc(rect, 308.5715f, 25.7143f, true, paint3);
                    canvas.drawArc(rect, 334.2858f, 25.7143f, true, paint4);
                    // 0.0001 continues the running sum 334.2858 + 25.7143 = 360.0001, taken modulo
                    // 360.
                    canvas.drawArc(rect, 0.0001f, 25.7143f, true, paint5);
                    canvas.drawArc(rect, 25.7144f, 25.7143f, true, paint6);
                    canvas.drawArc(rect, 51.4287f, 25.7143f, true, paint7);
                    canvas.drawArc(rect, 77.143f, 25.7143f, true, paint8);
                    canvas.drawArc(rect, 102.8573f, 25.7143f, true, paint9);
                    canvas.drawArc(rect, 128.5716f, 25.7143f, true, paint10);
                    canvas.drawArc(rect, 154.2859f, 25.7143f, true, paint11);
                    canvas.drawArc(rect, 180.0002f, 25.7143f, true, paint12);
                    canvas.drawArc(rect, 205.7145f, 25.7143f, true, paint13);
                    // Thirteen sweeps of 25.7143 (334.2859) plus 25.7141 make 360.0000, closing
                    // the circle.
                    canvas.drawArc(rect, 231.4288f, 25.7141f, true, paint14);

                    if (listForDraw != null) {
                        for (int n = 0; n < numberOfSectors; n++) {
                            if (n == 0) {
                                canvas.translate(width / 2, height / 2);
                                canvas.rotate(90, 0, 0);
                                drawText(canvas, n, width, 10, textStrokePaintSmall, textFillPaintSmall, 15, 12);
                            } else {
                                canvas.rotate(360f / numberOfSectors, 0, 0);
                                drawText(canvas, n, width, 10, textStrokePaintSmall, textFillPaintSmall, 15, 12);
                            }
                        }
                    }//if list
                    break;


                case (15):
                    canvas.drawArc(rect, 258f, 24f, true, paint1);
                    canvas.drawArc(rect, 282f, 24f, true, paint2);
                    canvas.drawArc(rect, 306f, 24f, true, paint3);
                    canvas.drawArc(rect, 330f, 24f, true, paint4);
                    canvas.drawArc(rect, 354f, 24f, true, paint5);
                    canvas.drawArc(rect, 18f, 24f, true, paint6);
                    canvas.drawArc(rect, 42f, 24f, true, paint7);
                    canvas.drawArc(rect, 66f, 24f, true, paint8);
                    canvas.drawArc(rect, 90f, 24f, true, paint9);
                    canvas.drawArc(rect, 114f, 24f, true, paint10);
                    canvas.drawArc(rect, 138f, 24f, true, paint11);
                    canvas.drawArc(rect, 162f, 24f, true, paint12);
                    canvas.drawArc(rect, 186f, 24f, true, paint13);
                    canvas.drawArc(rect, 210f, 24f, true, paint14);
                    canvas.drawArc(rect, 234f, 24f, true, paint15);

                    if (listForDraw != null) {
                        for (int n = 0; n < numberOfSectors; n++) {
                            if (n == 0) {
                                canvas.translate(width / 2, height / 2);
                                canvas.rotate(90, 0, 0);
                                drawText(canvas, n, width, 10, textStrokePaintSmall, textFillPaintSmall, 15, 12);
                            } else {
                                canvas.rotate(360f / numberOfSectors, 0, 0);
                                drawText(canvas, n, width, 10, textStrokePaintSmall, textFillPaintSmall, 15, 12);
                            }
                        }
                    }//if list
                    break;


                case (16):
                    // 22.5 degrees per sector, with the first starting at 270 - 11.25 = 258.75 so
                    // it is centered on the top. Every paint from paint1 to paint16 is used once,
                    // in order.
                    canvas.drawArc(rect, 258.75f, 22.5f, true, paint1);
                    canvas.drawArc(rect, 281.25f, 22.5f, true, paint2);
                    canvas.drawArc(rect, 303.75f, 22.5f, true, paint3);
                    canvas.drawArc(rect, 326.25f, 22.5f, true, paint4);
                    canvas.drawArc(rect, 348.75f, 22.5f, true, paint5);
                    canvas.drawArc(rect, 11.25f, 22.5f, true, paint6);
                    canvas.drawArc(rect, 33.75f, 22.5f, true, paint7);
                    canvas.drawArc(rect, 56.25f, 22.5f, true, paint8);
                    canvas.drawArc(rect, 78.75f, 22.5f, true, paint9);
                    canvas.drawArc(rect, 101.25f, 22.5f, true, paint10);
                    canvas.drawArc(rect, 123.75f, 22.5f, true, paint11);
                    canvas.drawArc(rect, 146.25f, 22.5f, true, paint12);
                    canvas.drawArc(rect, 168.75f, 22.5f, true, paint13);
                    canvas.drawArc(rect, 191.25f, 22.5f, true, paint14);
                    canvas.drawArc(rect, 213.75f, 22.5f, true, paint15);
                    canvas.drawArc(rect, 236.25f, 22.5f, true, paint16);


                    if (listForDraw != null) {
                        for (int n = 0; n < numberOfSectors; n++) {
                            if (n == 0) {
                                canvas.translate(width / 2, height / 2);
                                canvas.rotate(90, 0, 0);
                                drawText(canvas, n, width, 10, textStrokePaintSmall, textFillPaintSmall, 15, 12);
                            } else {
                                canvas.rotate(360f / numberOfSectors, 0, 0);
                                drawText(canvas, n, width, 10, textStrokePaintSmall, textFillPaintSmall, 15, 12);
                            }
                        }
                    }//if list
                    break;
            }
        } else {

            // Seeding the previous color with 15 means the first sector never takes index 15
            // (paint16), because the retry below rejects a match.
            lastColorNumber = 15;

            // random colors, avoiding the same color as the previous sector (and the first one for the last sector)
            for (int n = 0; n < numberOfSectors; n++) {
                Log.d("TAG", "n-------" + n);

                // Colors are chosen again on every onDraw, so any redraw, not only reDraw, gives
                // the wheel a new color pattern.
                randomPaint = rand.nextInt(16);
                Log.d("TAG", "r=" + randomPaint);

                // The last sector touches both its predecessor and the first sector, so both
                // colors are rejected. That leaves at least 14 of 16 choices, and the retry loop
                // ends almost at once.
                if (n == numberOfSectors - 1) {
                    Log.d("TAG", "last?");
                    if (lastColorNumber == randomPaint || firstColorNumber == randomPaint) {
                        do {
                            randomPaint = rand.nextInt(16);
                            Log.d("TAG", "relast=" + randomPaint);
                        } while (lastColorNumber == randomPaint || firstColorNumber == randomPaint);
                    }
                } else {
                    if (lastColorNumber == randomPaint) {
                        do {
                            randomPaint = rand.nextInt(16);
                            Log.d("TAG", "relast=" + randomPaint);
                        } while (lastColorNumber == randomPaint);
                    }
                }

                // Start angle is 270 - step/2 + step * (n + 1). Example with 20 sectors: step =
                // 18, so n = 0 starts at 279 and n = 19 starts at 621, or 261 modulo 360, centered
                // on the top. The last-drawn sector therefore sits where label 0 is drawn.
                canvas.drawArc(rect, 270 - (360f / numberOfSectors) / 2 + (360f / numberOfSectors) * (n + 1), 360f / numberOfSectors, true, paintsArray.get(randomPaint));
                Log.d("TAG", "DRAWING-" + randomPaint);
                // firstColorNumber is set only here, so it holds the previous draw's value until
                // sector 0 is painted. It is read only for the last sector, after this assignment.
                if (n == 0) {
                    firstColorNumber = randomPaint;
                    Log.d("TAG", "first=" + randomPaint);
                }

                lastColorNumber = randomPaint;
                Log.d("TAG", "LAST=" + randomPaint);
            }

            // Text shrinks as the count grows: 22 above 60 sectors, 26 above 30, and 30 otherwise.
            // A stroke width of 0 makes the outline a one-pixel hairline in Android.
            if (numberOfSectors > 60) {
                textFillPaintSmallest.setTextSize(22);
                textStrokePaintSmallest.setStrokeWidth(0);
                textStrokePaintSmallest.setTextSize(22);
            } else if (numberOfSectors > 30) {
                textFillPaintSmallest.setTextSize(26);
                textStrokePaintSmallest.setStrokeWidth(0);
                textStrokePaintSmallest.setTextSize(26);

            } else {
                textFillPaintSmallest.setTextSize(30);
                textStrokePaintSmallest.setStrokeWidth(2);
                textStrokePaintSmallest.setTextSize(30);
            }

            if (listForDraw != null) {
                // The same rotation scheme as the fixed layouts, but with a baseline offset of 6
                // and a longer limit: names over 25 characters are cut to 22 plus an ellipsis.
                for (int n = 0; n < numberOfSectors; n++) {
                    if (n == 0) {
                        canvas.translate(width / 2, height / 2);
                        canvas.rotate(90, 0, 0);
                        drawText(canvas, n, width, 6, textStrokePaintSmallest, textFillPaintSmallest, 25, 22);
                    } else {
                        canvas.rotate(360f / numberOfSectors, 0, 0);
                        drawText(canvas, n, width, 6, textStrokePaintSmallest, textFillPaintSmallest, 25, 22);
                    }
                }
            }//if list
        }
    }

    /**
     * Draws entry m's text at the current canvas origin and rotation: first with the stroke paint,
     * then with the fill paint on top. y is the baseline offset from the sector's center line.
     * Text longer than ifLenght characters is cut to its first thenLenght characters plus "...".
     * thenLenght must not exceed ifLenght, or substring would run past the end.
     */
    void drawText(Canvas can, int m, float w, int y, Paint stroke, Paint fill, int ifLenght, int thenLenght) {
        if (listForDraw.get(m).getEditTextValue().length() > ifLenght) {
            // Example with limits 15 and 12: a 20-character name shows its first 12 characters
            // followed by "...". The x of -w/2.05 is about -526.8 for w = 1080, leaving roughly 13
            // pixels inside the 540 radius.
            can.drawText(listForDraw.get(m).getEditTextValue().substring(0, thenLenght) + "...", -w / 2.05f, y, stroke);
            can.drawText(listForDraw.get(m).getEditTextValue().substring(0, thenLenght) + "...", -w / 2.05f, y, fill);
        } else {
            can.drawText(listForDraw.get(m).getEditTextValue(), -w / 2.05f, y, stroke);
            can.drawText(listForDraw.get(m).getEditTextValue(), -w / 2.05f, y, fill);
        }
    }


    /**
     * The only method here that changes what is drawn. It replaces both drawing inputs and
     * requests a redraw. The list is stored by reference, so later changes to it show up on the
     * next draw.
     */
    public void reDraw(ArrayList<EditModelName> arrayListEM, Integer integer) {
        listForDraw = arrayListEM;
        numberOfSectors = integer;
        invalidate();
    }
}
