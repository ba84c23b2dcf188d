package com.braveren.papaedu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.home.SearchActivity;
import com.braveren.papaedu.activity.home.SearchResultListActivity;

import org.junit.Test;

/** Search: a keyword typed and entered lists the server's matches by group; a group opens its full list. */
public class SearchTest extends ScreenTest {

    private static RecyclerView laidOut(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    @Test
    public void searchesAndOpensTheSpuGroup() {
        SearchActivity a = launch(SearchActivity.class);
        View root = a.getWindow().getDecorView();
        type(root, R.id.search_et, "雅思");
        root.findViewById(R.id.search_et).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitForRequest("GET /v2/search/homepage");
        RecyclerView results = (RecyclerView) root.findViewById(R.id.search_result_rv);
        waitFor("the result groups", () -> results.getAdapter().getItemCount() >= 3);

        laidOut(root, R.id.search_result_rv).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        SearchResultListActivity list = next(a, SearchResultListActivity.class);
        View listRoot = list.getWindow().getDecorView();
        waitForRequest("GET /v1/mall/spus/search");
        waitFor("the matching SPUs", () -> ((RecyclerView) listRoot.findViewById(R.id.spu_rv)).getAdapter().getItemCount() == 2);
        assertEquals("课程-雅思", text(listRoot, R.id.title_bar_tv));
    }
}
