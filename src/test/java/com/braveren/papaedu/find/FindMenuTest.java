/*
 * Checks the entries of the home screen's find tab. Each test opens the tab, taps menu entries by
 * their command string, and then inspects the screen started, a toast or a dialog. Before each
 * test, RadioTest.freshCache and RadioTest.servePlayer run. tap finds an entry's data index and
 * offsets it by the header count, while startedScreen takes the next started intent off the queue,
 * so each check sees only the tap before it.
 */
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

    @org.junit.Before
    public void freshMenuAndPlayer() throws Exception {
        RadioTest.freshCache();
        RadioTest.servePlayer();
    }

    private RecyclerView openFindTab(HomeActivity home) {
        click(home.getWindow().getDecorView(), R.id.tab_find_ll);
        RecyclerView rv = home.findViewById(R.id.find_rv);
        // The null check covers the adapter before the tab first binds, and more than five items
        // means the menu data itself has arrived.
        waitFor("the find menu", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 5);
        return rv;
    }

    /** Taps the menu entry with the given command as the grid shows it. */
    private void tap(RecyclerView rv, String command) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            // Compares MainMenu commands in data order, and the first match is tapped.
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
        // Both entries start from the home screen, so next() is checked against home after each
        // tap.
        next(home, ArticleListActivity.class);
        tap(rv, "listen_channel");
        next(home, RadioListActivity.class);
    }

    @Test
    public void loggedOutExerciseAsksForLogin() {
        HomeActivity home = launch(HomeActivity.class);
        RecyclerView rv = openFindTab(home);
        // When logged out, exercise starts no screen; it shows a dialog instead, and that dialog's
        // positive button leads to login.
        tap(rv, "exercise");
        assertNull(shadowOf(home).getNextStartedActivity());
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(true, d != null && d.isShowing());
        d.findViewById(android.R.id.button1).performClick();
        idle();
        next(home, com.braveren.papaedu.activity.login.LoginActivity.class);
    }

    private String startedScreen(HomeActivity home) {
        android.content.Intent next = shadowOf(home).getNextStartedActivity();
        // Returns null when nothing was started, and reading the intent removes it from the queue.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void menuOpensTheLoggedInModules() {
        logIn();
        HomeActivity home = launch(HomeActivity.class);
        RecyclerView rv = openFindTab(home);
        tap(rv, "essay_correct_report");
        // Only the class name is compared, not the extras: two commands share the web material
        // screen and two share ScoreActivity.
        assertEquals(com.braveren.papaedu.activity.find.material.h5.MaterialWebActivity.class.getName(), startedScreen(home));
        tap(rv, "exercise");
        assertEquals(com.braveren.papaedu.activity.find.material.h5.MaterialWebActivity.class.getName(), startedScreen(home));
        tap(rv, "material");
        assertEquals(com.braveren.papaedu.activity.home.ScoreActivity.class.getName(), startedScreen(home));
        tap(rv, "community_group");
        assertEquals(com.braveren.papaedu.activity.home.ScoreActivity.class.getName(), startedScreen(home));
    }

    @Test
    public void newerEntriesOpenALinkOrAskForAnUpdate() {
        // Before launch, appends three entries to the served side menu, each with its title equal
        // to its command: jump_url with a backend page as content, and exam and live_room with
        // empty content.
        com.google.gson.JsonArray menu = backend.store.obj("menu").getAsJsonArray("side_menu");
        for (String[] e : new String[][] {{"jump_url", backend.url() + "h5/find/articles/301"}, {"exam", ""}, {"live_room", ""}}) {
            com.google.gson.JsonObject m = new com.google.gson.JsonObject();
            m.addProperty("title", e[0]);
            m.addProperty("image_url", "");
            m.addProperty("command", e[0]);
            m.addProperty("content", e[1]);
            m.addProperty("extra", "");
            menu.add(m);
        }
        HomeActivity home = launch(HomeActivity.class);
        RecyclerView rv = openFindTab(home);
        tap(rv, "jump_url");
        android.content.Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(com.braveren.papaedu.activity.home.WebActivity.class.getName(), web.getComponent().getClassName());
        // jump_url opens the generic web screen with the entry's content as its url extra.
        assertEquals(backend.url() + "h5/find/articles/301", web.getStringExtra("url"));
        tap(rv, "exam");
        // exam only shows a toast about an app that may not be installed, while live_room opens a
        // dialog asking the user to update.
        assertEquals("请检查是否安装示例GMAT APP", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        tap(rv, "live_room");
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(true, d.isShowing());
        assertEquals("请升级最新版本体验该功能", ((android.widget.TextView) d.findViewById(android.R.id.message)).getText().toString());
    }
}
