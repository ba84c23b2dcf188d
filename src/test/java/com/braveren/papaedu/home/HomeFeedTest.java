package com.braveren.papaedu.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.activity.home.ScoreDetailActivity;
import com.braveren.papaedu.activity.home.SearchActivity;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/** The home feed: the server's recommended materials are listed and open their detail; the search box opens search. */
public class HomeFeedTest extends ScreenTest {

    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        return rv;
    }

    @Test
    public void listsRecommendedMaterialsAndOpensOne() {
        logIn();
        HomeActivity home = launch(HomeActivity.class);
        waitForRequest("GET /v1/activity/materials/recommend");
        laidOut(home.findViewById(R.id.home_rv));
        RecyclerView materials = home.findViewById(R.id.material_rv);
        waitFor("the materials", () -> materials.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, home.findViewById(R.id.material_ll).getVisibility());

        laidOut(materials).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(ScoreDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("601", detail.getStringExtra("scoreId"));
        assertEquals(-1, detail.getIntExtra("type", 0));

        click(home.getWindow().getDecorView(), R.id.home_search_tv);
        next(home, SearchActivity.class);
    }
}
