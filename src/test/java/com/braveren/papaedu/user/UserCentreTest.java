/*
 * Walks the user tab of HomeActivity and the screens behind it against the backend. The tab's
 * nickname and the camps list come from server data seeded in backend.store, and collections fill
 * two pager pages. The nickname, English-name and password editors are judged by the stored
 * users/1 record. When they refuse, they are judged by the toast and the absence of a matching
 * request in backend.log. Signed-out tests check which entries redirect to LoginActivity.
 */
package com.braveren.papaedu.user;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.activity.login.LoginActivity;
import com.braveren.papaedu.activity.user.ChangePasswordActivity;
import com.braveren.papaedu.activity.user.ModifyNicknameActivity;
import com.braveren.papaedu.activity.user.MyCollectionActivity;
import com.braveren.papaedu.activity.user.SettingActivity;
import com.braveren.papaedu.config.AppConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The user tab and what it leads to: the user from the server, nickname, password, log out. */
public class UserCentreTest extends ScreenTest {

    /**
     * Switches HomeActivity to the user tab and returns its decor view for lookups.
     */
    private View userTab(HomeActivity home) {
        click(home.getWindow().getDecorView(), R.id.tab_user_layout);
        return home.getWindow().getDecorView();
    }

    @Test
    public void userTabShowsTheServersUserAndOpensCollections() {
        logIn();
        // The nickname is changed on the server after logIn but before launch, so the label can
        // only match if the tab fetches the user from the server.
        backend.store.find("users", 1).addProperty("nickname", "服务器昵称");
        HomeActivity home = launch(HomeActivity.class);
        View root = userTab(home);
        waitFor("the nickname", () -> "服务器昵称".equals(text(root, R.id.user_login_tv)));
        click(root, R.id.my_collection_tv);
        next(home, MyCollectionActivity.class);
    }

    @Test
    public void myGroupListsTheCampsIJoinedAndOpensOne() {
        logIn();
        com.google.gson.JsonObject joined = new com.google.gson.JsonObject();
        // Records user 1 as a member of community group 501; the list must show that one group
        // under its stored title.
        joined.addProperty("user_id", 1);
        joined.addProperty("community_group_id", 501);
        backend.store.add("group_records", joined);
        HomeActivity home = launch(HomeActivity.class);
        click(userTab(home), R.id.my_group_tv);
        com.braveren.papaedu.activity.user.MyScoreActivity mine = next(home, com.braveren.papaedu.activity.user.MyScoreActivity.class);
        // The training-camp records request is waited for before the adapter is checked.
        waitForRequest("GET /v1/activity/community_groups/records/training_camp");
        androidx.recyclerview.widget.RecyclerView list = mine.findViewById(R.id.my_score_rv);
        waitFor("my camps", () -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        // Exact 1000 by 3000 specs give the list a real size; without measure and layout no view
        // holder exists for position 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(backend.store.find("community_groups", 501).get("title").getAsString(), text(row, R.id.list_course_title_tv));
        row.performClick();
        idle();
        android.content.Intent detail = shadowOf(mine).getNextStartedActivity();
        assertEquals(com.braveren.papaedu.activity.home.ScoreDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail receives the group id as the string 501, so getStringExtra finds it; an int
        // extra would read as null here.
        assertEquals("501", detail.getStringExtra("scoreId"));
    }

    @Test
    public void loggedOutUserTabSendsToLoginButOpensSettings() {
        HomeActivity home = launch(HomeActivity.class);
        View root = userTab(home);
        click(root, R.id.my_collection_tv);
        // Signed out, collections lead to LoginActivity, while settings still open; both starts
        // are read from home, which hosts the user tab.
        next(home, LoginActivity.class);
        click(root, R.id.setting_next_iv);
        next(home, SettingActivity.class);
    }

    @Test
    public void collectionsShowTheServersCoursesAndArticles() {
        logIn();
        com.google.gson.JsonObject c = new com.google.gson.JsonObject();
        c.addProperty("user_id", 1);
        c.addProperty("course_id", 1);
        backend.store.add("course_collections", c);
        com.google.gson.JsonObject a = new com.google.gson.JsonObject();
        a.addProperty("user_id", 1);
        a.addProperty("article_id", 301);
        a.addProperty("created_at", 1717203600);
        backend.store.add("article_collections", a);
        MyCollectionActivity m = launch(MyCollectionActivity.class);
        androidx.recyclerview.widget.RecyclerView courses = m.findViewById(R.id.collection_rv);
        // Waits until the course adapter holds one entry and the article-collections request is
        // logged, before the pager switches; the null checks cover adapters set after launch.
        waitFor("the course collection", () -> courses.getAdapter() != null && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) courses.getAdapter()).getData().size() == 1
                && backend.log.stream().anyMatch(l -> l.startsWith("GET /v1/articles/collections")));
        ((androidx.viewpager.widget.ViewPager) m.findViewById(R.id.collection_vp)).setCurrentItem(1);
        idle();
        androidx.recyclerview.widget.RecyclerView articles = m.findViewById(R.id.article_list_rv);
        // The article page is created after the switch; one seeded article must give exactly one
        // row.
        waitFor("the article collection", () -> articles.getAdapter() != null && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) articles.getAdapter()).getData().size() == 1);
    }

    @Test
    public void nicknameEditChangesTheServersUser() {
        logIn();
        ModifyNicknameActivity a = launch(ModifyNicknameActivity.class);
        View root = a.getWindow().getDecorView();
        type(root, R.id.modify_nickname_et, "新昵称");
        click(root, R.id.save_bar_tv);
        waitFor("the edit", a::isFinishing);
        assertEquals("新昵称", backend.store.find("users", 1).get("nickname").getAsString());
    }

    @Test
    public void emptyEnglishNameIsRefused() {
        logIn();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ModifyNicknameActivity.class);
        // TYPE_EN_NAME puts the editor in English-name mode, which has its own empty-name message.
        i.putExtra("type", ModifyNicknameActivity.TYPE_EN_NAME);
        ModifyNicknameActivity a = launch(ModifyNicknameActivity.class, i);
        View root = a.getWindow().getDecorView();
        // Two spaces count as empty: the refusal toast shows and no PATCH line is logged.
        type(root, R.id.modify_nickname_et, "  ");
        click(root, R.id.save_bar_tv);
        assertEquals("英文名不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.log.stream().noneMatch(l -> l.startsWith("PATCH")));
    }

    @Test
    public void passwordChangeFromSettingsChangesTheServersPassword() {
        logIn();
        SettingActivity s = launch(SettingActivity.class);
        click(s.getWindow().getDecorView(), R.id.password_next_rl);
        ChangePasswordActivity a = next(s, ChangePasswordActivity.class);
        View root = a.getWindow().getDecorView();
        // The new password mixes letters, digits and a symbol in 9 characters, inside the 8 to 16
        // rule the refusal toast states; the server must store it as typed.
        type(root, R.id.old_password_et, "Abc12345!");
        type(root, R.id.new_password_et, "Xyz98765#");
        click(root, R.id.ok_tv);
        waitFor("the change", a::isFinishing);
        assertEquals("Xyz98765#", backend.store.find("users", 1).get("password").getAsString());
    }

    @Test
    public void newPasswordWithoutSymbolIsRefused() {
        logIn();
        ChangePasswordActivity a = launch(ChangePasswordActivity.class);
        View root = a.getWindow().getDecorView();
        type(root, R.id.old_password_et, "Abc12345!");
        // abcdefgh has 8 letters but no digit or symbol, so it breaks the rule, and no logged
        // request may mention password.
        type(root, R.id.new_password_et, "abcdefgh");
        click(root, R.id.ok_tv);
        assertEquals("新密码必须包含数字、字母及符号，长度在8-16位", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.log.stream().noneMatch(l -> l.contains("password")));
    }

    @Test
    public void logoutEndsTheServersSession() {
        // Logout must drop the token on the backend, set needLogin locally, and then open
        // LoginActivity from settings.
        String token = logIn();
        SettingActivity s = launch(SettingActivity.class);
        click(s.getWindow().getDecorView(), R.id.logout_tv);
        waitForRequest("POST /v1/logout");
        waitFor("the login screen", () -> AppConfig.needLogin);
        assertFalse(backend.store.tokens.containsKey(token));
        next(s, LoginActivity.class);
    }
}
