/*
 * Opens the home screen, follows its "more" link to the catalogue and checks that the first
 * category's series is requested, its SPU list is shown, and tapping the first SPU starts
 * DetailActivity with spu_id 201. laidOut gives a list a fixed 1000 by 4000 pixel size and lays it
 * out so its rows and their child views are bound before they are clicked.
 */
package com.braveren.papaedu.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.activity.home.video.DetailActivity;

import org.junit.Test;

/** The catalogue tab: the first category's first series lists its SPUs, and an SPU opens its detail. */
public class CatalogueTest extends ScreenTest {

    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        return rv;
    }

    @Test
    public void listsTheSeriesSpusAndOpensOne() {
        HomeActivity home = launch(HomeActivity.class);
        waitForRequest("GET /v1/activity/materials/recommend");
        // The "more" view sits inside the home list, so the list is laid out first to bind it; the
        // returned list is not needed.
        laidOut(home.findViewById(R.id.home_rv));
        click(home.getWindow().getDecorView(), R.id.home_course_more_tv);

        waitForRequest("GET /v1/mall/categories/1/series");
        waitForRequest("GET /v1/mall/spus");
        // The SPU list is looked up from the home activity itself, since the catalogue is shown
        // there after the click.
        RecyclerView spus = home.findViewById(R.id.spu_rv);
        waitFor("the series' SPUs", () -> spus.getAdapter().getItemCount() == 1);

        laidOut(spus).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(201, detail.getIntExtra("spu_id", 0));
    }
}
