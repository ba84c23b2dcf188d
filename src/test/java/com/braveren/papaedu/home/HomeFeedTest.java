/*
 * Drives the home screen against the stub backend. Each test launches HomeActivity, waits for the
 * feed's requests or adapter counts, and lays out the lists by hand. It then clicks a row and
 * reads the started Intent from the activity's shadow. The outer home_rv is always laid out before
 * an inner list is searched, because nested lists such as course_rv sit inside its rows.
 * findViewHolderForAdapterPosition gives nothing for a list that was never measured.
 */
package com.braveren.papaedu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.activity.home.ScoreDetailActivity;
import com.braveren.papaedu.activity.home.SearchActivity;
import com.braveren.papaedu.stub.Backend;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/** The home feed: the server's recommended materials are listed and open their detail; the search box opens search. */
public class HomeFeedTest extends ScreenTest {

    /**
     * Measures at exactly 1000 by 4000 pixels and lays out at that size, so the RecyclerView
     * creates and binds holders for every row that fits. Returns the same view so the lookup can
     * be chained onto it.
     */
    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        return rv;
    }

    @Test
    public void listsRecommendedMaterialsAndOpensOne() {
        // The session is set before launch, so the material click below runs in the logged-in
        // state.
        logIn();
        HomeActivity home = launch(HomeActivity.class);
        waitForRequest("GET /v1/activity/materials/recommend");
        laidOut(home.findViewById(R.id.home_rv));
        RecyclerView materials = home.findViewById(R.id.material_rv);
        // The stub store gives exactly one recommended material, so a count of 1 means the
        // response has been bound.
        waitFor("the materials", () -> materials.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, home.findViewById(R.id.material_ll).getVisibility());

        // The material list was not laid out before, so it is laid out here; position 0 is its
        // only row.
        laidOut(materials).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Pending work runs before the Intent is read, so the click's startActivity has been
        // recorded.
        idle();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(ScoreDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the material id as a String extra, not an int.
        assertEquals("601", detail.getStringExtra("scoreId"));
        // The default of 0 makes -1 prove that the extra was really put; -1 is also the type the
        // materials more link sends in the last test.
        assertEquals(-1, detail.getIntExtra("type", 0));

        // The decor view is the root for the id lookup, because home_search_tv is not reached
        // through home_rv.
        click(home.getWindow().getDecorView(), R.id.home_search_tv);
        next(home, SearchActivity.class);
    }

    @Test
    public void aBannerAndACourseCardOpenTheirScreens() {
        // No logIn here: the banners and homepage SPUs are expected to load when logged out.
        HomeActivity home = launch(HomeActivity.class);
        waitForRequest("GET /v1/mall/homepage/spus");
        RecyclerView feed = laidOut(home.findViewById(R.id.home_rv));
        // The banner's first child is the ViewPager whose pages are clicked.
        androidx.viewpager.widget.ViewPager pages = (androidx.viewpager.widget.ViewPager) ((android.view.ViewGroup) home.findViewById(R.id.home_banner)).getChildAt(0);
        waitFor("the banners", () -> pages.getAdapter().getCount() == 2);
        // The feed is laid out again after the banners arrive, so rows bound by then get
        // positions.
        laidOut(feed);
        // The first child page is expected to open the content of ad 2. The page shown first is
        // therefore ad 2's, not whichever ad has the lowest id.
        pages.getChildAt(0).performClick();
        idle();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(com.braveren.papaedu.activity.home.WebActivity.class.getName(), web.getComponent().getClassName());
        // The expected URL is read from the stub store, so the test follows whatever content that
        // ad holds.
        assertEquals(backend.store.find("ads", 2).get("content").getAsString(), web.getStringExtra("url"));

        // Row 1 of the feed hosts the SPU list.
        RecyclerView spus = feed.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.course_rv);
        // The inner adapter may still be unset when the row is first bound, hence the null check
        // before the count.
        waitFor("the home SPUs", () -> spus.getAdapter() != null && spus.getAdapter().getItemCount() == 2);
        // Position 1 is the second of the two SPUs, and the test expects it to carry spu_id 202.
        laidOut(spus).findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(com.braveren.papaedu.activity.home.video.DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(202, detail.getIntExtra("spu_id", 0));
    }

    @Test
    public void aCampCardReadsItsEnrolCount() {
        HomeActivity home = launch(HomeActivity.class);
        laidOut(home.findViewById(R.id.home_rv));
        RecyclerView camps = home.findViewById(R.id.camp_rv);
        waitFor("the camps", () -> camps.getAdapter().getItemCount() == 2);
        // The enrol count text of the first camp card is checked as rendered, count and suffix
        // together.
        assertEquals("230人已报名", text(laidOut(camps).findViewHolderForAdapterPosition(0).itemView, R.id.list_course_play_num_tv));
    }

    @Test
    public void aSecondStartShowsTheCachedBanners() {
        HomeActivity first = launch(HomeActivity.class);
        ViewPager firstPages = (ViewPager) ((ViewGroup) first.findViewById(R.id.home_banner)).getChildAt(0);
        waitFor("the banners", () -> firstPages.getAdapter().getCount() == 2);
        // After the first launch has shown two banners, the ads endpoint fails with 503 for every
        // later call.
        backend.on("api.example", "GET", "v1/ads", r -> {
            throw new Backend.Reply(503, "down");
        });
        HomeActivity second = launch(HomeActivity.class);
        ViewPager pages = (ViewPager) ((ViewGroup) second.findViewById(R.id.home_banner)).getChildAt(0);
        // No waitFor here: the count must already be 2 right after launch, while the server is
        // failing, so it has to come from what the first launch kept.
        assertEquals(2, pages.getAdapter().getCount());
    }

    @Test
    public void aSectionWithNothingInItOffersNoMoreLink() {
        HomeActivity home = launch(HomeActivity.class);
        laidOut(home.findViewById(R.id.home_rv));
        waitFor("the materials", () -> home.findViewById(R.id.material_more_tv).isShown());
        // Letting 3000 ms pass ends the first refresh, so the autoRefresh below starts a new one
        // instead of merging into it.
        advance(3000); // the first refresh ends
        // From now on the recommend endpoint answers with an empty array.
        backend.on("api.example", "GET", "v1/activity/materials/recommend", r -> Backend.envelope(new com.google.gson.JsonArray()));
        // The log is cleared so that waitForRequest sees the refresh's request, not the one from
        // launch.
        backend.log.clear();
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) home.findViewById(R.id.home_sl)).autoRefresh();
        advance(1000);
        waitForRequest("GET /v1/activity/materials/recommend");
        // The camps becoming visible is the sign that the refresh's responses have been applied.
        waitFor("the camps", () -> home.findViewById(R.id.camp_ll).getVisibility() == View.VISIBLE);
        // With zero materials the more link must not be shown.
        assertFalse(home.findViewById(R.id.material_more_tv).isShown());
    }

    @Test
    public void theMoreLinksOpenTheMaterialCampAndPublicLists() {
        HomeActivity home = launch(HomeActivity.class);
        waitForRequest("GET /v1/activity/materials/recommend");
        laidOut(home.findViewById(R.id.home_rv));
        waitFor("the sections", () -> home.findViewById(R.id.camp_ll).getVisibility() == View.VISIBLE
                && home.findViewById(R.id.public_ll).getVisibility() == View.VISIBLE
                && home.findViewById(R.id.material_ll).getVisibility() == View.VISIBLE);
        // All three more links are found from the decor view.
        View root = home.getWindow().getDecorView();

        click(root, R.id.material_more_tv);
        Intent materials = shadowOf(home).getNextStartedActivity();
        assertEquals(com.braveren.papaedu.activity.home.ScoreActivity.class.getName(), materials.getComponent().getClassName());
        // Type -1 selects materials in ScoreActivity; the default 0 shows the extra was set.
        assertEquals(-1, materials.getIntExtra("type", 0));
        click(root, R.id.camp_more_tv);
        Intent camps = shadowOf(home).getNextStartedActivity();
        assertEquals(com.braveren.papaedu.activity.home.ScoreActivity.class.getName(), camps.getComponent().getClassName());
        // The camp list uses type 1 in the same ScoreActivity.
        assertEquals(1, camps.getIntExtra("type", 0));
        click(root, R.id.public_more_tv);
        Intent classes = shadowOf(home).getNextStartedActivity();
        assertEquals(com.braveren.papaedu.activity.lesson.ExcellentClassActivity.class.getName(), classes.getComponent().getClassName());
        // The public link opens ExcellentClassActivity at position 1, the same value the
        // public-course test uses to land on its public tab.
        assertEquals(1, classes.getIntExtra("position", 0));
    }
}
