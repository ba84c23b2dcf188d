/*
 * Drives the search screens against the stub backend. A keyword, typed or picked from the hot
 * words, lists the result groups. Group rows and their inner rows open list or detail screens,
 * which are checked through the started Intents. The public search's two ViewPager pages are found
 * by their fragment tag. Lists are measured and laid out by hand before any holder lookup. The
 * config cache and static categories written by the home screen are cleared after each test.
 */
package com.braveren.papaedu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.home.CourseDetailActivity;
import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.activity.home.ScoreDetailActivity;
import com.braveren.papaedu.activity.home.SearchActivity;
import com.braveren.papaedu.activity.home.SearchPublicActivity;
import com.braveren.papaedu.activity.home.SearchResultListActivity;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.utils.FileCache;
import com.braveren.papaedu.utils.SharedPrefUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Search: a keyword typed and entered lists the server's matches by group; a group opens its full list; the public-class search by keyword. */
public class SearchTest extends ScreenTest {

    /**
     * Finds the list by id, measures and lays it out at exactly 1000 by 2000 pixels so the visible
     * rows get holders, and returns it.
     */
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
        // Only a key-down Enter is sent; the search is expected to start from it.
        root.findViewById(R.id.search_et).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitForRequest("GET /v2/search/homepage");
        RecyclerView results = (RecyclerView) root.findViewById(R.id.search_result_rv);
        // At least three groups are awaited; the exact count is not fixed here.
        waitFor("the result groups", () -> results.getAdapter().getItemCount() >= 3);

        // Group 0 opens the SPU list for the keyword.
        laidOut(root, R.id.search_result_rv).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        SearchResultListActivity list = next(a, SearchResultListActivity.class);
        View listRoot = list.getWindow().getDecorView();
        waitForRequest("GET /v1/mall/spus/search");
        waitFor("the matching SPUs", () -> ((RecyclerView) listRoot.findViewById(R.id.spu_rv)).getAdapter().getItemCount() == 2);
        // The title joins the group name and the keyword with a dash.
        assertEquals("课程-雅思", text(listRoot, R.id.title_bar_tv));
    }

    /** The row at position of a nested result list, laid out. */
    private static View result(RecyclerView results, int group, int position) {
        // group is a position in the outer result list and position a row in that group's inner
        // list; the outer list must already be laid out.
        RecyclerView inner = results.findViewHolderForAdapterPosition(group).itemView.findViewById(R.id.search_list_rv);
        return inner.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Used as the cache key for the config that holds the hot words.
     */
    private static final String INIT = "https://nmapi.braveren.com/v1/config/init";

    /** The file cache and the categories the home loaded outlive the test's app: they go with the test. */
    @After
    public void forgetCachedConfig() {
        FileCache.getInstance().deleteCache(INIT);
        FileCache.getInstance().deleteCache("https://nmapi.braveren.com/v1/categories");
        // The static category list is reset as well, since it would otherwise carry into the next
        // test.
        AppConfig.categoryList = null;
    }

    @Test
    public void aHotWordFindsCoursesCampsAndMaterialsThatOpenTheirDetails() {
        logIn();
        // The guide flag is set so nothing covers the home screen.
        SharedPrefUtils.putBoolean("hideGuide", true);
        launch(HomeActivity.class); // the home tab caches v1/config/init, which holds the hot words
        // Polls until the config is on disk, because SearchActivity reads its hot words and hint
        // from that cache.
        waitFor("the cached config", () -> !TextUtils.isEmpty(FileCache.getInstance().readCache(INIT)));
        SearchActivity a = launch(SearchActivity.class);
        View root = a.getWindow().getDecorView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.search_label_ll).getVisibility());
        // The hint comes from the cached config too.
        assertEquals("雅思口语", ((TextView) root.findViewById(R.id.search_et)).getHint().toString());
        // Clicking the first hot word starts the search without typing.
        laidOut(root, R.id.search_label_rv).findViewHolderForAdapterPosition(0).itemView.performClick();
        waitForRequest("GET /v2/search/homepage");
        RecyclerView results = root.findViewById(R.id.search_result_rv);
        // Four groups come back, and rows 1 to 3 are courses, camps and materials.
        waitFor("the result groups", () -> ((BaseQuickAdapter<?, ?>) results.getAdapter()).getData().size() == 4);
        laidOut(root, R.id.search_result_rv);
        assertEquals("精品课", text(results.findViewHolderForAdapterPosition(1).itemView, R.id.search_type_tv));
        result(results, 1, 0).performClick();
        Intent course = shadowOf(a).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        // The course detail gets id 1 as an int.
        assertEquals(1, course.getIntExtra("id", 0));

        assertEquals("训练营", text(results.findViewHolderForAdapterPosition(2).itemView, R.id.search_type_tv));
        result(results, 2, 0).performClick();
        Intent camp = shadowOf(a).getNextStartedActivity();
        assertEquals(ScoreDetailActivity.class.getName(), camp.getComponent().getClassName());
        assertEquals("501", camp.getStringExtra("scoreId"));
        // The default 9 makes 0 prove the type was put; search sends 0 for camps.
        assertEquals(0, camp.getIntExtra("type", 9));

        assertEquals("资料", text(results.findViewHolderForAdapterPosition(3).itemView, R.id.search_type_tv));
        result(results, 3, 0).performClick();
        Intent material = shadowOf(a).getNextStartedActivity();
        assertEquals(ScoreDetailActivity.class.getName(), material.getComponent().getClassName());
        assertEquals("601", material.getStringExtra("scoreId"));
        // Materials open the same detail screen with type -1.
        assertEquals(-1, material.getIntExtra("type", 9));
    }

    /**
     * The tag "android:switcher:<pager id>:<position>" is the one FragmentPagerAdapter gives its
     * pages. The page's list is laid out at 1000 by 3000 before it is returned.
     */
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

        // The second radio button switches to page 1, which fetches the past videos from
        // v1/courses.
        click(a.getWindow().getDecorView(), R.id.group_title_rb2);
        waitForRequest("GET /v1/courses");
        waitFor("the past videos", () -> ((BaseQuickAdapter<?, ?>) page(a, 1).getAdapter()).getData().size() == 1);
        // The expected name comes from the store's course 4.
        assertEquals(backend.store.find("courses", 4).get("name").getAsString(),
                text(page(a, 1).findViewHolderForAdapterPosition(0).itemView, R.id.list_course_title_tv));
    }
}
