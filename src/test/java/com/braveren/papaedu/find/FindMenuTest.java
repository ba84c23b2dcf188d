package com.braveren.papaedu.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.find.article.ArticleListActivity;
import com.braveren.papaedu.activity.find.radio.RadioListActivity;
import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.bean.MainMenu;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

public class FindMenuTest extends ScreenTest {

    private RecyclerView openFindTab(HomeActivity home) {
        click(home.getWindow().getDecorView(), R.id.tab_find_ll);
        RecyclerView rv = home.findViewById(R.id.find_rv);
        waitFor("the find menu", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 5);
        return rv;
    }

    /** Taps the menu entry with the given command as the grid shows it. */
    private void tap(RecyclerView rv, String command) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (command.equals(((MainMenu) adapter.getData().get(i)).getCommand())) {
                int pos = adapter.getHeaderLayoutCount() + i;
                rv.scrollToPosition(pos);
                idle();
                rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + command);
    }

    @Test
    public void menuOpensArticlesAndRadio() {
        logIn();
        HomeActivity home = launch(HomeActivity.class);
        RecyclerView rv = openFindTab(home);
        tap(rv, "article");
        next(home, ArticleListActivity.class);
        tap(rv, "listen_channel");
        next(home, RadioListActivity.class);
    }

    @Test
    public void loggedOutExerciseAsksForLogin() {
        HomeActivity home = launch(HomeActivity.class);
        RecyclerView rv = openFindTab(home);
        tap(rv, "exercise");
        assertNull(shadowOf(home).getNextStartedActivity());
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(true, d != null && d.isShowing());
        d.findViewById(android.R.id.button1).performClick();
        idle();
        next(home, com.braveren.papaedu.activity.login.LoginActivity.class);
    }
}
