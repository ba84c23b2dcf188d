/*
 * Covers downloads, using OkGo's DownloadManager as the record of each one: finished() reads its
 * status, and the tests read file paths and sizes from it. The video tests download both lessons
 * of the video course from the course screen. They then list the lessons in MyDownloadActivity,
 * play one offline and delete one. The audio test binds RadioPlayService by hand, downloads one
 * album audio, plays it from the file and deletes the album. tap and row find list rows by the
 * text they show, so each step follows the labels a user would look for.
 */
package com.braveren.papaedu.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.find.radio.AlbumActivity;
import com.braveren.papaedu.activity.find.radio.SingleDetailActivity;
import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.service.RadioPlayService;
import com.braveren.papaedu.activity.study.CoursePlayActivity;
import com.braveren.papaedu.activity.user.FullScreenActivity;
import com.braveren.papaedu.activity.user.MyDownloadActivity;
import com.braveren.papaedu.database.DatabaseHolder;
import com.braveren.papaedu.database.model.VideoPlayRecord;
import com.braveren.papaedu.utils.SharedPrefUtils;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Downloads: a course's lessons fetched from the schedule list, listed, played offline and deleted in 我的下载. */
@Config(qualifiers = "h1600dp")
public class DownloadTest extends ScreenTest {

    /**
     * Lesson ids map to media URLs on the backend, and the URL is also the video's DownloadManager
     * key; video(711) ends in media/study/video-711.mp4.
     */
    private String video(int id) {
        return backend.url() + "media/study/video-" + id + ".mp4";
    }

    /** As a user: the video course from the study tab, 下载 then 开始下载 (on mobile data: 继续下载); both lessons land as files. */
    private void downloadTheVideoCourse() {
        // Storage permission is granted up front so no permission prompt stops the download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        logIn();
        SharedPrefUtils.putBoolean("hideGuide", true);
        HomeActivity home = launch(HomeActivity.class);
        click(home.getWindow().getDecorView(), R.id.tab_exercise_layout);
        View root = home.getWindow().getDecorView();
        waitFor("my video course", () -> StudyTest.shown(root).contains("雅思听力精讲视频课"));
        StudyTest.clickRow(root, "雅思听力精讲视频课");
        CoursePlayActivity course = next(home, CoursePlayActivity.class);
        View page = course.getWindow().getDecorView();
        waitFor("the course's lessons", () -> StudyTest.shown(page).contains("Section 2 地图题"));
        click(page, R.id.download_tv);
        click(page, R.id.start_download_tv);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Both lessons must reach FINISH; until then the wait keeps polling.
        waitFor("both lessons downloaded", () -> finished(video(711)) && finished(video(712)));
    }

    private static boolean finished(String url) {
        Progress p = DownloadManager.getInstance().get(url);
        // A URL with no progress record counts as not finished.
        return p != null && p.status == Progress.FINISH;
    }

    @Test
    public void downloadedLessonIsListedAndPlaysOfflineFromWhereItWasLeft() {
        downloadTheVideoCourse();
        File file = new File(DownloadManager.getInstance().get(video(711)).filePath);
        assertTrue(file.exists());
        // The file must be non-empty and match the recorded total, so a partial file fails.
        assertTrue(file.length() > 0 && file.length() == DownloadManager.getInstance().get(video(711)).totalSize);

        MyDownloadActivity downloads = launch(MyDownloadActivity.class);
        View list = downloads.getWindow().getDecorView();
        waitFor("the downloaded course", () -> StudyTest.shown(list).contains("雅思听力精讲视频课"));
        // Each tap opens one more level: course, then chapter, then lesson.
        tap(list, "雅思听力精讲视频课", R.id.class_rl);
        tap(list, "第一章 听力入门", R.id.lesson_rl);
        // The cached label confirms the lessons are on disk before the network is cut.
        assertTrue(StudyTest.shown(list).contains("已缓存"));
        // offline from here on
        shadowOf((android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no active network the lesson can only come from the file.
        tap(list, "Section 1 场景词汇", R.id.course_rl);

        // Peeked so next() can still take the start; filePath must be the downloaded file's path.
        Intent play = shadowOf(downloads).peekNextStartedActivity();
        assertEquals(file.getAbsolutePath(), play.getStringExtra("filePath"));
        next(downloads, FullScreenActivity.class);
        advance(5000);
        // Destroying the player saves its position, which after 5 s of scheduler time is 5.
        controllers.get(controllers.size() - 1).pause().stop().destroy();
        VideoPlayRecord left = record("711");
        assertEquals(5, left.getPlayTime());

        // Relaunching with the same intent resumes from 5, so 2 more seconds give 7.
        launch(FullScreenActivity.class, play);
        advance(2000);
        assertEquals(7, record("711").getPlayTime());
    }

    private static VideoPlayRecord record(String videoId) {
        // unique() expects at most one record per video id.
        return DatabaseHolder.INSTANCE.getDaoSession().getVideoPlayTimeModelDao().queryBuilder()
                .where(com.braveren.papaedu.sql.greendao.VideoPlayTimeModelDao.Properties.VideoId.eq(videoId)).unique();
    }

    @Test
    public void deletingADownloadedLessonRemovesItsFileAndRow() {
        downloadTheVideoCourse();
        File file = new File(DownloadManager.getInstance().get(video(711)).filePath);
        MyDownloadActivity downloads = launch(MyDownloadActivity.class);
        View list = downloads.getWindow().getDecorView();
        waitFor("the downloaded course", () -> StudyTest.shown(list).contains("雅思听力精讲视频课"));
        tap(list, "雅思听力精讲视频课", R.id.class_rl);
        tap(list, "第一章 听力入门", R.id.lesson_rl);
        // Delete is a control on the lesson's own row.
        tap(list, "Section 1 场景词汇", R.id.delete_course_tv);
        advance(100);

        assertFalse(file.exists());
        // The download record is removed along with the file.
        assertTrue(DownloadManager.getInstance().get(video(711)) == null);
        assertFalse(StudyTest.shown(list).contains("Section 1 场景词汇"));
        // Only the tapped lesson goes; its sibling stays listed.
        assertTrue(StudyTest.shown(list).contains("Section 2 地图题"));
    }

    @Test
    public void downloadedAudioIsListedUnderMyAudioPlaysFromTheFileAndDeletes() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent service = new Intent(app, RadioPlayService.class);
        // The service is built and its binder registered for the intent by hand, because
        // Robolectric does not start a service on bindService by itself; the album screen then
        // uses this player instance, which the test inspects later.
        RadioPlayService player = Robolectric.buildService(RadioPlayService.class, service).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                service, new android.content.ComponentName(app, RadioPlayService.class), player.onBind(service));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        logIn();
        // Seeds a radio_records row tying user 1 to album 201, the album launched below, with zero
        // plays.
        com.google.gson.JsonObject claim = new com.google.gson.JsonObject();
        claim.addProperty("user_id", 1);
        claim.addProperty("album_id", 201);
        claim.addProperty("plays", 0);
        claim.addProperty("created_at", 1717203801L);
        backend.store.add("radio_records", claim);

        // the album screen as AlbumActivity.start opens it (the player bound first): an audio's 更多, 下载 in the sheet, 继续下载 on mobile data
        com.braveren.papaedu.service.RadioServiceManager.getInstance().bindRadioService();
        // Lets the bind finish before the album screen needs the player.
        idle();
        AlbumActivity album = launch(AlbumActivity.class, new Intent(app, AlbumActivity.class)
                .putExtra("albumId", "201").putExtra("version", 2).putExtra("isDownload", false));
        View page = album.getWindow().getDecorView();
        waitFor("the album's audios", () -> StudyTest.shown(page).contains("Section 2"));
        tap(page, "Section 2", R.id.single_more_iv);
        // The more sheet is a dialog, so its download entry is clicked directly.
        ShadowDialog.getLatestDialog().findViewById(R.id.pop_single_download_tv).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Audio downloads are keyed by URL plus the stored uuid, unlike videos, so the key is
        // built the same way to look it up.
        String key = backend.url() + "media/find/audio-21012.mp3" + SharedPrefUtils.getString("uuid");
        waitFor("the audio downloaded", () -> finished(key));
        File file = new File(DownloadManager.getInstance().get(key).filePath);
        assertTrue(file.exists());

        MyDownloadActivity downloads = launch(MyDownloadActivity.class);
        ((androidx.viewpager.widget.ViewPager) downloads.findViewById(R.id.my_download_vp)).setCurrentItem(1);
        idle();
        View list = downloads.getWindow().getDecorView();
        waitFor("the downloaded album", () -> StudyTest.shown(list).contains("剑桥雅思真题听力"));
        tap(list, "剑桥雅思真题听力", R.id.class_rl);
        tap(list, "Test 1", R.id.lesson_rl);
        tap(list, "Section 2", R.id.course_rl);
        next(downloads, SingleDetailActivity.class);
        advance(500);
        // Matching paths show the player was given the local file, not the remote URL.
        assertEquals(android.net.Uri.fromFile(file).getPath(),
                player.getPlayer().getCurrentMediaItem().playbackProperties.uri.getPath());

        // Deleting at album level removes the audio file with it.
        tap(list, "剑桥雅思真题听力", R.id.delete_class_tv);
        advance(100);
        assertFalse(file.exists());
        assertFalse(StudyTest.shown(list).contains("剑桥雅思真题听力"));
    }

    /** Taps the view with the given id in the innermost list row that shows the text. */
    private void tap(View root, String text, int id) {
        // row returns null when no visible row shows the text, which is turned into a readable
        // failure.
        View row = row(root, text);
        if (row == null) throw new AssertionError("no row shows " + text);
        row.findViewById(id).performClick();
        // Runs what the click posted before the next step reads the screen.
        idle();
    }

    /** The innermost list row under v that shows the text. */
    static View row(View v, String text) {
        // In a RecyclerView the first child whose shown text contains the text is taken, then
        // searched again for a deeper list row; if there is none, that child is the row, so nested
        // lists yield the innermost row. A RecyclerView is searched whatever its own visibility,
        // while other groups are searched only when visible.
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            ViewGroup list = (ViewGroup) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (StudyTest.shown(list.getChildAt(i)).contains(text)) {
                    View inner = row(list.getChildAt(i), text);
                    return inner != null ? inner : list.getChildAt(i);
                }
            }
        } else if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            // Plain groups pass the search to each child and take the first hit.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = row(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        // Null for leaf views and when no row matches.
        return null;
    }
}
