/*
 * Draws section headers over a RecyclerView fed by ForecastMultiAdapter, keeping the current
 * section's header pinned to the top until the next section's header pushes it up. getItemOffsets
 * reserves a header-high gap above each row the adapter marks as a section start. onDrawOver
 * paints a header into each of those gaps, plus one for the first visible row, at the y given by
 * getStickyOffset. Header views come from getHeaderView, which builds, binds, measures and caches
 * one view per getRealPosition key. Each draw pass rebuilds headerRects, which findHeaderPosition
 * and isTouchOnHeader read, so hit-tests only answer for the last drawn frame.
 */
package com.braveren.papaedu.view.sticky;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.adapter.ForecastMultiAdapter;

public class StickyItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Screen rectangles of the headers drawn in the last onDrawOver pass, keyed by the adapter
     * position of the row each one sits on.
     */
    private final SparseArray<Rect> headerRects = new SparseArray<>();

    /**
     * Measured header views keyed by adapter.getRealPosition, so positions with the same key share
     * one view, bound only when it is first created.
     */
    private final LongSparseArray<View> headerCache = new LongSparseArray<>();

    private ForecastMultiAdapter adapter;

    public StickyItemDecoration(ForecastMultiAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Returns the y at which to draw a header, normally its own reserved gap (child.getY() minus
     * header height). For the first visible row, the header is pinned at 0 unless the next visible
     * row with a different getRealPosition key has its header top above the pinned header's
     * bottom; in that case the negative overlap is returned. Example: with a 40px header and the
     * first row at y -100, the offset is -140, clamped to 0. If the next section's row is at y 60
     * with a 40px header, its top is 20 and the distance is 20 - 40 = -20, so the sticky header is
     * drawn 20px up.
     */
    private int getStickyOffset(RecyclerView parent,
                                View child,
                                View header,
                                int position,
                                int itemPosition) {
        int headerHeight = header.getHeight();
        int stickyAreaHeight = headerHeight;
        int offsetY = (int) child.getY() - headerHeight;
        if (itemPosition == 0) {
            int childCount = parent.getChildCount();
            final int currentId = adapter.getRealPosition(position);
            for (int i = 1; i < childCount; ++i) {
                View nextChild = parent.getChildAt(i);
                position = parent.getChildAdapterPosition(nextChild);
                if (position == -1) {
                    continue;
                }
                int headerId = adapter.getRealPosition(position);
                if (currentId != headerId) {
                    // The next section's header pushes the sticky header up
                    header = getHeaderView(parent, position);
                    headerHeight = header.getHeight();
                    int top = (int) nextChild.getY() - headerHeight;
                    int distance = top - stickyAreaHeight;
                    if (distance < 0) {
                        return distance;
                    }
                    break;
                }
            }
            // Clamping keeps the header at the top while its section's row scrolls above the list.
            offsetY = Math.max(0, offsetY);
        }
        return offsetY;
    }

    private boolean isHeader(int position) {
        return adapter.isPartHeader(position);
    }

    /**
     * Returns true only if (x, y) lies inside the first recorded header rect that contains it, and
     * also inside the given view, whose left and top are added to that rect's origin. A null view
     * gives false.
     */
    public boolean isTouchOnHeader(View header, int x, int y) {
        if (header == null) return false;
        for (int i = 0; i < headerRects.size(); i++) {
            Rect rect = headerRects.get(headerRects.keyAt(i));
            if (rect.contains(x, y)) {
                Rect realRect = new Rect();
                realRect.set(rect.left + header.getLeft(), rect.top + header.getTop(), rect.left + header.getLeft() + header.getWidth(), rect.top + header.getTop() + header.getHeight());
                return realRect.contains(x, y);
            }
        }
        return false;
    }

    /**
     * @return the adapter position of the header drawn at (x, y), or -1
     */
    public int findHeaderPosition(int x, int y) {
        // SparseArray iterates keys in ascending order, so where a pushed-up sticky header
        // overlaps the next one, the lower adapter position wins.
        for (int i = 0; i < headerRects.size(); i++) {
            if (headerRects.get(headerRects.keyAt(i)).contains(x, y)) {
                return headerRects.keyAt(i);
            }
        }
        return -1;
    }


    /**
     * On the first request for a key, this creates a holder and binds it for this position. It
     * then measures the view to the parent's width minus horizontal padding, with the height taken
     * from its layout params (unbounded for wrap_content), and lays it out at (0, 0); drawing
     * places it by translating the canvas. The item view must carry layout params, since both of
     * them are read here.
     */
    public View getHeaderView(RecyclerView parent, int position) {
        long key = adapter.getRealPosition(position);
        View header = headerCache.get(key);
        if (header == null) {

            ForecastMultiAdapter.HeaderHolder holder = adapter.createHeaderHolder(parent);
            header = holder.itemView;
            adapter.bindStickyHeader(holder, position);

            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

            int childWidth = ViewGroup.getChildMeasureSpec(
                    widthSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(),
                    header.getLayoutParams().width
            );
            int childHeight = ViewGroup.getChildMeasureSpec(
                    heightSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(),
                    header.getLayoutParams().height
            );

            header.measure(childWidth, childHeight);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerCache.put(key, header);
        }
        return header;
    }


    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Only section-start rows get a gap, sized to their header's measured height; rows without
        // a position get none.
        int top = position == RecyclerView.NO_POSITION ||
                !isHeader(position) ? 0 : getHeaderView(parent, position).getHeight();
        outRect.set(0, top, 0, 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);

    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        headerRects.clear();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // The first visible row always draws its section's header, even when that row is not a
            // section start, which is what makes the header sticky.
            if (i == 0 || isHeader(position)) {
                View header = getHeaderView(parent, position);
                canvas.save();
                final int left = child.getLeft();
                final int top = getStickyOffset(parent, child, header, position, i);
                canvas.translate(left, top);
                header.draw(canvas);
                canvas.restore();
                headerRects.put(position, new Rect(left, top, left + header.getWidth(), top + header.getHeight()));
            }
        }
    }

}
