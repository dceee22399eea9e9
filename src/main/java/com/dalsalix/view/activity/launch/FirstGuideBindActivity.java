/*
 * Shows a first-run guide of PAGE_MAX swipeable pages, each built from the same index of three
 * resource arrays (pictures, titles, contents). A horizontal RecyclerView of dots follows the
 * selected page, and the skip text is visible only on the last page. doClick stores the
 * IS_SHOW_GUIDE flag, which LaunchBindActivity checks before routing, so the guide is skipped on
 * later launches; it then opens NavigatorBindActivity and finishes.
 */
package com.dalsalix.view.activity.launch;

import android.content.Intent;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindFirstguideBinding;
import com.dalsalix.view.activity.root.NavigatorBindActivity;
import com.dalsalix.view.adapter.GuidePointAdapter;
import com.dalsalix.view.base.BaseBindActivity;
import com.dalsalix.viewmodel.launch.FirstGuideViewModel;

public class FirstGuideBindActivity extends BaseBindActivity<ActivityBindFirstguideBinding, FirstGuideViewModel> {

    /**
     * Page count for both the pager and the dot indicator; it must not exceed the length of any of
     * the three guide arrays, since pages index them by position.
     */
    public static final int PAGE_MAX = 4;

    /**
     * Last page index reported by onPageSelected.
     */
    private int mSelect;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_firstguide;
    }

    @Override
    protected void bindViewModel(ActivityBindFirstguideBinding binding, FirstGuideViewModel viewModel) {

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(((ActivityBindFirstguideBinding) getViewDataBinding()).viewPager, false).statusBarDarkFont(true).init();
        ((ActivityBindFirstguideBinding) getViewDataBinding()).viewPager.setAdapter(new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View view, Object obj) {
                // instantiateItem returns the page view itself as its key, so identity comparison
                // matches a page to its view.
                return view == obj;
            }

            //对ViewPager中的页面进行管理
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated without a parent and then added to the container by hand below, which
                // is the view destroyItem later removes.
                View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_guide, null);
                ImageView imageView = view.findViewById(R.id.iv_guide);
                TextView titleText = view.findViewById(R.id.tv_guide_title);
                TextView contentText = view.findViewById(R.id.tv_guide_content);
                TypedArray pictures = getResources().obtainTypedArray(R.array.guide_pictures);
                // A missing entry falls back to resource id 0.
                imageView.setImageResource(pictures.getResourceId(position, 0));
                // The TypedArray is recycled as soon as the one id has been read.
                pictures.recycle();
                titleText.setText(getResources().getStringArray(R.array.guide_titles)[position]);
                contentText.setText(getResources().getStringArray(R.array.guide_contents)[position]);

                //把View添加到ViewPager中
                container.addView(view);
                return view;
            }

            //是用来销毁不需要显示的View的
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            //返回轮播图里到头tupian图片的数量
            @Override
            public int getCount() {
                return PAGE_MAX;
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ((ActivityBindFirstguideBinding) getViewDataBinding()).recyclerViewPoint.setLayoutManager(linearLayoutManager);

        final GuidePointAdapter adapter = new GuidePointAdapter(this, PAGE_MAX);
        ((ActivityBindFirstguideBinding) getViewDataBinding()).recyclerViewPoint.setAdapter(adapter);

        ((ActivityBindFirstguideBinding) getViewDataBinding()).viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                adapter.setSelectItem(position);
                // With PAGE_MAX of 4, only position 3 shows the skip text.
                if(position == PAGE_MAX - 1){
                    ((ActivityBindFirstguideBinding) getViewDataBinding()).tvSkip.setVisibility(View.VISIBLE);
                }else{
                    ((ActivityBindFirstguideBinding) getViewDataBinding()).tvSkip.setVisibility(View.GONE);
                }

                mSelect = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ((ActivityBindFirstguideBinding) getViewDataBinding()).viewPager.setCurrentItem(0);
    }

    @Override
    protected void initViewModel(FirstGuideViewModel viewModel) {

    }

    @Override
    protected void observeLiveData() {

    }

    @Override
    protected void getData() {

    }

    @Override
    public int getTitleSource() {
        return 0;
    }

    @Override
    public void doClick(View v) {
        // The guide flag is written before navigating, so the guide is not shown again even if the
        // next screen fails to open.
        Intent intent = new Intent(this, NavigatorBindActivity.class);
        SPUtils.getInstance().put("IS_SHOW_GUIDE", true);
        startActivity(intent);
        finish();
    }
}
