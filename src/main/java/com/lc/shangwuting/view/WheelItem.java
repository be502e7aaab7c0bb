/*
 * Holds one text row of a wheel: a rectangle of the given width and height whose top edge is
 * startY, plus a paint that draws the text centered in it. adjust moves the row by an offset,
 * setStartY places it at an absolute y, and onDraw paints the current text at the current
 * position.
 */
package com.lc.shangwuting.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class WheelItem {
    // 高度
    private int height;
    // 字体颜色
    private int fontColor;
    // 字体大小
    private int fontSize;
    // 宽度
    private int width;
    // 显示文本
    private String text;
    // 绘制的矩形
    private RectF rect = new RectF();
    // 画笔
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 起始坐标
    private float startY;


    public WheelItem(float startY, int width, int height, int fontColor,
                     int fontSize, String text) {
        super();
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.fontColor = fontColor;
        this.fontSize = fontSize;
        this.text = text;
        // Builds rect from the constructor values without moving startY.
        adjust(0);
    }

    /**
     * Relative move: startY 100 with offset -40 gives top 60 and bottom 60 + height.
     */
    public void adjust(float yOffset) {
        startY += yOffset;
        rect.left = 0;
        rect.top = startY;
        rect.right = width;
        rect.bottom = startY + height;
    }

    /**
     * @return 获取itemy坐标
     */
    public float getStartY() {
        return startY;
    }

    /**
     * @param startY 设置item的y坐标
     */
    public void setStartY(float startY) {
        this.startY = startY;
        this.rect.left = 0;
        this.rect.top = startY;
        this.rect.right = width;
        this.rect.bottom = startY + height;
    }

    /**
     * @param text 设置itemText
     */
    public void setText(String text) {
        // Changes only the text; the rect and paint are untouched, so the next onDraw shows the
        // new text.
        this.text = text;
    }

    /**
     * @return itemText
     */
    public String getText() {
        return this.text;
    }

    public void onDraw(Canvas mCanvas) {
        // Size and color are applied on every draw, since this is the only place the paint is
        // configured.
        mPaint.setTextSize(fontSize);
        mPaint.setColor(fontColor);

        int textWidth = (int) mPaint.measureText(text);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Puts the middle of the font's top-to-bottom box at the rect's center: centerY 50, top
        // -30, bottom 8 gives 50 + 19 - 8 = 61.
        int baseline = (int) (rect.centerY() + (fm.bottom - fm.top) / 2 - fm.bottom);
        // The horizontal start is centerX minus half the measured text width.
        mCanvas.drawText(text, rect.centerX() - textWidth / 2, baseline, mPaint);
    }

}
