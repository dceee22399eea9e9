/*
 * Third of four steps in adding a camera: shows a QR code carrying the Wi-Fi password, SSID and a
 * random token, plus a button to move on. buildItemList lays out the list rows, and getData sizes
 * the QR image and fills in its JSON payload. initView attaches DeviceScanQRCodeObserve, which can
 * also move to AddDeviceConnectingActivity when a reply matches the device. Tapping the QR image
 * toggles an animated enlargement.
 */
package com.dalsalix.view.activity.addDevice.qrcode;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalsalix.commonlib.R;
import com.dalsalix.utils.screen.ScreenUtils;
import com.dalsalix.utils.security.RamdomUtil;
import com.dalsalix.view.activity.addDevice.AddDeviceConnectingActivity;
import com.dalsalix.view.base.BaseAddDeviceBindActivity;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.viewmodel.activity.addDevice.AddDeviceQRCodeViewModel;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceQRCodeActivity extends BaseAddDeviceBindActivity<AddDeviceQRCodeViewModel> {
    boolean larger = false;
    /**
     * Blocks taps while the scale animation runs; cleared in onAnimationEnd.
     */
    boolean animating = false;
    int originWidth = 0;
    /**
     * Scale factor from the QR image width to the screen width; computed together with originWidth
     * at the first tap.
     */
    float laggerRotate = 0;
    ListItem stepItem;
    ListItem qrCodeItem;
    ListItem imageItem;
    ListItem descItem;
    ListItem buttomItem;
    ListItem seperateItem1;
    ListItem seperateItem2;
    ListItem seperateItem3;

    @Override
    public List<ListItem> buildItemList() {
        List<ListItem> items = new ArrayList<>();

        stepItem = ListItemFactory.createAddCameraStepItem()
                .setCurrentStep("3")
                .setTotalStep("4");
        imageItem = ListItemFactory.createListItem(ListItemType.ImageBig);
        seperateItem1 = ListItemFactory.createSeperation(15);
        descItem = ListItemFactory.createSubTitleItem()
                .setTitleDescSource(R.string.tips_scan_qrcode_desc);
        seperateItem2 = ListItemFactory.createSeperation(15);
        qrCodeItem = ListItemFactory.createListItem(ListItemType.ImageCustom)
                .setListener(this);
        seperateItem3 = ListItemFactory.createSeperation(30);
        buttomItem = ListItemFactory.createListItem(ListItemType.Button)
                .setEnable(true)
                .setTitleTextSource(R.string.title_i_heard_sound)
                .setListener(this);

        // Rows are added in a different order from their creation: the QR image comes right after
        // the step header, then the big image, the description and the button.
        items.add(stepItem);
        items.add(qrCodeItem);
        items.add(seperateItem2);
        items.add(imageItem);
        items.add(seperateItem1);
        items.add(descItem);
        items.add(seperateItem3);
        items.add(buttomItem);

        return items;
    }

    @Override
    protected void getData() {
        int width = ScreenUtils.getScreenWidth(this);
        // The side margin is 38.2% of the screen width capped at maxWidth, and the QR side is what
        // is left; on a 1080 px screen with a 360 px cap, 412 is capped to 360 and the QR is 720
        // by 720.
        int width2 = (int)(width * 0.382F);
        int maxWidth = ScreenUtils.dip2px(this, 120.0F);
        width2 = (width2 > maxWidth ? maxWidth : width2);
        width2 = width - width2;

        //为生成二维码准备参数
        String rand = RamdomUtil.getRandomString(5) + System.currentTimeMillis();
        String p = getCameraConnectingSharedViewModel().getWifiPwd();
        String s = getCameraConnectingSharedViewModel().getWifiSsid();
        // The same token that goes into the payload's t field is kept in the shared view model.
        getCameraConnectingSharedViewModel().setQrcodeRandomSeed(rand);
        // The payload is a small JSON object with keys p (password), s (SSID) and t (token), built
        // by plain string formatting.
        String json = String.format("{ \"p\" : \"%s\", \"s\" : \"%s\", \"t\" : \"%s\"}", p, s, rand);

        // The ImageCustom row is the QR item; its desc value carries the size as "width,height"
        // and its value the JSON payload.
        ListItem item = mAdapter.getItemByType(ListItemType.ImageCustom);
        item.setDescValue(String.format("%d,%d", width2, width2));
        item.setValue(json);
    }


    @Override
    protected void initView() {
        super.initView();

        // Registering as a lifecycle observer ties Wi-Fi configuration to this screen's resume and
        // pause.
        DeviceScanQRCodeObserve observe = new DeviceScanQRCodeObserve(this);
        getLifecycle().addObserver(observe);
    }

    @Override
    public int getTitleSource() {
        return R.string.title_scan_qrcode;
    }

    @Override
    public boolean onClickListItem(View view, ListItem item) {
        if (item.getListItemType() == ListItemType.Button) {
            //前往配置现场
            go2ConnectingPage();
        } else if (item.getListItemType() == ListItemType.ImageCustom) {
            // A tap during the animation is ignored but still reported as handled.
            if (animating) {
                return true;
            }

            animating = true;

            ImageView imageView = (ImageView) view;
            // Measured once, at the unscaled size, so later taps keep the same factor; e.g. a 720
            // px image on a 1080 px screen gives 1.5.
            if (originWidth == 0) {
                originWidth = imageView.getMeasuredWidth();
                laggerRotate = ScreenUtils.getScreenWidth(this) / (float)originWidth;
            }

            larger = !larger;

            ConstraintLayout constraintLayout = (ConstraintLayout) imageView.getParent();

            ObjectAnimator animatorX;
            ObjectAnimator animatorY;
            ObjectAnimator animatorHeight;

            // Scale animates between 1 and the factor while the parent's minHeight moves between
            // originWidth and originWidth times the factor, e.g. 720 to 1080, so the enlarged
            // image has room in the list.
            if (larger) {
                animatorX = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, laggerRotate);
                animatorY = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, laggerRotate);
                animatorHeight = ObjectAnimator.ofInt(constraintLayout, "minHeight", originWidth, (int)(originWidth*laggerRotate));
            } else {
                animatorX = ObjectAnimator.ofFloat(imageView, "scaleX", laggerRotate, 1f);
                animatorY = ObjectAnimator.ofFloat(imageView, "scaleY", laggerRotate, 1f);
                animatorHeight = ObjectAnimator.ofInt(constraintLayout, "minHeight", (int)(originWidth*laggerRotate), originWidth);
            }

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animatorHeight, animatorX, animatorY);
            animatorSet.setDuration(300);
            animatorSet.start();
            // Clearing animating when the set ends lets the next tap run.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    animating = false;
                }
            });
        }
        // Every click is reported as handled, whatever the row type.
        return true;
    }

    public void go2ConnectingPage() {
        activityHelper.go2Activity(AddDeviceConnectingActivity.class);
    }
}
