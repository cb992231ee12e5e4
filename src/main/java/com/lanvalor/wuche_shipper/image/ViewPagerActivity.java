/*
 * Pages through full-screen pictures. The "imageList" extra backs a PagerAdapter that builds an
 * ImageView for a page only when the pager asks for it, and Glide fills it. The app bar shows
 * "current/total", updated on every page change. The list is never changed after opening, so
 * getCount stays fixed.
 */
package com.lanvalor.wuche_shipper.image;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

import java.util.ArrayList;

/**
 * Shows the pictures of the extra "imageList" one a page, opened at the extra "page".
 */
public class ViewPagerActivity extends WCBaseActivity {
    ViewPager mViewPager;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_view_pager;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        // The extra has to be an ArrayList<String> put as a Serializable, as
        // WaybillInfoActivity.showPictures does.
        final ArrayList<String> images = (ArrayList<String>) getIntent().getSerializableExtra("imageList");
        mViewPager = findViewById(R.id.vp_images);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page object returned by instantiateItem is the ImageView itself, so identity
                // is the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ViewPagerActivity.this);
                Glide.with(ViewPagerActivity.this).load(images.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pairs with addView in instantiateItem. Pages the pager drops are removed and
                // built again when they come back.
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is zero-based. For example, the second of five pictures shows "2/5".
                appBar((position + 1) + "/" + images.size());
            }
        });
        int page = getIntent().getIntExtra("page", 0);
        // The listener is already attached, so moving to a later page sets the title through
        // onPageSelected.
        mViewPager.setCurrentItem(page);
        // Still needed for page 0: moving to the page that is already current fires no page
        // change. With page 0 of 3 the title reads "1/3".
        appBar((page + 1) + "/" + images.size());
    }
}
