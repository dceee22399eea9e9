/*
 * Draws up to three concentric rings that grow from a small inner radius to half the view's larger
 * side and fade as they grow, with an optional bitmap at the bottom centre. start() and stop()
 * toggle the run flag, and setClickable calls them too. While the flag is set, each onDraw adds a
 * ring when one is due, recomputes every ring's radius and alpha from elapsed time, draws the
 * rings and schedules the next frame 5 ms later. Ring geometry depends on the width, height and
 * MAX_RADIUS that onSizeChanged stores.
 */
package com.dalsalix.widget.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;

/**
 * 水波纹属性实现
 */
public class RippleView extends AppCompatImageView {

    /**
     * 图片放缩大小
     */
    private static final float IMGAE_SCALE = 0.15f;
    /**
     * Upper bound on live rings; once the list holds this many, checkNeedAddCicle adds no more and
     * updateSize recycles the existing ones.
     */
    private static final int MAX_COUNT = 3;
    /**
     * 扩散间隔(ms)
     */
    private static final long INTERVAL = 400;
    /**
     * 速度 （ms）
     */
    private static final long SPEED = 5;

    private boolean run;                // 是否运行水波纹

    private Paint imagePaint, paint;
    private Bitmap image;               // 中间文字图片
    private Rect imageRect = new Rect();
    private ArrayList<Ripple> rippleList;
    private long startTime;
    /**
     * Half the larger side in whole pixels, set in onSizeChanged; every ring grows to this radius
     * and its alpha is scaled against it.
     */
    private long MAX_RADIUS;
    private int width, height;

    /**
     * Counts ring draws skipped because the radius overshot MAX_RADIUS.
     */
    int startIndex = 0;
    /**
     * Set once any ring reaches MAX_RADIUS and never cleared, not even by stop(); while set, a
     * faint full-size circle is drawn each frame.
     */
    boolean hasFulled = false;


    public RippleView(Context context) {
        super(context);
        init();
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Ties the animation to clickability: making the view clickable starts the rings and making it
     * unclickable stops them.
     */
    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        if (clickable) {
            start();
        } else {
            stop();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec's size is used for both dimensions, so the view is always square
        // with side equal to the available width.
        int defaultSize = View.MeasureSpec.getSize(widthMeasureSpec);

        int width = View.MeasureSpec.makeMeasureSpec(defaultSize, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(defaultSize, View.MeasureSpec.EXACTLY);
        super.onMeasure(width, height);
    }


    private void init() {
        imagePaint = new Paint();
        imagePaint.setAntiAlias(true);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.STROKE);
        rippleList = new ArrayList<>();
        image = null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 半径为宽或者高的较大值的一半
        MAX_RADIUS = Math.max(w, h) / 2;
        this.width = w;
        this.height = h;
        // Bitmap box is 15% of width wide and 15% of height tall, centred horizontally and flush
        // with the bottom; for 400x400 it is left 170, top 340, right 230, bottom 400.
        imageRect.set((int) ((w - (IMGAE_SCALE * w)) / 2), (int) (h - (IMGAE_SCALE * h)), (int) ((w + (IMGAE_SCALE * w)) / 2), h);
    }

    /**
     * 开始水波纹
     */
    public void start(){
        // Repeated calls keep the original start time.
        if ( run ) return;
        run = true;
        startTime = System.currentTimeMillis();
        // Starts the onDraw loop, which keeps re-posting itself while run is set.
        postInvalidate();
    }

    /**
     * 停止水波纹
     */
    public void stop(){
        if ( !run ) return;
        // The next start begins again with a single fresh ring; no redraw is requested here.
        rippleList.clear();
        run = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if ( run ){
            long now = System.currentTimeMillis() ;
            long temp = now - startTime;
            synchronized (rippleList){
                checkNeedAddCicle(temp);
                updateSize(now);
                int size = rippleList.size();

                // Reads hasFulled from earlier frames, so the faint circle first appears on the
                // frame after a ring reaches the edge.
                if (hasFulled) {
                    paint.setAlpha(3);
                    canvas.drawCircle( width / 2, height / 2, MAX_RADIUS, paint);
                }

                for ( int i = 0 ; i < size ; i ++ ){
                    Ripple ripple = rippleList.get(i);
                    if (ripple.radius >= MAX_RADIUS) {
                        hasFulled = true;
                    }

                    // A ring that overshot MAX_RADIUS this frame is skipped; updateSize clamps it
                    // on the next frame.
                    if ( ripple.canDraw() ){
                        paint.setAlpha(ripple.alpha);
                        canvas.drawCircle(ripple.x, ripple.y, ripple.radius, paint);
                    } else {
                        startIndex ++;
                    }
                }
            }
            // The 5 ms re-post drives the animation without a thread; once run is false no new
            // frame is posted.
            postInvalidateDelayed(SPEED); // 间隔时间重绘
        }

        // Drawn after the rings so the bitmap sits on top, with antialiasing and bitmap filtering
        // enabled while it is scaled into imageRect.
        if ( image != null ){
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            canvas.drawBitmap(image,null, imageRect,imagePaint);
        } else {
            paint.setAlpha(0);
            canvas.drawCircle( width / 2, height / 2, MAX_RADIUS * IMGAE_SCALE, paint);
        }

    }

    /**
     * 更新大小
     */
    private void updateSize(long now){
        int size = rippleList.size();
        for ( int i = 0 ; i < size ; i++ ){
            Ripple ripple =  rippleList.get(i);
            long drawTime = now - ripple.addTime;
            // Three cases: clamp an overshoot, restart a ring that sits at the edge (within 0.1)
            // from the inner radius, otherwise grow it.
            if ( ripple.radius > MAX_RADIUS ) {
                ripple.radius = MAX_RADIUS;
            } else if ( Math.abs(ripple.radius - MAX_RADIUS) < 0.1 ){
                ripple.radius = height * IMGAE_SCALE / 2;
                ripple.addTime = System.currentTimeMillis();
                if (i != 0) {
                    // A restarted ring is timed 400 ms after its predecessor to keep the spacing;
                    // ring 0 restarts from now.
                    ripple.addTime = rippleList.get(i - 1).addTime + INTERVAL;
                }
            }else {
                // Grows one pixel per whole 5 ms, since drawTime / SPEED is long division; for
                // height 400 the inner radius is 30, so after 500 ms the radius is 130.
                ripple.radius = (height * IMGAE_SCALE /2) + (drawTime / SPEED);
            }

            // With MAX_RADIUS 200, radius 30 gives 216 + 30 = 246 and radius 200 gives 30, so
            // rings never fade fully; the cap only matters for very small radii.
            ripple.alpha = (int) (255 - ( 255 * ripple.radius /MAX_RADIUS) ) + 30;

            if ( ripple.alpha > 255 ){
                ripple.alpha = 255;
            }
        }
    }

    private void checkNeedAddCicle(long offset){
        int size = (int) (offset / INTERVAL);
        if ( rippleList.size() < MAX_COUNT ){
            // Adds when the list is empty or the newest ring is over 400 ms old, so the three
            // rings appear at least 400 ms apart.
            if (rippleList.size() == 0 || System.currentTimeMillis() - rippleList.get(rippleList.size() - 1).addTime > INTERVAL) {
                addRipple();
            }
        }
    }

    /**
     * 添加扩散水波纹
     */
    private void addRipple(){
        // Starts centred at an inner radius of 7.5% of the height, the same radius updateSize
        // restarts rings from.
        Ripple ripple = new Ripple();
        ripple.x =  width / 2;
        ripple.y =  height / 2;
        ripple.radius = (height * IMGAE_SCALE) / 2;
        ripple.addTime = System.currentTimeMillis();
        rippleList.add(ripple);
    }

    /**
     * Inner class so canDraw can read the view's MAX_RADIUS.
     */
    class Ripple{
        public float x;
        public float y;
        public float radius;
        public int alpha;
        public long addTime;

        /**
         * Returns false only once the radius is past MAX_RADIUS; a radius exactly equal is still
         * drawn.
         */
        public boolean canDraw(){
            if ( radius > MAX_RADIUS ){
                return false;
            }
            return true;
        }
    }

}
