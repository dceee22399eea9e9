/*
 * Shows a rectangle over a background image that the user can drag and resize, and reports it as
 * percentages of its container. The rectangle and its four corner handles share one touch
 * listener. Dragging the rectangle moves it inside the container. Dragging a handle moves that
 * corner's two edges. Both paths, and setRecSelect, write the pixel bounds into the shared fields
 * l, t, r and b, which getRectSelect turns back into percentages. An optional ActionListener is
 * called on every move event.
 */
package com.dalsalix.widget.select;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tutk.IOTC.L;
import com.dalsalix.commonlib.R;

public class RectSelectRelativeLayout extends RelativeLayout {



    private static final String TAG = "RectSelect";
    /**
     * Percentage of the container height that setFull leaves uncovered at the top.
     */
    private int skipPecent=0;

    public RectSelectRelativeLayout(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and finds the container, rectangle, handles and
     * image. It also gives the rectangle and all four handles the same touch listener, so its
     * lastX/lastY are shared by them.
     */
    public RectSelectRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_rect_select, this);
        fl_dot0 = (FrameLayout) findViewById(R.id.fl_dot0);
        fl_dot1 = (FrameLayout) findViewById(R.id.fl_dot1);
        fl_dot2 = (FrameLayout) findViewById(R.id.fl_dot2);
        fl_dot3 = (FrameLayout) findViewById(R.id.fl_dot3);
        rl_container = (RelativeLayout) findViewById(R.id.rl_container);
        rl_rec = (RelativeLayout) findViewById(R.id.rl_rec);
        image_guard_area_bg = (ImageView) findViewById(R.id.image_guard_area_bg);
        rl_rec.setOnTouchListener(shopCarSettleTouch);
        fl_dot0.setOnTouchListener(shopCarSettleTouch);
        fl_dot1.setOnTouchListener(shopCarSettleTouch);
        fl_dot2.setOnTouchListener(shopCarSettleTouch);
        fl_dot3.setOnTouchListener(shopCarSettleTouch);
    }

    public RectSelectRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RectSelectRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public int getSkipPecent() {
        return skipPecent;
    }

    public void setSkipPecent(int skipPecent) {
        this.skipPecent = skipPecent;
    }

    public interface ActionListener{
        void onChangeSize();
        void onMove();
    }
    private  ActionListener actionListener;

    public ActionListener getActionListener() {
        return actionListener;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Takes percentages of the container. The work is posted on a new Handler with a 3 ms delay,
     * so the container size is read later rather than during this call. Example: a 400x300
     * container and (16,16,66,66) give l=64, t=48, r=64+264=328, b=48+198=246. Each value is
     * multiplied before dividing by 100, so results are truncated.
     */
    public void  setRecSelect(final int x, final int y, final int xLen, final int ylen){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                l=x*rl_container.getWidth()/100;
                t=y*rl_container.getHeight()/100;
                r=l+xLen*rl_container.getWidth()/100;
                b=t+ylen*rl_container.getHeight()/100;
                rl_rec.layout(l, t, r,  b);
                rl_container.postInvalidate();
                L.i("RectSelect","L:%d,t:%d,r:%d,b:%d",l,t,r,b);
                // The handles are laid out from the rectangle's own origin (0,0 to r-l, b-t): dot0
                // top-left, dot1 top-right, dot2 bottom-left, dot3 bottom-right.
                fl_dot0.layout(0, 0, fl_dot0.getWidth(), fl_dot0.getHeight());
                fl_dot1.layout(r - l - fl_dot1.getWidth(), 0, r - l, fl_dot1.getHeight());
                fl_dot2.layout(0, b - t - fl_dot2.getHeight(), fl_dot2.getWidth(), b - t);
                fl_dot3.layout(r - l - fl_dot3.getWidth(), b - t - fl_dot3.getHeight(), r - l, b - t);
                rl_rec.postInvalidate();
            }
        }, 3);

    }
    /**
     * Returns {x, y, width, height} in percent, rounded up. Example: l=64 in a 400-wide container
     * gives ceil(16.0)=16, and r-l=264 gives 66. So values from setRecSelect come back unchanged
     * when no truncation happened.
     */
    public int[] getRectSelect(){
        return new int[]{(int) Math.ceil(l*100.0f/rl_container.getWidth()),(int) Math.ceil(t*100.0f/rl_container.getHeight()),(int) Math.ceil((r-l)*100.0f/rl_container.getWidth()),(int) Math.ceil((b-t)*100.0f/rl_container.getHeight())};
    }
    public void setFull(){
        // Example: skipPecent 10 gives (0, 10, 100, 90), which spans the full width and the height
        // below the top 10%.
        setRecSelect(0,getSkipPecent(),100,100-getSkipPecent());

    }
    public void setMiddle(){
        // 16+66=82, so this leaves 16% before the rectangle and 18% after it on each axis.
        setRecSelect(16,16,66,66);

    }
    public void setImage(Bitmap  bitmap){
        image_guard_area_bg.setImageBitmap(bitmap);
    }
    /**
     * Rectangle bounds in container pixels, shared by setRecSelect, the touch listener and
     * getRectSelect.
     */
    int b;
    int r;
    int l;
    int t;
    RelativeLayout  rl_container;
    RelativeLayout  rl_rec;
    ImageView  image_guard_area_bg;
    FrameLayout fl_dot0 ;
    FrameLayout fl_dot1 ;
    FrameLayout fl_dot2 ;
    FrameLayout fl_dot3 ;
    private View.OnTouchListener shopCarSettleTouch = new View.OnTouchListener() {
        // Raw screen coordinates of the last point used, so each move applies only the change
        // since then.
        int lastX;
        int lastY;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            RelativeLayout parent = (RelativeLayout) view.getParent();

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // minimum side length of the selection: 30% of the container width
                    int skip = (int) (rl_container.getWidth()*0.3);
                    // Screen-space deltas. These stay correct while the views themselves move
                    // under the finger.
                    int dx = (int) event.getRawX() - lastX;
                    int dy = (int) event.getRawY() - lastY;

                    // A FrameLayout is a handle, which resizes. Anything else is the rectangle
                    // itself, which moves.
                    if (view instanceof FrameLayout) {
                        // The handle's parent is the rectangle, and the rectangle's parent is the
                        // container whose size limits the edges.
                        RelativeLayout p=(RelativeLayout) parent.getParent();
                        int width = p.getWidth();
                        int height = p.getHeight();
                         l = parent.getLeft();
                         b = parent.getBottom();
                         r = parent.getRight();
                         t = parent.getTop();
                        Log.e(TAG, "onTouch1: "+l+"=="+t+"=="+r+"=="+b );

                        // Tag "0" moves the left and top edges. When dragged outward (dx<0), both
                        // edges follow freely. Otherwise each edge moves only if its side stays
                        // above skip. Example: a 400-wide container gives skip=120, so with
                        // r-l=130 a dx of 15 is rejected.
                        if(view.getTag().equals("0")){
                            if(dx<0 ){
                                l=l+ dx;
                                t = t + dy;
                            }else {
                                 if (r - l - dx > skip) {
                                    l = l + dx;
                                }
                                 if (b - t - dy > skip) {
                                    t = t + dy;
                                }
                            }

                        }else if(view.getTag().equals("1")){
                            // Tag "1" moves the right and top edges. A drag to the right grows r
                            // freely. A drag to the left shrinks r only while the width stays
                            // above skip.
                            if(dx>0 ){
                                r=r+ dx;
                                if (b - t - dy > skip) {
                                    t = t + dy;
                                }
                            }else {
                                t = t + dy;
                                if (r + dx - l > skip) {
                                    r =r+ dx;
                                }
                            }
                        }else if(view.getTag().equals("2")){
                            // Tag "2" moves the left and bottom edges, mirroring tag "1" on the
                            // other diagonal.
                            if(dx<0 ){
                                l=l+ dx;
                                if (b + dy - t > skip) {
                                    b = b + dy;
                                }
                            }else {
                                b = b + dy;
                                if (r - l - dx > skip) {
                                    l =l+ dx;
                                }
                            }

                        }else if(view.getTag().equals("3")){
                            // Tag "3" moves the right and bottom edges. Growing is free, and
                            // shrinking each edge is checked against skip.
                            if(dx>0 ){
                                r=r+ dx;
                                b = b + dy;
                            }else {
                                if (r + dx - l > skip) {
                                    r =r+ dx;
                                }
                                if (b + dy - t > skip) {
                                    b = b + dy;
                                    Log.e(TAG, "onTouch2: "+l+"=="+t+"=="+r+"=="+b );
                                }
                            }

                        }

                        //边界情况
                        if (l < 0) {
                            l = 0;
                        }
                        if (t < 0) {
                            t = 0;
                        }
                        // The clamp runs after the corner update, so a fast drag past an edge
                        // stops at the container edge.
                        if (r > width) {
                            r = width;
                        }
                        if (b > height) {
                            b = height;
                        }
                        Log.e(TAG, "onTouch3: "+l+"=="+t+"=="+r+"=="+b );
                        // The new bounds are applied only if both sides exceed skip. The fields
                        // keep the computed values even when this check fails.
                        if(b - t>skip&&r - l>skip  ) {
                            parent.layout(l, t, r,  b);
                            fl_dot0.layout(0, 0, fl_dot0.getWidth(), fl_dot0.getHeight());
                            fl_dot1.layout(r - l - fl_dot1.getWidth(), 0, r - l, fl_dot1.getHeight());
                            fl_dot2.layout(0,  b - t - fl_dot2.getHeight(),  fl_dot2.getWidth(), b - t );
                            fl_dot3.layout( r - l - fl_dot3.getWidth(),b - t - fl_dot3.getHeight(), r - l,  b - t );

                            // lastX/lastY advance only when the resize is applied. After a
                            // rejected step, the next event measures from the older point.
                            lastX = (int) event.getRawX();
                            lastY = (int) event.getRawY();
                            parent.postInvalidate();
                        }
                        // Called on every handle move event, whether or not the size changed.
                        if(actionListener!=null){
                            actionListener.onChangeSize();
                        }
                    }else {
                        // The move keeps the rectangle's size. When an edge would leave the
                        // container, the opposite edge is set from the view width or height.
                        // Example: in a 400-wide container, a 200-wide rectangle pushed to l=250
                        // gets r=400 and l=200.
                        int width = parent.getWidth();
                        int height = parent.getHeight();
                        l = view.getLeft() + dx;
                        b = view.getBottom() + dy;
                        r = view.getRight() + dx;
                        t = view.getTop() + dy;
                        if (l < 0) {
                            l = 0;
                            r = l + view.getWidth();
                        }
                        if (t < 0) {
                            t = 0;
                            b = t + view.getHeight();
                        }
                        if (r > width) {
                            r = width;
                            l = r - view.getWidth();
                        }
                        if (b > height) {
                            b = height;
                            t = b - view.getHeight();
                        }

                        view.layout(l, t, r,  b);

                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        fl_dot0.layout(0, 0, fl_dot0.getWidth(), fl_dot0.getHeight());
                        fl_dot1.layout(r - l - fl_dot1.getWidth(), 0, r - l, fl_dot1.getHeight());
                        fl_dot2.layout(0,  b - t - fl_dot2.getHeight(),  fl_dot2.getWidth(), b - t );
                        fl_dot3.layout( r - l - fl_dot3.getWidth(),b - t - fl_dot3.getHeight(), r - l,  b - t );
                        view.postInvalidate();
                    }
                    // Called for both handle and rectangle drags.
                    if(actionListener!=null){
                        actionListener.onMove();
                    }

                    break;
            }
            // Every event is consumed. Only ACTION_DOWN and ACTION_MOVE change state.
            return true;
        }
    };

}
