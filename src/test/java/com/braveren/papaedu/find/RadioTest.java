/*
 * Tests the radio screens: the album list, claiming free albums, redeeming paid ones with a code,
 * My radio, playback through RadioPlayService, the introduction, downloads, series and categories.
 * Before each test the FileCache singleton is replaced and the player service is registered for
 * binding, so every test starts with an empty cache and a service to connect to. Ownership is both
 * seeded and checked through "radio_records" rows in backend.store, and requests are checked in
 * backend.log. openList, itemOf and tapAlbum find list rows by album name instead of by position,
 * so the tests hold whatever order the server returns.
 */
package com.braveren.papaedu.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.find.radio.AlbumActivity;
import com.braveren.papaedu.activity.find.radio.AlbumIntroductionActivity;
import com.braveren.papaedu.activity.find.radio.RadioDownAllActivity;
import com.braveren.papaedu.activity.find.radio.RadioSeriesActivity;
import com.braveren.papaedu.activity.find.radio.MyRadioActivity;
import com.braveren.papaedu.activity.find.radio.RadioConvertActivity;
import com.braveren.papaedu.activity.find.radio.RadioListActivity;
import com.braveren.papaedu.activity.find.radio.SingleDetailActivity;
import com.braveren.papaedu.bean.RadioListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;

import com.braveren.papaedu.service.RadioPlayService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class RadioTest extends ScreenTest {

    /**
     * Both steps change process-wide state that would otherwise carry over from earlier tests, so
     * they run before every test rather than once per class.
     */
    @Before
    public void serveThePlayer() throws Exception {
        freshCache();
        servePlayer();
    }

    /**
     * FileCache keeps the folder of the first test's application in a static; JSON cached there
     * (albums, the find menu) would point at an earlier test's server.
     */
    static void freshCache() throws Exception {
        java.lang.reflect.Field cache = com.braveren.papaedu.utils.FileCache.class.getDeclaredField("instance");
        cache.setAccessible(true);
        // The field is static, so null is passed as the target object.
        cache.set(null, new com.braveren.papaedu.utils.FileCache());
    }

    /** The player service binds as the system would bind it: created, and its binder handed over. */
    static void servePlayer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RadioPlayService.class);
        // Building the service through Robolectric's controller runs onCreate before onBind, as
        // the system would, and the binder it returns is what bound clients receive.
        IBinder binder = Robolectric.buildService(RadioPlayService.class, intent).create().get().onBind(intent);
        // Registers that binder for this intent, so a bindService call with an equal intent
        // connects to this service instance instead of getting no connection.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(RuntimeEnvironment.getApplication(), RadioPlayService.class), binder);
    }

    /**
     * getItemCount includes any header rows the adapter has, so more than one item is awaited
     * rather than any; itemOf deals with headers when turning a data index into a position.
     */
    private RadioListActivity openList() {
        logIn();
        RadioListActivity list = launch(RadioListActivity.class);
        waitForRequest("GET /v1/exercise/listen_channel_albums");
        RecyclerView rv = list.findViewById(R.id.radio_rv);
        waitFor("albums shown", () -> rv.getAdapter().getItemCount() > 1);
        return list;
    }

    /** Taps the album with the given name as the list shows it. */
    private void tapAlbum(android.app.Activity list, String name) {
        itemOf(list, name).performClick();
        idle();
    }

    /**
     * Looks up the row whose RadioListBean has the given name, turns its data index into an
     * adapter position by adding the header count, scrolls there and idles so the view holder is
     * bound. For example, with one header and the album at data index 2, position 3 is scrolled
     * to. An unknown name fails the test with an AssertionError.
     */
    private View itemOf(android.app.Activity list, String name) {
        // My radio uses my_radio_rv; every other screen passed in, including a series opened as a
        // RadioListActivity, uses radio_rv.
        RecyclerView rv = list.findViewById(list instanceof MyRadioActivity ? R.id.my_radio_rv : R.id.radio_rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (name.equals(((RadioListBean) adapter.getData().get(i)).getName())) {
                int pos = adapter.getHeaderLayoutCount() + i;
                rv.scrollToPosition(pos);
                idle();
                return rv.findViewHolderForAdapterPosition(pos).itemView;
            }
        }
        throw new AssertionError("no album " + name);
    }

    /**
     * True if any record in the store has the album id, whatever its user.
     */
    private boolean claimed(int albumId) {
        for (JsonElement e : backend.store.list("radio_records")) {
            if (e.getAsJsonObject().get("album_id").getAsInt() == albumId) return true;
        }
        return false;
    }

    @Test
    public void claimsAFreeAlbum() {
        RadioListActivity list = openList();
        tapAlbum(list, "剑桥雅思真题听力");
        // A free album is claimed on tap: its record appears in the store before the album screen
        // is opened.
        waitFor("the free album claimed", () -> claimed(201));
        waitFor("the album opened", () -> shadowOf(list).peekNextStartedActivity() != null);
        next(list, AlbumActivity.class);
        waitForRequest("GET /v1/exercise/listen_channel_albums/201");
    }

    @Test
    public void redeemsAPaidAlbum() {
        RadioListActivity list = openList();
        tapAlbum(list, "雅思听力场景精讲");
        RadioConvertActivity convert = next(list, RadioConvertActivity.class);
        View root = convert.getWindow().getDecorView();
        // Verifying with the code field empty only shows a toast; the next lines check that no
        // activation request was sent and no record exists for 202.
        click(root, R.id.order_verify_tv);
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.log.stream().noneMatch(l -> l.startsWith("POST /v1/exercise/listen_channel_activation_codes")));
        assertTrue(!claimed(202));
        // With a code typed the verify tap sends the request; the album then becomes owned and the
        // convert screen finishes to open it.
        type(root, R.id.order_no_et, "RADIO202A1");
        click(root, R.id.order_verify_tv);
        waitFor("the album redeemed", () -> claimed(202));
        waitFor("the album opened", convert::isFinishing);
        next(convert, AlbumActivity.class);
    }

    @Test
    public void onlyFreeAlbumsLeaveMyRadio() {
        logIn();
        for (int id : new int[] {201, 202}) {
            com.google.gson.JsonObject rec = new com.google.gson.JsonObject();
            rec.addProperty("user_id", 1);
            rec.addProperty("album_id", id);
            rec.addProperty("plays", 0);
            // Each record gets a distinct creation time: 1717203600 + 201 gives 1717203801 and +
            // 202 gives 1717203802.
            rec.addProperty("created_at", 1717203600L + id);
            backend.store.add("radio_records", rec);
        }
        MyRadioActivity mine = launch(MyRadioActivity.class);
        RecyclerView rv = mine.findViewById(R.id.my_radio_rv);
        waitFor("my albums shown", () -> rv.getAdapter().getItemCount() >= 2);
        // A long press on the paid album is refused with a toast, while a long press on the free
        // one shows its delete icon, which the later click uses.
        itemOf(mine, "雅思听力场景精讲").performLongClick();
        idle();
        assertEquals("此专辑不能删除", ShadowToast.getTextOfLatestToast());
        itemOf(mine, "剑桥雅思真题听力").performLongClick();
        idle();
        itemOf(mine, "剑桥雅思真题听力").findViewById(R.id.item_radio_del_iv).performClick();
        idle();
        // Only the free album's record goes; the paid album's record stays.
        waitFor("the free album removed", () -> !claimed(201));
        assertTrue(claimed(202));
    }

    /**
     * Seeds an owned-album record with the same fields as the loop in onlyFreeAlbumsLeaveMyRadio,
     * for user 1 and with a creation time offset by the album id.
     */
    private void own(int albumId) {
        com.google.gson.JsonObject rec = new com.google.gson.JsonObject();
        rec.addProperty("user_id", 1);
        rec.addProperty("album_id", albumId);
        rec.addProperty("plays", 0);
        rec.addProperty("created_at", 1717203600L + albumId);
        backend.store.add("radio_records", rec);
    }

    /** Opens an album the user owns from My radio, as the user does. */
    private AlbumActivity openOwnAlbum(int id, String name) {
        logIn();
        own(id);
        MyRadioActivity mine = launch(MyRadioActivity.class);
        RecyclerView rv = mine.findViewById(R.id.my_radio_rv);
        waitFor("my albums shown", () -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
        itemOf(mine, name).performClick();
        idle();
        AlbumActivity album = next(mine, AlbumActivity.class);
        RecyclerView chapters = album.findViewById(R.id.album_list_rv);
        waitFor("the chapters shown", () -> ((BaseQuickAdapter<?, ?>) chapters.getAdapter()).getData().size() > 0);
        return album;
    }

    @Test
    public void playsAnAlbumAtAChosenSpeedAndSkipsAhead() {
        AlbumActivity album = openOwnAlbum(201, "剑桥雅思真题听力");
        View root = album.getWindow().getDecorView();
        // The assertions below read the player state from the service itself, not from the screen.
        RadioPlayService player = com.braveren.papaedu.service.RadioServiceManager.getInstance().getRadioPlayService();
        // One chapter's play button plays that chapter alone.
        RecyclerView chapters = album.findViewById(R.id.album_list_rv);
        chapters.scrollToPosition(1);
        idle();
        chapters.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.chapter_play_tv).performClick();
        idle();
        assertEquals(3, player.getRepeatMode());
        assertEquals(1, player.getAudios().size());
        // Play all queues every chapter and repeats the list; the play button then pauses and resumes.
        root.findViewById(R.id.all_play_tv).performClick();
        assertEquals(RadioPlayService.REPEAT_ALL, player.getRepeatMode());
        // Play all queues the album's three chapters, against the single audio queued by one
        // chapter's button above.
        assertEquals(3, player.getAudios().size());
        assertTrue(player.getPlayer().getPlayWhenReady());
        root.findViewById(R.id.play_icon_iv).performClick();
        assertTrue(!player.getPlayer().getPlayWhenReady());
        root.findViewById(R.id.play_icon_iv).performClick();
        assertTrue(player.getPlayer().getPlayWhenReady());
        idle();
        click(root, R.id.speed_icon_tv);
        // The speed choices open in a popup window that is not part of the album's view tree, so
        // it is found as the application's latest popup.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.speed_fast_tv);
        assertEquals(2.0f, player.getPlayer().getPlaybackParameters().speed, 0.01f);
        // Tapping the playing name opens the single-audio screen on the current chapter, "Section
        // 1"; the next button moves the service from index 0 to 1, and the title follows to
        // "Section 2".
        click(root, R.id.play_name_tv);
        SingleDetailActivity detail = next(album, SingleDetailActivity.class);
        View d = detail.getWindow().getDecorView();
        assertEquals("Section 1", text(d, R.id.single_title_tv));
        click(d, R.id.custom_next);
        assertEquals(1, player.getCurrentIndex());
        assertEquals("Section 2", text(d, R.id.single_title_tv));
        // Closed, the screen leaves the playing service its control view.
        controllers.get(controllers.size() - 1).pause().stop().destroy();
        assertEquals(null, ((com.google.android.exoplayer2.ui.PlayerControlView) d.findViewById(R.id.audio_control_view)).getPlayer());
    }

    @Test
    public void opensTheIntroduction() {
        AlbumActivity album = openOwnAlbum(201, "剑桥雅思真题听力");
        click(album.getWindow().getDecorView(), R.id.album_introduction_tv);
        View intro = next(album, AlbumIntroductionActivity.class).getWindow().getDecorView();
        assertEquals("剑桥雅思真题听力", text(intro, R.id.album_name_tv));
        assertEquals("真题原音，按Section分段收听。", text(intro, R.id.album_introduction_tv));
    }

    @Test
    public void downloadsTheChosenAudios() {
        AlbumActivity album = openOwnAlbum(201, "剑桥雅思真题听力");
        click(album.getWindow().getDecorView(), R.id.all_download_iv);
        RadioDownAllActivity all = next(album, RadioDownAllActivity.class);
        View root = all.getWindow().getDecorView();
        // All three audios start out selected; tapping the first row deselects it, so the count
        // drops to 2.
        assertEquals("已选定(3)", text(root, R.id.select_num_tv));
        RecyclerView rv = all.findViewById(R.id.download_list_rv);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals("已选定(2)", text(root, R.id.select_num_tv));
        click(root, R.id.download_ll);
        // The network-type dialog shows only when the connection is not Wi-Fi, so it is confirmed
        // only if present.
        android.app.Dialog offWifi = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (offWifi != null && offWifi.isShowing()) {
            offWifi.findViewById(android.R.id.button1).performClick();
            idle();
        }
        assertTrue(all.isFinishing());
        // Hands the finished download screen's result to the album screen as the system would on
        // return, which is what starts the downloads.
        shadowOf(album).receiveResult(all.getIntent(), shadowOf(all).getResultCode(), shadowOf(all).getResultIntent());
        idle();
        waitForRequest("GET /media/find/audio-21012.mp3");
        waitForRequest("GET /media/find/audio-21021.mp3");
        // the unchosen audio got no download task (the player alone fetched it)
        String user = com.braveren.papaedu.utils.SharedPrefUtils.getString("uuid");
        // Download tasks are keyed by server URL, media path and the user's uuid, so the same key
        // is rebuilt here for the chosen audio 21012 and for the deselected 21011.
        com.lzy.okserver.OkDownload tasks = com.lzy.okserver.OkDownload.getInstance();
        assertTrue(tasks.getTask(backend.url() + "media/find/audio-21012.mp3" + user) != null);
        assertTrue(tasks.getTask(backend.url() + "media/find/audio-21011.mp3" + user) == null);
    }

    @Test
    public void aPaidSeriesStaysLocked() {
        RadioListActivity list = openList();
        tapAlbum(list, "英语美文晨读");
        // A series opens another RadioListActivity that lists its one child album.
        RadioListActivity series = next(list, RadioListActivity.class);
        RecyclerView rv = series.findViewById(R.id.radio_rv);
        waitFor("the series shown", () -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
        tapAlbum(series, "英语美文晨读 第一季");
        next(series, RadioConvertActivity.class);
        // Tapping the paid child album leads only to the redeem screen; no record for 203 is
        // created.
        assertTrue(!claimed(203));
    }

    @Test
    public void listsAnOwnedSeries() {
        logIn();
        own(203);
        MyRadioActivity mine = launch(MyRadioActivity.class);
        RecyclerView rv = mine.findViewById(R.id.my_radio_rv);
        // Owning 203 shows it as one entry in My radio; tapping it opens the series screen, whose
        // list has the same my_radio_rv id.
        waitFor("my albums shown", () -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
        itemOf(mine, "英语美文晨读").performClick();
        idle();
        RadioSeriesActivity series = next(mine, RadioSeriesActivity.class);
        RecyclerView children = series.findViewById(R.id.my_radio_rv);
        waitFor("the series shown", () -> ((BaseQuickAdapter<?, ?>) children.getAdapter()).getData().size() == 1);
        assertEquals("英语美文晨读 第一季", ((RadioListBean) ((BaseQuickAdapter<?, ?>) children.getAdapter()).getData().get(0)).getName());
    }

    @Test
    public void choosesACategory() {
        RadioListActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.radio_rv);
        // The list is scrolled back to its first position and idled before the category control is
        // clicked.
        rv.scrollToPosition(0);
        idle();
        click(list.getWindow().getDecorView(), R.id.radio_category_tv);
        RecyclerView categories = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.radio_category_rv);
        // row 0 is "全部", then the server's categories in order
        categories.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        BaseQuickAdapter<?, ?> albums = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // Choosing the category reloads the list with its single album, and the control then shows
        // the category's name.
        waitFor("the category's albums", () -> albums.getData().size() == 1);
        assertEquals("英语美文晨读", ((RadioListBean) albums.getData().get(0)).getName());
        assertEquals("英语美文", text(list.getWindow().getDecorView(), R.id.radio_category_tv));
    }

    @Test
    public void copiesTheShopCodeOfAPaidAlbum() {
        RadioListActivity list = openList();
        tapAlbum(list, "雅思听力场景精讲");
        RadioConvertActivity convert = next(list, RadioConvertActivity.class);
        // a tap on the album's page (press and release in place) copies its shop code
        View page = convert.findViewById(R.id.radio_info_wv);
        // A press at time 0 and a release at time 10 at the same point (10, 10) make a tap on the
        // page, which copies the album's shop code and shows a dialog.
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
        android.content.ClipboardManager clip = (android.content.ClipboardManager) convert.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("RADIO202TAOBAO", clip.getPrimaryClip().getItemAt(0).getText().toString());
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Confirming tries to open the external shop app; with none installed the failure toast is
        // shown, and the album stays unclaimed.
        d.findViewById(android.R.id.button1).performClick();
        idle();
        assertEquals("淘宝打开失败，请检查是否安装淘宝？", ShadowToast.getTextOfLatestToast());
        assertTrue(!claimed(202));
    }

    @Test
    public void loggedOutListeningAsksForLogin() {
        // No logIn here, so tapping a free album must show the login dialog instead of claiming
        // it.
        RadioListActivity list = launch(RadioListActivity.class);
        RecyclerView rv = list.findViewById(R.id.radio_rv);
        waitFor("albums shown", () -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() > 1);
        tapAlbum(list, "剑桥雅思真题听力");
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("请先登录", ((android.widget.TextView) d.findViewById(android.R.id.message)).getText().toString());
        // The prefix match covers any POST under the albums path, so no claim request of any kind
        // was sent.
        assertTrue(backend.log.stream().noneMatch(l -> l.startsWith("POST /v1/exercise/listen_channel_albums")));
        assertTrue(!claimed(201));
    }
}
