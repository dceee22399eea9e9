/*
 * Holds a fixed catalogue of camera models, each with its pictures, prompt string ids, Wi-Fi setup
 * capabilities and flags for guide videos. getCameraModelList builds the catalogue once on first
 * use, and every later call shares that same list. getCameraModelByName looks a model up in that
 * list and falls back to the final "other" entry. The video URL getters combine the model name, an
 * optional device supplier and a language code from getLocale into a lowercased file name, and
 * store the result in instance fields. Several capability checks also depend on the length of the
 * matched UID passed in.
 */
package com.dalsalix.bean;

import android.content.Context;

import com.dalsalix.app.App;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.commonlib.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CameraModel {
    private String modelName;
    /**
     * Filled lazily by getCameraModelList and null until its first call.
     */
    private static List<CameraModel> CameraModelList;
    private static int[] quots = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static int[] mapCheckValues = {1, 0, 10, 9, 8, 7, 6, 5, 4, 3, 2};
    private int checkValue;
    private int modelIndex;
    private int cameraPic;
    private int resetPic;
    private int order;
    private boolean supportAPConfigWiFi;
    private boolean supportSmartlinkConfigWiFi;
    private boolean supportAudioConfigWiFi;
    private boolean supportWired;
    private String resetVideoUrl;
    private String setupVideoUrl;
    private boolean hasResetVideo;
    private boolean hasSetupVideo;
    private int resetNotes;//重置摄像机时的提示语的id
    private int switchApNotes;//将手机连接热点时的提示语的id
    /**
     * Copied from supportAPConfigWiFi in the constructor, so only models that support AP setup get
     * a switch-AP video URL.
     */
    private boolean hasApConnecteionVideo;

    public int getResetPic() {
        return resetPic;
    }

    public String getModelName() {
        return modelName;
    }
    /**
     * The constant's name is written into setup video file names, for example wired gives
     * guide_wired_setup_...
     */
    public static enum SetupVideoType {wireless,wired,ap,scanqrcode};
    /**
     * Infers the UI language by reading the translated "from" label from resources and comparing
     * it with each known translation. For example, a label of "Da" yields "it", and any label not
     * listed yields "en". The resource is read on every call, so the result follows the Context's
     * current configuration.
     */
    public static String getLocale(Context context){
        if(context.getResources().getString(R.string.lab_searchevent_from).equals("Von")){
            return "de";
        }else if(context.getResources().getString(R.string.lab_searchevent_from).equals("De")){
            return "es";
        }else if(context.getResources().getString(R.string.lab_searchevent_from).equals("À partir de")){
            return "fr";
        }else if(context.getResources().getString(R.string.lab_searchevent_from).equals("Da")){
            return "it";
        }else if(context.getResources().getString(R.string.lab_searchevent_from).equals("～から")){
            return "ja";
        }else if(context.getResources().getString(R.string.lab_searchevent_from).equals("从")){
            return "zh";
        } else{
            return "en";
        }

    }
    /**
     * Rebuilds the URL only when hasResetVideo is set; otherwise it returns whatever resetVideoUrl
     * already holds. The whole string is lowercased with Locale.ROOT, so model T8810 with a null
     * device and locale "de" gives a name ending in guide_reset_t8810_de.mp4.
     */
    public String getResetVideoUrl(IP2PDevice device){
        if (hasResetVideo) {
            String model = null;
            // The localized "other" label is replaced with the fixed token "other", so the file
            // name does not change with the UI language.
            if(App.getContext().getString(R.string.other).equals(getModelName())){model="other";}else {model= getModelName();}
            // With a device, the supplier's toString is inserted between the model and the
            // language, so device.getSupplier() must not be null.
            if (device!=null){
                resetVideoUrl = String.format("https://media.vendor.example/app/newvideo/guide_reset_%s_%s_%s.mp4",model,device.getSupplier().toString(), getLocale(App.getContext())).toLowerCase(Locale.ROOT);
            }else {
                resetVideoUrl = String.format("https://media.vendor.example/app/newvideo/guide_reset_%s_%s.mp4",model,getLocale(App.getContext())).toLowerCase(Locale.ROOT);
            }
        }
        return resetVideoUrl;
    }
    /**
     * Builds the switch-AP guide URL the same way as getResetVideoUrl, but gated on
     * hasApConnecteionVideo. It writes the result to resetVideoUrl, the field that
     * getResetVideoUrl also returns.
     */
    public String getApConnectionVideoUrl(IP2PDevice device){
        if (hasApConnecteionVideo) {
            String model = null;
            if(App.getContext().getString(R.string.other).equals(getModelName())){model="other";}else {model= getModelName();}
            if(device!=null){
                resetVideoUrl = String.format("https://media.vendor.example/app/newvideo/guide_switchAP_%s_%s_%s.mp4",model,device.getSupplier().toString(), getLocale(App.getContext())).toLowerCase(Locale.ROOT);
            }else {
                resetVideoUrl = String.format("https://media.vendor.example/app/newvideo/guide_switchAP_%s_%s.mp4",model, getLocale(App.getContext())).toLowerCase(Locale.ROOT);
            }
        }
        return resetVideoUrl;
    }
    /**
     * Works like the reset URL but puts the setup type first. For example, type ap, model TH661,
     * no device and locale fr give guide_ap_setup_th661_fr.mp4. When hasSetupVideo is false, the
     * stored setupVideoUrl is returned, and type must not be null.
     */
    public String getSetupVideoUrl( SetupVideoType type,IP2PDevice device){
        if (hasSetupVideo) {
            String model = null;
            if(App.getContext().getString(R.string.other).equals(getModelName())){model="other";}else {model= getModelName();}
            if(device!=null){
                setupVideoUrl = String.format("https://media.vendor.example/app/newvideo/guide_%s_setup_%s_%s_%s.mp4",type.toString(), model,device.getSupplier().toString(), getLocale(App.getContext())).toLowerCase(Locale.ROOT);
            }else {
                setupVideoUrl = String.format("https://media.vendor.example/app/newvideo/guide_%s_setup_%s_%s.mp4",type.toString(), model, getLocale(App.getContext())).toLowerCase(Locale.ROOT);
            }
        }
        return setupVideoUrl;
    }


    public int getModelIndex() {
        return modelIndex;
    }

    public int getSwitchApNotes() {
        return switchApNotes;
    }

    public int getCameraPic() {
        return cameraPic;
    }

    public boolean isSupportWired() {
        return supportWired;
    }

    public int getResetNotes() {
        return resetNotes;
    }

    /**
     * A matched UID of exactly 23 characters means QR-code setup, and the audio and smartlink
     * checks below then return false whatever the model flags say. matchedUID must not be null.
     */
    public boolean isSupportQrCode(String matchedUID) {
        return matchedUID.length() == 23;
    }

    public boolean isSupportAudioConfigWiFi(String matchedUID) {
        return matchedUID.length() != 23 && supportAudioConfigWiFi;
    }

    public boolean isSupportSmartlinkConfigWiFi(String matchedUID) {
        return matchedUID.length() != 23  &&supportSmartlinkConfigWiFi;
    }

    public boolean isSupportAPConfigWiFi() {
        return supportAPConfigWiFi;
    }


    /**
     * Argument order matters because the setup flags are adjacent booleans in the order audio, AP,
     * smartlink, wired. For example, TH692 passes false, true, true, true, so it lacks audio setup
     * but has the other three.
     */
    private CameraModel(String modelName, int modelIndex, int resetPic, boolean hasResetVideo, boolean hasSetupVideo, int cameraPic, boolean supportAudioConfigWiFi, boolean supportAPConfigWiFi, boolean supportSmartlinkConfigWiFi, boolean supportWired, int order, int resetNotes, int switchApNotes) {
        this.modelName = modelName;
        this.resetPic = resetPic;
        this.hasResetVideo = hasResetVideo;
        this.hasSetupVideo = hasSetupVideo;
        this.modelIndex = modelIndex;
        this.cameraPic = cameraPic;
        this.order = order;
        this.resetNotes = resetNotes;
        this.supportAudioConfigWiFi = supportAudioConfigWiFi;
        this.supportSmartlinkConfigWiFi = supportSmartlinkConfigWiFi;
        this.supportAPConfigWiFi = supportAPConfigWiFi;
        this.supportWired = supportWired;
        this.hasApConnecteionVideo=supportAPConfigWiFi;//ap模式是否具备摄像头动画
        this.switchApNotes = switchApNotes;
    }

    /**
     * Matches by exact, case-sensitive name. A null, empty or unknown name returns the last
     * catalogue entry, the "other" model, so callers never get null.
     */
    public static CameraModel getCameraModelByName(String modelName){
        if (modelName == null || modelName.isEmpty())
            return getCameraModelList().get(getCameraModelList().size()-1);
        for (final CameraModel model:getCameraModelList()){
            if (model.getModelName().equals(modelName))
                return model;
        }
        return getCameraModelList().get(getCameraModelList().size()-1);
    }

    /**
     * Each row gives name, modelIndex, reset picture, reset and setup video flags, camera picture,
     * the four setup flags, order, and the reset and switch-AP note string ids. Some rows reuse
     * another model's reset picture; for example, IPROBOT3 and T8601 use the TH661 one.
     */
    private static List<CameraModel> getOriginalCameraModelList() {
        List<CameraModel> CameraModelList = new ArrayList<>(18);
        CameraModelList.add(new CameraModel("TH661", 1, R.drawable.reset_th661, true, true, R.drawable.camera_th661, true, true, false, true, 1, R.string.tips_add_camera_reset_notes, R.string.tips_add_camera_switchap_notes));
        CameraModelList.add(new CameraModel("T8810", 2, R.drawable.reset_t8810, true, true, R.drawable.camera_t8810, true, true, false, true, 2, R.string.tips_add_camera_reset_notes, R.string.tips_add_camera_switchap_notes));
        CameraModelList.add(new CameraModel("T8805", 3, R.drawable.reset_t8805, true, true, R.drawable.camera_t8805, true, true, true, false, 3, R.string.tips_add_camera_reset_notes, R.string.tips_add_camera_switchap_notes));
        CameraModelList.add(new CameraModel("T8817", 4, R.drawable.reset_t8817, true, true, R.drawable.camera_t8817, true, true, true, false, 4, R.string.tips_add_camera_reset_notes, R.string.tips_add_camera_switchap_notes));
        CameraModelList.add(new CameraModel("TH692", 5, R.drawable.reset_th692, true, true, R.drawable.camera_th692, false, true, true, true, 5, R.string.tips_add_camera_cable_reset_notes, R.string.tips_add_camera_cable_switchap_notes));
        CameraModelList.add(new CameraModel("TA702", 11, R.drawable.reset_ta702, true, true, R.drawable.camera_ta702, false, true, false, true, 6, R.string.tips_add_camera_cable_reset_notes, R.string.tips_add_camera_cable_switchap_notes));
        CameraModelList.add(new CameraModel("T3862S", 12, R.drawable.reset_t3862s, true, true, R.drawable.camera_t3862s,false, true, false, true, 7, R.string.tips_add_camera_cable_reset_notes, R.string.tips_add_camera_cable_switchap_notes));
        CameraModelList.add(new CameraModel("IPROBOT3", 13, R.drawable.reset_th661, true, true, R.drawable.camera_iprobot3,true, true, true, true, 8, R.string.tips_add_camera_reset_notes, R.string.tips_add_camera_switchap_notes));
        CameraModelList.add(new CameraModel("T8862", 15, R.drawable.reset_t8862, true, true, R.drawable.camera_t8862, false, true, true, true, 10, R.string.tips_add_camera_cable_reset_notes, R.string.tips_add_camera_cable_switchap_notes));
        CameraModelList.add(new CameraModel("T8880", 22, R.drawable.reset_t4862, true, true, R.drawable.camera_t8880, true, true, true, true, 12, R.string.tips_add_camera_cable_reset_notes, R.string.tips_add_camera_cable_switchap_notes));//T8880
        CameraModelList.add(new CameraModel("T4862", 23, R.drawable.reset_t4862, true, true, R.drawable.camera_t4862, true, true, true, true, 13, R.string.tips_add_camera_cable_reset_notes, R.string.tips_add_camera_cable_switchap_notes));//T4862
        CameraModelList.add(new CameraModel("T8601", 42, R.drawable.reset_th661, true, true, R.drawable.camera_t8601,true, true, false, true, 1, R.string.tips_add_camera_reset_notes, R.string.tips_add_camera_switchap_notes));
        // This entry must stay last because getCameraModelByName falls back to the final element.
        // Its name is read from resources when the list is first built, so it uses the language
        // active at that moment. The URL getters compare the model name against the same string.
        CameraModelList.add(new CameraModel(App.getContext().getString(R.string.other), 990, R.drawable.reset_other, true, true, R.drawable.camera_unknown, true, true, true, true, 18, R.string.tips_add_camera_reset_notes, R.string.tips_add_camera_switchap_notes));
        return CameraModelList;
    }

    /**
     * Double-checked locking builds the list once. The same ArrayList instance is returned to
     * every caller, so a change made by one caller is seen by all.
     */
    public static List<CameraModel> getCameraModelList() {
        if (CameraModelList == null) {
            synchronized (CameraModel.class) {
                if (CameraModelList == null) {
                    CameraModelList = getOriginalCameraModelList();
                }
            }
        }
        return CameraModelList;
    }

    public int getCheckValue(){
        return 1;
    }
}
