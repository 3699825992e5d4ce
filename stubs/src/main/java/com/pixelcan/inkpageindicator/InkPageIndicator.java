/*
 * Stand-in for the page indicator of com.pixelcan:inkpageindicator, which is not served here: one
 * dot per page of a ViewPager, the current page's dot filled in the selected colour (the theme's
 * accent colour), the others in a light grey. It follows page changes, and adapter changes (the
 * number of dots).
 */
package com.pixelcan.inkpageindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class InkPageIndicator extends View implements ViewPager.OnPageChangeListener,
        ViewPager.OnAdapterChangeListener {

    private static final int DEFAULT_DOT_DIAMETER_DP = 8;
    private static final int DEFAULT_GAP_DP = 12;
    /** Used when the theme has no accent colour. */
    private static final int DEFAULT_SELECTED_COLOUR = 0xDE000000;
    private static final int DEFAULT_UNSELECTED_COLOUR = 0x42000000;

    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            setPageCount(adapterCount());
        }
    };

    private int dotDiameter;
    private int gap;
    private ViewPager viewPager;
    private PagerAdapter observedAdapter;
    private int pageCount;
    private int currentPage;

    public InkPageIndicator(Context context) {
        this(context, null);
    }

    public InkPageIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs goes only to View, so dot size, gap and colours always start from these defaults. The
     * library's indicator reads them from its own XML attributes.
     */
    public InkPageIndicator(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        dotDiameter = Math.round(DEFAULT_DOT_DIAMETER_DP * density);
        gap = Math.round(DEFAULT_GAP_DP * density);
        unselectedPaint.setColor(DEFAULT_UNSELECTED_COLOUR);
        TypedValue accent = new TypedValue();
        boolean hasAccent = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT;
        selectedPaint.setColor(hasAccent ? accent.data : DEFAULT_SELECTED_COLOUR);
    }

    /** Shows the pages of the pager and follows it; the pager's adapter should be set first. */
    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
            this.viewPager.removeOnAdapterChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        viewPager.addOnAdapterChangeListener(this);
        observeAdapter(viewPager.getAdapter());
        setPageCount(adapterCount());
        setCurrentPage(viewPager.getCurrentItem());
    }

    public void setPageIndicatorColor(int colour) {
        unselectedPaint.setColor(colour);
        invalidate();
    }

    public void setCurrentPageIndicatorColor(int colour) {
        selectedPaint.setColor(colour);
        invalidate();
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Left empty, so the dots stay still while a page is dragged and the filled dot jumps only
     * when onPageSelected arrives. The library animates its dots as the pager scrolls.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter,
                                 @Nullable PagerAdapter newAdapter) {
        observeAdapter(newAdapter);
        setPageCount(adapterCount());
        setCurrentPage(viewPager.getCurrentItem());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = getPaddingLeft() + getPaddingRight()
                + (pageCount == 0 ? 0 : pageCount * dotDiameter + (pageCount - 1) * gap);
        int wantedHeight = getPaddingTop() + getPaddingBottom() + dotDiameter;
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageCount == 0) return;
        float radius = dotDiameter / 2f;
        float total = pageCount * dotDiameter + (pageCount - 1) * gap;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float left = getPaddingLeft() + Math.max(0f, (contentWidth - total) / 2f);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < pageCount; i++) {
            float cx = left + i * (dotDiameter + gap) + radius;
            canvas.drawCircle(cx, cy, radius, i == currentPage ? selectedPaint : unselectedPaint);
        }
    }

    private void observeAdapter(PagerAdapter adapter) {
        if (observedAdapter == adapter) return;
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(adapterObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(adapterObserver);
        }
    }

    private int adapterCount() {
        return observedAdapter == null ? 0 : observedAdapter.getCount();
    }

    private void setPageCount(int count) {
        if (count == pageCount) return;
        pageCount = count;
        requestLayout();
        invalidate();
    }

    private void setCurrentPage(int page) {
        currentPage = page;
        invalidate();
    }
}
