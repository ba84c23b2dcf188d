/*
 * Exercises the daily reading check-in flow against seeded plan 1001 and its two subjects. The
 * tests cover reading and checking in today's article, joining or being refused a plan from the
 * subject list, subscriptions, a live-lesson check-in, paying a plan order, the reminder switch
 * and opening an earlier day. days, openPlans and tapRow are shared helpers: tapRow works over
 * both list bean types and offsets by the adapter's header count. Where a screen shows a web page,
 * the tests fetch the object registered as its JavaScript interface and call its method directly,
 * as the page's script would.
 */
package com.braveren.papaedu.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.find.sign.ChineseFragment;
import com.braveren.papaedu.activity.find.sign.SignArticleListActivity;
import com.braveren.papaedu.activity.find.sign.SignLiveDetailActivity;
import com.braveren.papaedu.activity.find.sign.SignAudioActivity;
import com.braveren.papaedu.activity.find.sign.SignIntroduceActivity;
import com.braveren.papaedu.activity.find.sign.SignListActivity;
import com.braveren.papaedu.activity.find.sign.SignSubscribeActivity;
import com.braveren.papaedu.activity.find.sign.SignSuccessActivity;
import com.braveren.papaedu.bean.SignInfoBean;
import com.braveren.papaedu.bean.SignListBean;
import com.braveren.papaedu.bean.SignSubscribeListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

public class CheckInTest extends ScreenTest {

    /**
     * Scans the whole record table and counts only plan 1001's rows, so records for other plans
     * don't affect it.
     */
    private int days() {
        int n = 0;
        for (JsonElement e : backend.store.list("cloud_reader_records")) {
            if (e.getAsJsonObject().get("plan_id").getAsInt() == 1001) n++;
        }
        return n;
    }

    @Test
    public void readsTodaysArticleAndChecksIn() {
        logIn();
        // The bean SignNewFragment packs for today's article (day 4 of plan 1001, which began three days ago).
        SignInfoBean info = new SignInfoBean();
        info.setSubjectType(1);
        info.setDay("4");
        info.setHasSign(false);
        info.setToday(true);
        info.setArticleId("1104");
        info.setPlanId("1001");
        info.setWebUrl("");
        info.setType(1);
        SignAudioActivity a = launch(SignAudioActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignAudioActivity.class).putExtra("infoBean", info));
        waitForRequest("GET /activities/cloud_reader_articles/1104");
        // Ten minutes of reading meet the day's goal and report it.
        for (int i = 0; i < 61; i++) advance(10_000);
        waitForRequest("POST /activities/cloud_reader_records");
        // The reading report alone must leave plan 1001 with no record; the check-in comes from
        // the tap below.
        assertEquals(0, days());
        // Scrolled to the end of the article, the check-in mark is tapped.
        RecyclerView rv = a.findViewById(R.id.english_rv);
        // Scrolling to the last adapter position binds the footer that holds the check-in mark, so
        // the lookup below finds it.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idle();
        a.findViewById(R.id.footer_sign_flag_iv).performClick();
        idle();
        waitFor("the day checked in", () -> days() == 1);
        // Waits for any started screen first, and then next() checks that it is the success
        // screen.
        waitFor("the success screen", () -> org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity() != null);
        next(a, SignSuccessActivity.class);
    }

    /**
     * Logs in, opens the subject list and returns once both seeded subjects are in its adapter.
     */
    private SignListActivity openPlans() {
        logIn();
        SignListActivity list = launch(SignListActivity.class);
        RecyclerView rv = list.findViewById(R.id.sign_list_rv);
        waitFor("the reading subjects", () -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 2);
        return list;
    }

    /** Taps the row of the given id in a list of SignListBean or SignSubscribeListBean. */
    private void tapRow(RecyclerView rv, String id, int viewId) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            Object row = adapter.getData().get(i);
            // A row of any other type fails the SignSubscribeListBean cast with a
            // ClassCastException.
            String rowId = row instanceof SignListBean ? ((SignListBean) row).getId() : ((SignSubscribeListBean) row).getId();
            if (!id.equals(rowId)) continue;
            // Data index i is shown at header count + i, and scrolling there first makes sure its
            // holder is bound before findViewHolderForAdapterPosition is called.
            int pos = adapter.getHeaderLayoutCount() + i;
            rv.scrollToPosition(pos);
            idle();
            // A viewId of 0 clicks the whole row; any other id clicks that child of the row.
            android.view.View item = rv.findViewHolderForAdapterPosition(pos).itemView;
            (viewId == 0 ? item : item.findViewById(viewId)).performClick();
            idle();
            return;
        }
        // Reached only when no row carries the id.
        throw new AssertionError("no row " + id);
    }

    @Test
    public void joinsTheRunningPlanFromTheSubjects() {
        SignListActivity list = openPlans();
        // Subject 1 already has plan 1001 running, so tapping it goes straight to that plan's
        // article list instead of the introduction page.
        tapRow(list.findViewById(R.id.sign_list_rv), "1", 0);
        waitFor("the plan joined", () -> shadowOf(list).peekNextStartedActivity() != null);
        SignArticleListActivity articles = next(list, SignArticleListActivity.class);
        assertEquals("1001", articles.getIntent().getStringExtra("plan_id"));
        waitForRequest("GET /activities/cloud_reader_articles/today");
    }

    @Test
    public void aSubjectWithoutAPlanStaysLocked() {
        SignListActivity list = openPlans();
        // Plans are counted before the attempt, so the test can show afterwards that none was
        // created.
        int plans = backend.store.list("cloud_reader_plans").size();
        tapRow(list.findViewById(R.id.sign_list_rv), "2", 0);
        SignIntroduceActivity intro = next(list, SignIntroduceActivity.class);
        waitFor("the subject's page", () -> "每日英语听说直播".equals(text(intro.getWindow().getDecorView(), R.id.title_bar_tv)));
        // The page's pay button calls the JavaScript bridge; without a running period the plan stays closed.
        com.tencent.smtt.sdk.WebView web = intro.findViewById(R.id.sign_detail_web);
        // The cast shows that the interface registered as CloudReader is the introduction activity
        // itself.
        Object bridge = ((ShadowWebView) shadowOf((android.webkit.WebView) web.getView())).getJavascriptInterface("CloudReader");
        ((SignIntroduceActivity) bridge).readerPay("59.00", "0");
        idle();
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals("目前没有正在进行中的档期哦，请宝宝持续关注云课",
                ((android.widget.TextView) shown.findViewById(android.R.id.message)).getText().toString());
        assertEquals(plans, backend.store.list("cloud_reader_plans").size());
        // No screen is started, so nothing follows the dialog.
        assertEquals(null, shadowOf(intro).getNextStartedActivity());
        // a link to another site opens outside the app, away from the bridge; one on the page's own site loads here
        android.webkit.WebView view = (android.webkit.WebView) web.getView();
        String page = ((ShadowWebView) shadowOf(view)).getLastLoadedUrl();
        // For the off-site link the last loaded URL must stay unchanged, and an ACTION_VIEW intent
        // carries the link out of the app.
        view.getWebViewClient().shouldOverrideUrlLoading(view, "https://elsewhere.example/offer");
        assertEquals(page, ((ShadowWebView) shadowOf(view)).getLastLoadedUrl());
        Intent out = shadowOf(intro).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("https://elsewhere.example/offer", out.getDataString());
        // Keeps the page's scheme and host and only swaps the path, so the view treats the link as
        // its own site and loads it itself.
        String own = android.net.Uri.parse(page).buildUpon().path("reader/next").build().toString();
        view.getWebViewClient().shouldOverrideUrlLoading(view, own);
        assertEquals(own, ((ShadowWebView) shadowOf(view)).getLastLoadedUrl());
    }

    @Test
    public void subscriptionsLeadToThePlan() {
        SignListActivity list = openPlans();
        click(list.getWindow().getDecorView(), R.id.share_bar_iv);
        SignSubscribeActivity mine = next(list, SignSubscribeActivity.class);
        RecyclerView subscribed = mine.findViewById(R.id.header_subscribe_rv);
        // Only the running plan appears in the subscriptions header list.
        waitFor("the running plan", () -> subscribed.getAdapter().getItemCount() == 1);
        // Taps the go button inside the row rather than the row itself.
        tapRow(subscribed, "1001", R.id.item_sign_go_ll);
        SignArticleListActivity articles = next(mine, SignArticleListActivity.class);
        assertEquals("1001", articles.getIntent().getStringExtra("plan_id"));
    }

    @Test
    public void checksInATodaysLiveLesson() {
        logIn();
        // A running plan of the live subject (type 2), which began today.
        com.google.gson.JsonObject plan = new com.google.gson.JsonObject();
        plan.addProperty("user_id", 1);
        plan.addProperty("subject_id", 2);
        plan.addProperty("phase_title", "第1期");
        plan.addProperty("is_trial", false);
        // started_on is today's local date, so the plan is on its first day and today's lesson is
        // the one offered for check-in.
        plan.addProperty("started_on", java.time.LocalDate.now().toString());
        plan.addProperty("is_push", false);
        plan.addProperty("push_time", "");
        plan.addProperty("invite_number", 0);
        // The store assigns the new plan's id; it is read back as a string for the intent extra
        // and for the record query below.
        String planId = backend.store.add("cloud_reader_plans", plan).get("id").getAsString();
        // The intent the subject list and the subscriptions build for a plan.
        SignArticleListActivity articles = launch(SignArticleListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignArticleListActivity.class)
                        .putExtra("plan_id", planId).putExtra("subject_type", 2));
        View root = articles.getWindow().getDecorView();
        // The label is polled rather than asserted because the lesson list arrives asynchronously.
        waitFor("today's lesson", () -> "去打卡".equals(text(root, R.id.go_sign_tv)));
        click(root, R.id.go_sign_tv);
        SignLiveDetailActivity live = next(articles, SignLiveDetailActivity.class);
        waitFor("the lesson shown", () -> live.findViewById(R.id.sign_content_web) != null);
        // The lesson page's check-in button calls the JavaScript bridge.
        com.tencent.smtt.sdk.WebView web = live.findViewById(R.id.sign_content_web);
        // Unlike the introduction page, the interface registered as SignWord is a ChineseFragment,
        // as the cast shows.
        Object bridge = ((ShadowWebView) shadowOf((android.webkit.WebView) web.getView())).getJavascriptInterface("SignWord");
        ((ChineseFragment) bridge).punchCardAction();
        idle();
        // Exactly one record for the new plan id shows that a single check-in was stored.
        waitFor("the day checked in", () -> backend.store.where("cloud_reader_records", "plan_id", planId).size() == 1);
    }

    @Test
    public void payingAPlanLeavesItUnpaid() {
        logIn();
        com.braveren.papaedu.activity.user.MySignPlanActivity plans = launch(com.braveren.papaedu.activity.user.MySignPlanActivity.class);
        RecyclerView rv = plans.findViewById(R.id.my_sign_rv);
        // Two plan orders are seeded, and the pay button of the row at adapter position 1 is the
        // one used.
        waitFor("the plan orders", () -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 2);
        // the second order (the live subject's plan) waits for payment
        rv.scrollToPosition(1);
        idle();
        // The pay popup receives that order's number as its orderNum extra, which the assert below
        // checks.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.order_pay_tv).performClick();
        idle();
        com.braveren.papaedu.activity.user.PayPopActivity pay = next(plans, com.braveren.papaedu.activity.user.PayPopActivity.class);
        assertEquals("CR20240602000102", pay.getIntent().getStringExtra("orderNum"));
        click(pay.getWindow().getDecorView(), R.id.pay_price_tv);
        waitForRequest("POST /v1/payment/pay");
        // Gives the scheduler one second to handle the payment response before the store is
        // checked.
        advance(1000);
        // the billing stand-in kept the request and answers unpaid; the plan's order stays pending
        waitFor("the payment request", () -> backend.store.list("payments").size() == 1);
        assertEquals("unpaid", backend.store.list("payments").get(0).getAsJsonObject().get("status").getAsString());
        com.google.gson.JsonObject order = backend.store.where("cloud_reader_orders", "order_sn", "CR20240602000102").get(0).getAsJsonObject();
        assertEquals(100, order.getAsJsonObject("status").get("key").getAsInt());
        // The pay popup starts no further screen after the unpaid answer.
        assertEquals(null, shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void turnsTheDailyReminderOffAndOn() {
        logIn();
        SignArticleListActivity articles = launch(SignArticleListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignArticleListActivity.class)
                        .putExtra("plan_id", "1001").putExtra("subject_type", 1));
        ((androidx.viewpager.widget.ViewPager) articles.findViewById(R.id.sign_content_vp)).setCurrentItem(2);
        // Page index 2 hosts MySignFragment; its view is taken from the fragment manager's list,
        // and the last matching fragment wins.
        idle();
        View me = null;
        for (androidx.fragment.app.Fragment f : articles.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.braveren.papaedu.activity.find.sign.MySignFragment) me = f.getView();
        }
        // Copied into an effectively final local so the lambdas below can use it.
        View mine = me;
        waitFor("my check-in days", () -> "0".equals(text(mine, R.id.sign_day_num_tv)));
        android.widget.Switch reminder = mine.findViewById(R.id.sign_warn_time_switch);
        // The reminder starts switched on for plan 1001; one click must set is_push false on the
        // plan record, and a second click must set it back to true.
        assertTrue(reminder.isChecked());
        reminder.performClick();
        idle();
        waitFor("the reminder off", () -> !backend.store.find("cloud_reader_plans", 1001).get("is_push").getAsBoolean());
        reminder.performClick();
        idle();
        waitFor("the reminder on", () -> backend.store.find("cloud_reader_plans", 1001).get("is_push").getAsBoolean());
        // Turning the reminder back on leaves push_time at 08:00 on the plan.
        assertEquals("08:00", backend.store.find("cloud_reader_plans", 1001).get("push_time").getAsString());
    }

    @Test
    public void readsAnEarlierDayFromAllContent() {
        logIn();
        SignArticleListActivity articles = launch(SignArticleListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignArticleListActivity.class)
                        .putExtra("plan_id", "1001").putExtra("subject_type", 1));
        ((androidx.viewpager.widget.ViewPager) articles.findViewById(R.id.sign_content_vp)).setCurrentItem(1);
        // Page index 1 shows the list of all the plan's articles.
        idle();
        RecyclerView rv = articles.findViewById(R.id.sign_all_rv);
        // days 4 (today) to 1 are out, newest first; day 2 is the third row
        waitFor("the plan's articles", () -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 4);
        rv.scrollToPosition(2);
        idle();
        // Opening an earlier day passes a bean whose isToday is false and stores a visit for
        // article 1102.
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        SignAudioActivity a = next(articles, SignAudioActivity.class);
        SignInfoBean info = (SignInfoBean) a.getIntent().getSerializableExtra("infoBean");
        assertEquals("1102", info.getArticleId());
        assertTrue(!info.isToday());
        waitFor("the visit recorded", () -> backend.store.where("cloud_reader_visits", "article_id", "1102").size() == 1);
    }

    @Test
    public void loggedOutJoiningAsksForLogin() {
        // No logIn here: the subject list loads without a session, but joining a plan must not.
        SignListActivity list = launch(SignListActivity.class);
        RecyclerView rv = list.findViewById(R.id.sign_list_rv);
        waitFor("the reading subjects", () -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 2);
        tapRow(rv, "1", 0);
        SignIntroduceActivity intro = next(list, SignIntroduceActivity.class);
        View root = intro.getWindow().getDecorView();
        waitFor("the subject's page", () -> "英文原著精读".equals(text(root, R.id.title_bar_tv)));
        click(root, R.id.join_sign_tv);
        // The dialog's positive button (button1) leads to the login screen, and the backend log
        // must hold no plan request.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("请先登录", ((android.widget.TextView) d.findViewById(android.R.id.message)).getText().toString());
        d.findViewById(android.R.id.button1).performClick();
        idle();
        next(intro, com.braveren.papaedu.activity.login.LoginActivity.class);
        assertTrue(backend.log.stream().noneMatch(l -> l.startsWith("GET /activities/cloud_reader_plans")));
    }
}
