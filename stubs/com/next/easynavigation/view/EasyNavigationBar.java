// Stand-in for EasyNavigationBar (com.next.easynavigation.view.EasyNavigationBar): a bottom tab
// bar over a page of fragments, with the members the app calls, written from the app's callers.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.next.easynavigation.constant.Anim;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical layout: the fragments' pages on top (all kept alive, switched only through the tabs),
 * a thin line, and one tab (icon and title) per title below. Tapping a tab asks the
 * OnTabClickListener first; when it returns false the tab and its page become current.
 */
public class EasyNavigationBar extends LinearLayout {

    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int normalTextColor = Color.parseColor("#666666");
    private int selectTextColor = Color.parseColor("#333333");
    private int navigationBackground = Color.WHITE;
    private int navigationHeight = 60;
    private int iconSize = 20;
    private int tabTextSize = 12;
    private int lineColor = Color.parseColor("#f7f7f7");
    private Anim anim;
    private OnTabClickListener onTabClickListener;

    private final ViewPager mViewPager;
    private final View lineView;
    private final LinearLayout navigationLayout;
    private final List<ImageView> imageViewList = new ArrayList<>();
    private final List<TextView> textViewList = new ArrayList<>();
    private int currentPosition = -1;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mViewPager = new FixedViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        lineView = new View(context);
        addView(lineView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        navigationLayout = new LinearLayout(context);
        navigationLayout.setOrientation(HORIZONTAL);
        addView(navigationLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    public EasyNavigationBar navigationBackground(int navigationBackground) {
        this.navigationBackground = navigationBackground;
        return this;
    }

    /** Height of the tab row, in dp. */
    public EasyNavigationBar navigationHeight(int navigationHeight) {
        this.navigationHeight = navigationHeight;
        return this;
    }

    /** Icon size, in dp. */
    public EasyNavigationBar iconSize(int iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    /** Title size, in sp. */
    public EasyNavigationBar tabTextSize(int tabTextSize) {
        this.tabTextSize = tabTextSize;
        return this;
    }

    public EasyNavigationBar lineColor(int lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    public EasyNavigationBar anim(Anim anim) {
        this.anim = anim;
        return this;
    }

    public EasyNavigationBar onTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
        return this;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Makes the tabs and puts the fragments in the pages, with the first tab current. */
    public void build() {
        lineView.setBackgroundColor(lineColor);
        navigationLayout.setBackgroundColor(navigationBackground);
        navigationLayout.getLayoutParams().height = dp(navigationHeight);
        navigationLayout.removeAllViews();
        imageViewList.clear();
        textViewList.clear();
        for (int i = 0; i < titleItems.length; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            if (i < normalIconItems.length) {
                icon.setImageResource(normalIconItems[i]);
            }
            tab.addView(icon, new LayoutParams(dp(iconSize), dp(iconSize)));
            TextView title = new TextView(getContext());
            title.setText(titleItems[i]);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
            title.setTextColor(normalTextColor);
            title.setGravity(Gravity.CENTER);
            LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.topMargin = dp(2);
            tab.addView(title, titleParams);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTabClickListener == null || !onTabClickListener.onTabClickEvent(v, position)) {
                        select(position, true);
                    }
                }
            });
            navigationLayout.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            imageViewList.add(icon);
            textViewList.add(title);
        }
        if (fragmentManager != null && !fragmentList.isEmpty()) {
            mViewPager.setOffscreenPageLimit(fragmentList.size());
            mViewPager.setAdapter(new ViewPagerAdapter(fragmentManager, fragmentList));
        }
        currentPosition = -1;
        select(0, false);
    }

    /** Makes the tab at {@code position} and its page current, without asking the OnTabClickListener. */
    public void selectTab(int position) {
        select(position, false);
    }

    private void select(int position, boolean showAnim) {
        if (position < 0 || position >= textViewList.size()) {
            return;
        }
        for (int i = 0; i < textViewList.size(); i++) {
            boolean selected = i == position;
            int[] icons = selected ? selectIconItems : normalIconItems;
            if (i < icons.length) {
                imageViewList.get(i).setImageResource(icons[i]);
            }
            textViewList.get(i).setTextColor(selected ? selectTextColor : normalTextColor);
        }
        // This stub plays only ZoomIn, as its own scale of the icon from 0.45 to full size over
        // 300 ms, whereas the library's Anim offers several animation kinds.
        if (showAnim && anim == Anim.ZoomIn && position != currentPosition) {
            ImageView icon = imageViewList.get(position);
            icon.setScaleX(0.45f);
            icon.setScaleY(0.45f);
            icon.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
        }
        currentPosition = position;
        if (mViewPager.getAdapter() != null && position < mViewPager.getAdapter().getCount()) {
            mViewPager.setCurrentItem(position, false);
        }
    }

    public interface OnTabClickListener {
        /** Returns true to keep the current tab (the tap is handled), false to switch to the tapped one. */
        boolean onTabClickEvent(View view, int position);
    }

    /** Pages change only through the tabs. */
    private static class FixedViewPager extends ViewPager {
        FixedViewPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return false;
        }
    }

    private static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments;

        ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
