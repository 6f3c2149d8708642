/*
 * Draws a single arrow bitmap, decoded from a drawable and scaled to a square one tenth of the
 * display width, centered horizontally and raised above the view's center. Each constructor calls
 * makeArrow, so the bitmap exists before onDraw positions and draws it.
 */
package com.lannovo.rouletteofnames;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

public class ArrowView extends View {

    Integer screenWidth;
    Integer screenHeight;
    Matrix matrixArrow;
    Paint paintArrow;
    Bitmap bitmapArrow;
    Bitmap bitmapSourceArrow;

    public ArrowView(Context context) {
        super(context);
        makeArrow(context);
    }

    public ArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        makeArrow(context);
    }

    public ArrowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        makeArrow(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float startX = (getWidth() / 2 - bitmapArrow.getWidth() / 2);
        // The bitmap is square, so its width serves as its height; with a 1500-high, 1080-wide
        // view and a 108 px arrow, this gives 750 - 72 - 540 = 138.
        float startY = (getHeight() / 2 - bitmapArrow.getWidth() / 3 * 2) - getWidth() / 2;
        canvas.drawBitmap(bitmapArrow, startX, startY, paintArrow);
    }

    public void makeArrow(Context mContext) {
        Display display = ((WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);
        screenWidth = screenSize.x;
        screenHeight = screenSize.y;

        paintArrow = new Paint(Paint.ANTI_ALIAS_FLAG);

        bitmapSourceArrow = BitmapFactory.decodeResource(getResources(), R.drawable.arrow);

        matrixArrow = new Matrix();

        // Sized from the display width, not the view's, so a 1080 px screen yields a 108 x 108
        // arrow whatever the view's size.
        bitmapArrow = Bitmap.createScaledBitmap(bitmapSourceArrow, screenWidth / 10, screenWidth / 10, false);
    }
}
