package com.braveren.papaedu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.home.SearchActivity;
import com.braveren.papaedu.activity.home.SearchPublicActivity;
import com.braveren.papaedu.activity.home.SearchResultListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Search: a keyword typed and entered lists the server's matches by group; a group opens its full list; the public-class search by keyword. */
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

    private static RecyclerView page(SearchPublicActivity a, int position) {
        androidx.fragment.app.Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.public_class_vp + ":" + position);
        RecyclerView rv = f.getView().findViewById(R.id.excellent_course_rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 3000);
        return rv;
    }

    @Test
    public void thePublicSearchListsLiveClassesAndPastVideosOfTheKeyword() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchPublicActivity.class)
                .putExtra("keyWord", "雅思").putExtra("title", "公开课").putExtra("publicType", 0);
        SearchPublicActivity a = launch(SearchPublicActivity.class, intent);
        assertEquals("公开课-雅思", text(a.getWindow().getDecorView(), R.id.title_bar_tv));
        waitForRequest("GET /v1/activity/community_groups/public_class");
        waitFor("the live classes", () -> ((BaseQuickAdapter<?, ?>) page(a, 0).getAdapter()).getData().size() == 1);
        assertEquals(backend.store.find("community_groups", 503).get("title").getAsString(),
                text(page(a, 0).findViewHolderForAdapterPosition(0).itemView, R.id.list_course_title_tv));

        click(a.getWindow().getDecorView(), R.id.group_title_rb2);
        waitForRequest("GET /v1/courses");
        waitFor("the past videos", () -> ((BaseQuickAdapter<?, ?>) page(a, 1).getAdapter()).getData().size() == 1);
        assertEquals(backend.store.find("courses", 4).get("name").getAsString(),
                text(page(a, 1).findViewHolderForAdapterPosition(0).itemView, R.id.list_course_title_tv));
    }
}
