/*
 * Checks that the camp and public class lists load their served entries and that tapping a row
 * starts ScoreDetailActivity with that entry's id. laidOut gives a list a fixed 1000 by 4000 pixel
 * size and lays it out, so its rows are bound and findViewHolderForAdapterPosition returns them.
 * shownPage searches each top-level fragment's child fragments for the ScoreFragment that is
 * menu-visible and has a view, which is the page the tab pager is showing.
 */
package com.braveren.papaedu.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.home.NewPublicActivity;
import com.braveren.papaedu.activity.home.ScoreActivity;
import com.braveren.papaedu.activity.home.ScoreDetailActivity;
import com.braveren.papaedu.activity.home.ScoreFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Camps and free classes: the category's camps and the public classes are listed and open their detail. */
public class CampsTest extends ScreenTest {

    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        return rv;
    }

    private static Fragment shownPage(ScoreActivity a) {
        for (Fragment tabs : a.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
                if (f instanceof ScoreFragment && f.isMenuVisible() && f.getView() != null) return f;
            }
        }
        return null;
    }

    @Test
    public void listsTheCategorysCampsAndOpensOne() {
        // Type 1 and category 1 select the camp tab of the first category; the type is expected to
        // come back unchanged on the detail intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreActivity.class)
                .putExtra("type", 1).putExtra("categoryId", 1);
        ScoreActivity a = launch(ScoreActivity.class, intent);
        waitForRequest("GET /v1/activity/community_groups/training_camp");
        // The tab of the category asked for is the one shown: its page is the visible ScoreFragment.
        waitFor("the category's page", () -> shownPage(a) != null);
        RecyclerView camps = shownPage(a).getView().findViewById(R.id.excellent_course_rv);
        waitFor("the camps", () -> ((BaseQuickAdapter<?, ?>) camps.getAdapter()).getData().size() == 1);

        laidOut(camps).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ScoreDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The id goes to the detail screen as a string extra "501", not as an int.
        assertEquals("501", detail.getStringExtra("scoreId"));
        assertEquals(1, detail.getIntExtra("type", 0));
    }

    @Test
    public void listsThePublicClassesAndOpensOne() {
        NewPublicActivity a = launch(NewPublicActivity.class);
        waitForRequest("GET /v1/activity/community_groups/public_class");
        RecyclerView classes = a.findViewById(R.id.public_score_rv);
        // An item count of exactly one means the list shows the single served class and no header
        // rows.
        waitFor("the public classes", () -> classes.getAdapter().getItemCount() == 1);

        laidOut(classes).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ScoreDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("503", detail.getStringExtra("scoreId"));
    }
}
