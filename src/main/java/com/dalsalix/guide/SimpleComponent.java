/*
 * Supplies the guide library with a tip view and its placement: GuideHelper sets layout, offsets,
 * anchor, fit position and click listener, and the library reads them back through the Component
 * getters. getView inflates the layout, starts the hand animation when the layout has that
 * GifView, and sizes the container to the measured tip text.
 */
package com.dalsalix.guide;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blog.www.guideview.Component;
import com.dalsalix.commonlib.R;
import com.dalsalix.utils.screen.ScreenUtils;
import com.dalsalix.widget.imageview.GifView;

public class SimpleComponent implements Component {

    private static final String TAG = "SimpleComponent";

    private int xOffset;//x偏移
    private int yOffset;//y偏移

    /**
     * Defaults used when a caller sets nothing, as for unknown guide types in GuideHelper.
     */
    private int layoutId = R.layout.layer_guide_first_add_camera;
    private int anchor = 2;//锚点，目标控件与提示控件的相对位置关系，详见Component中的常量
    private int fitPosition = 32;//适配的位置
    private View.OnClickListener listner;

    public void setXOffset(int xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(int yOffset) {
        this.yOffset = yOffset;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }

    public void setFitPosition(int fitPosition) {
        this.fitPosition = fitPosition;
    }

    public void setOnClick(View.OnClickListener listner) {
        this.listner = listner;
    }
    /**
     * layoutId must be non-zero and name a layout whose root is a LinearLayout; the root gets the
     * click listener, so a tap anywhere on the tip runs it.
     */
    @Override
    public View getView(LayoutInflater inflater) {
        LinearLayout ll = null;
        if (layoutId != 0) {
            ll = (LinearLayout) inflater.inflate(layoutId, null);
        }
        GifView gifview = ll.findViewById(R.id.gif_liveview_port_audio);
        if (gifview != null) {
            gifview.setMovieResource(R.raw.guide_portrait_hand_audio);
        }
        ll.setOnClickListener(listner);

        LinearLayout llContainer = ll.findViewById(R.id.ll_container);
        String str_add_camera;
        TextView title = ll.findViewById(R.id.txt_guide_text);
        // Only layouts with both the container and the title are resized, and the text measured is
        // always guide_add_camera1, whatever the layout shows.
        if(llContainer != null && title != null) {
            // Width starts at screen width minus 30dp and shrinks to text width plus 35dp when the
            // text is narrower: with a 1080 px screen, 90 px for 30dp, 105 px for 35dp and 600 px
            // of text, it becomes 705 px.
            int width = ScreenUtils.getScreenWidth(inflater.getContext()) - ScreenUtils.dip2px(inflater.getContext(), 30);
            str_add_camera = inflater.getContext().getString(R.string.guide_add_camera1);

            Rect bounds = new Rect();
            //获取尺寸
            title.getPaint().getTextBounds(str_add_camera, 0, str_add_camera.length(), bounds);
            float w = bounds.width();
            if(w > 0 && w < width) {
                width = (int)w + ScreenUtils.dip2px(inflater.getContext(), 35);
            }
            ViewGroup.LayoutParams layoutParams = llContainer.getLayoutParams();
            layoutParams.width = width;
            llContainer.setLayoutParams(layoutParams);
            title.setWidth(width);
            title.invalidate();
        }
        return ll;
    }

    @Override
    public int getAnchor() {
        return anchor;
    }

    @Override
    public int getFitPosition() {
        return fitPosition;
    }

    @Override
    public int getXOffset() {
        return xOffset;
    }

    @Override
    public int getYOffset() {
        return yOffset;
    }
}
