/*
 * Keeps a row of round dots in step with a ViewPager2: page selections and adapter changes call
 * refresh, which matches the number of child dots to the item count and colours the current dot.
 */
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Stand-in for DotsIndicator of com.tbuonomo:dotsindicator (not served here): a row of dots, one
 * per page of the attached ViewPager2, the current page's dot in the selected colour. Only the
 * members the app calls: the constructors and attachTo(ViewPager2).
 */
public class DotsIndicator extends LinearLayout {
    /**
     * Fixed here, unlike the library's DotsIndicator, which reads dot colours and size from XML
     * attributes such as dotsColor, selectedDotColor and dotsSize.
     */
    private static final int DOT_COLOR = 0xFFD0D0D0;
    private static final int SELECTED_DOT_COLOR = 0xFF6A3DE8;

    private ViewPager2 pager;

    public DotsIndicator(Context context) {
        this(context, null);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Shows one dot per page of [pager] and follows its current page and its adapter's changes. */
    public void attachTo(ViewPager2 pager) {
        this.pager = pager;
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                refresh();
            }
        });
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    refresh();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    refresh();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    refresh();
                }
            });
        }
        refresh();
    }

    private void refresh() {
        RecyclerView.Adapter<?> adapter = pager == null ? null : pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        int margin = size / 2;
        while (getChildCount() > count) removeViewAt(getChildCount() - 1);
        while (getChildCount() < count) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            addView(dot, params);
        }
        int current = pager == null ? 0 : pager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == current ? SELECTED_DOT_COLOR : DOT_COLOR);
            getChildAt(i).setBackground(shape);
            getChildAt(i).setSelected(i == current);
        }
    }
}
