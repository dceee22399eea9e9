/*
 * Shows one-time guide overlays built with GuideBuilder, each guide type tied to a
 * SharedPreferences key that isFirstUse both checks and records, so a guide is built only the
 * first time its key is seen. The public entry points pick a layout, offsets and target view for a
 * type. The package-level showGuideView then applies the highlight style, forwards dismissal,
 * makes a tap close the guide and posts show() after a delay. The add-camera path keeps its Guide
 * in a static field so its own click listener can dismiss and clear it. Callers must run on a
 * thread with a Looper, because new Handler() binds to the current one.
 */
package com.dalsalix.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blog.www.guideview.Guide;
import com.blog.www.guideview.GuideBuilder;
import com.dalsalix.commonlib.R;
import com.dalsalix.utils.screen.ScreenUtils;

public class GuideHelper {
    /**
     * Preference keys that record whether a guide has been shown; a new key string makes that
     * guide count as unseen again, since isFirstUse only looks for a missing entry.
     */
    public static final String GUIDE_HOME_KEY = "GUIDE_HOME_KEY_2.0";
    public static final String GUIDE_LIVEVIEW_PORT_KEY = "GUIDE_LIVEVIEW_PORT_1.0";
    public static final String GUIDE_LIVEVIEW_LAND_PTZ_KEY = "GUIDE_LIVEVIEW_LAND_PTZ_1.0";
    public static final String GUIDE_LIVEVIEW_LAND_AUDIO_KEY = "GUIDE_LIVEVIEW_LAND_AUDIO_1.0";

    /**
     * Guide type codes for showGuideView; any other value takes the default branches, with no
     * first-use check and a null guide key.
     */
    public static final int GUIDE_HOME = 1;
    public static final int GUIDE_LIVEVIEW_PORT = 2;
    public static final int GUIDE_LIVEVIEW_LAND_PTZ = 3;
    public static final int GUIDE_LIVEVIEW_LAND_AUDIO = 4;

    /**
     * Holds the add-camera guide between showAddCameraGuideView and its click listener; the
     * listener dismisses it and sets it back to null, so a second tap does nothing.
     */
    static Guide guide_add_camera;
    public interface GuideViewListner {
        void onDismissed();
    }
    /**
     * Returns true only when the key has no stored value, and then stores "1" with a synchronous
     * commit, so the key is marked as used before the caller builds anything; every later call
     * with the same key returns false.
     */
    public static boolean isFirstUse(Context context, String key){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String firstGuide = sp.getString(key, null);
        if(firstGuide == null){
            sp.edit().putString(key, "1").commit();
            return true;
        }
        return false;
    }
    public static Guide showAddCameraGuideView(final View targetView, GuideBuilder.OnVisibilityChangedListener listner){
        try{
            // This first-use check consumes the home key even if building the guide fails below.
            if(!isFirstUse(targetView.getContext(), GUIDE_HOME_KEY)){
                return null;
            }
            SimpleComponent simpleComponent = new SimpleComponent();
            GuideBuilder builder = new GuideBuilder();
            if(targetView != null) {
                builder.setTargetView(targetView);
            }
            simpleComponent.setLayoutId(R.layout.layer_guide_first_add_camera);
            simpleComponent.setOnClick(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    if(guide_add_camera != null) {
                        guide_add_camera.dismiss();
                        guide_add_camera = null;
                    }
                }
            });
            simpleComponent.setFitPosition(48);
            simpleComponent.setYOffset(ScreenUtils.dip2px(targetView.getContext(), 95));
          // Same style as the GUIDE_HOME branch of the package-level showGuideView: alpha 100,
          // corner 5, 2dp padding, outside touch turned off.
          builder.setAlpha(100)
                    .setHighTargetGraphStyle(0)
                    .setOverlayTarget(false)
                    .setHighTargetCorner(5)
                    .setHighTargetPadding(ScreenUtils.dip2px(targetView.getContext(), 2))
                    .setOverlayTarget(false)
                    .setOutsideTouchable(false);

            builder.addComponent(simpleComponent);

            builder.setOnVisibilityChangedListener(listner);
            guide_add_camera = builder.createGuide();
            guide_add_camera.setShouldCheckLocInWindow(false);
            // Show is posted 10 ms later on the current thread's Looper; the runnable reads the
            // static field at that time and casts the target view's context, which must be an
            // AppCompatActivity, and anything it throws is outside this try block.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    guide_add_camera.show((AppCompatActivity)targetView.getContext());
                }
            }, 10);
            // Setting the key after posting still precedes the show, because the runnable cannot
            // run until this call returns to the Looper.
            guide_add_camera.setGuideKey(GUIDE_HOME_KEY);
            return guide_add_camera;
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return null;
    }
    /**
     * Shared builder for all guide types: styles by type, forwards dismissal to guideViewListner,
     * makes a tap on the component dismiss the guide, and shows it on activity after delay
     * milliseconds. It does no first-use check and returns the created Guide.
     */
    static Guide showGuideView(final int guideType,
                               final SimpleComponent simpleComponent,
                               final View targetView, final Activity activity, final int delay,
                               final GuideViewListner guideViewListner) {
        GuideBuilder builder = new GuideBuilder();
        // The live-view types pass null, so no target view is given to the builder and they place
        // the component through its offsets instead.
        if (targetView != null) {
            builder.setTargetView(targetView);
        }

        if(guideType == GUIDE_HOME) {
            builder.setAlpha(100)
                    .setHighTargetGraphStyle(0)
                    .setOverlayTarget(false)
                    .setHighTargetCorner(5)
                    .setHighTargetPadding(ScreenUtils.dip2px(activity, 2))
                    .setOverlayTarget(false)
                    .setOutsideTouchable(false);
        } else {
            // Non-home guides use alpha 220 instead of 100, a corner of 100 and 1dp padding.
            builder.setAlpha(220)
                    .setHighTargetGraphStyle(0)
                    .setOverlayTarget(false)
                    .setHighTargetCorner(100)
                    .setHighTargetPadding(ScreenUtils.dip2px(activity, 1))
                    .setOverlayTarget(false)
                    .setOutsideTouchable(false);
        }
        // Only dismissal is forwarded, and the listener may be null.
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                if(guideViewListner != null) {
                    guideViewListner.onDismissed();
                }
            }
        });

        builder.addComponent(simpleComponent);
        final Guide guide = builder.createGuide();
        // Attached after createGuide because it needs the final guide reference; SimpleComponent
        // stores it and sets it on its root view when getView runs.
        simpleComponent.setOnClick(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                guide.dismiss();
            }
        });
        guide.setShouldCheckLocInWindow(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                guide.show(activity);
            }
        }, delay);
        return guide;
    }
    /**
     * Checks and records the first-use key for the live-view types, configures a SimpleComponent,
     * delegates to the package-level overload and tags the result with the key. Returns null only
     * when a live-view guide was already shown; GUIDE_HOME is not checked here, unlike in
     * showAddCameraGuideView.
     */
    public static Guide showGuideView(int guideType, final View deviceVideoView, int delay, GuideViewListner guideViewListner) {
        SimpleComponent simpleComponent;
        final View targetView;
        Activity activity;
        String guideKey;
        if(guideType == GUIDE_HOME) {
            guideKey = GUIDE_HOME_KEY;
        } else if(guideType == GUIDE_LIVEVIEW_PORT) {
            if(!isFirstUse(deviceVideoView.getContext(), GUIDE_LIVEVIEW_PORT_KEY)){
                return null;
            }
            guideKey = GUIDE_LIVEVIEW_PORT_KEY;
        } else if(guideType == GUIDE_LIVEVIEW_LAND_AUDIO) {
            if(!isFirstUse(deviceVideoView.getContext(), GUIDE_LIVEVIEW_LAND_AUDIO_KEY)){
                return null;
            }
            guideKey = GUIDE_LIVEVIEW_LAND_AUDIO_KEY;
        } else if(guideType == GUIDE_LIVEVIEW_LAND_PTZ) {
            if(!isFirstUse(deviceVideoView.getContext(), GUIDE_LIVEVIEW_LAND_PTZ_KEY)){
                return null;
            }
            guideKey = GUIDE_LIVEVIEW_LAND_PTZ_KEY;
        } else {
            guideKey = null;
        }
        simpleComponent = new SimpleComponent();
        // The view must belong to an Activity, since its context is cast.
        activity = (Activity)deviceVideoView.getContext();
        if(guideType == GUIDE_HOME) {
            targetView = deviceVideoView;
        } else if(guideType == GUIDE_LIVEVIEW_PORT) {
            targetView = null;

            // Three fifths of the screen height, multiplied before dividing: 1920 px gives 1152 px
            // before px2dip converts it.
            simpleComponent.setYOffset(ScreenUtils.px2dip(deviceVideoView.getContext(),
                    ScreenUtils.getScreenHeight(deviceVideoView.getContext()) * 3/5));
            // Centers a 200-unit span: if px2dip gives 360 for the screen width, the offset is
            // (360 - 200) / 2 = 80.
            simpleComponent.setXOffset((ScreenUtils.px2dip(deviceVideoView.getContext(),
                    ScreenUtils.getScreenWidth(deviceVideoView.getContext())) - (int)200)/2);
            simpleComponent.setFitPosition(16);
            simpleComponent.setAnchor(3);
            simpleComponent.setLayoutId(R.layout.layer_guide_first_liveview_port_audio);
        } else if(guideType == GUIDE_LIVEVIEW_LAND_AUDIO) {
            targetView = null;

            // Landscape guides use one fifth of the height and center a 360-unit span, e.g. a
            // converted width of 780 gives (780 - 360) / 2 = 210.
            simpleComponent.setYOffset(ScreenUtils.px2dip(deviceVideoView.getContext(),
                    ScreenUtils.getScreenHeight(deviceVideoView.getContext()) * 1/5));
            simpleComponent.setXOffset((ScreenUtils.px2dip(deviceVideoView.getContext(),
                    ScreenUtils.getScreenWidth(deviceVideoView.getContext())) - (int)360)/2);
            simpleComponent.setFitPosition(16);
            simpleComponent.setAnchor(3);

            simpleComponent.setLayoutId(R.layout.layer_guide_first_liveview_land_audio_zoom);
        } else if(guideType == GUIDE_LIVEVIEW_LAND_PTZ) {
            targetView = null;
            simpleComponent.setYOffset(ScreenUtils.px2dip(deviceVideoView.getContext(),
                    ScreenUtils.getScreenHeight(deviceVideoView.getContext()) * 1/5));
            simpleComponent.setXOffset((ScreenUtils.px2dip(deviceVideoView.getContext(),
                    ScreenUtils.getScreenWidth(deviceVideoView.getContext())) - (int)360)/2);
            simpleComponent.setFitPosition(16);
            simpleComponent.setAnchor(3);
            simpleComponent.setLayoutId(R.layout.layer_guide_first_liveview_land_ptz);
        } else {
            // Unknown types highlight the passed view and keep SimpleComponent's default layout,
            // anchor and fit position.
            targetView = deviceVideoView;
        }
        Guide guide = showGuideView(guideType, simpleComponent, targetView, activity, delay, guideViewListner);
        guide.setGuideKey(guideKey);
        return guide;

    }
}
