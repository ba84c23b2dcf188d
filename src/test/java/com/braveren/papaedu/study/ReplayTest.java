/*
 * Drives the replay of recorded live lessons with Robolectric against the stub backend.
 * openMyOneToOneLessons walks from the home screen's study tab to the one-to-one course's lesson
 * list, and play taps the play button, accepting a confirmation dialog if one is showing. The
 * first test plays the server recording until a chat message shows, downloads the video from the
 * list's edit mode, then drops the network and plays it again, checking that no playback or media
 * request was logged after that point. The second test opens a class course's recorded lesson,
 * checks the video URL the room carries, and checks that the player reaches the playing state.
 */
package com.braveren.papaedu.study;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.activity.study.LiveCourseScheduleActivity;
import com.braveren.papaedu.activity.study.live.RecordPlayActivity;
import com.braveren.papaedu.utils.SharedPrefUtils;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;

import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Replays of finished live lessons, from the server and from a downloaded copy. */
@Config(qualifiers = "h1600dp")
public class ReplayTest extends ScreenTest {

    /** As a user: the study tab, 1V1, my one-to-one course: its lesson list. */
    private LiveCourseScheduleActivity openMyOneToOneLessons() {
        // Granted before anything launches, because the replay test later downloads the lesson
        // video to storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        logIn();
        // Stored before the launch, so the preference is already in place when HomeActivity
        // starts.
        SharedPrefUtils.putBoolean("hideGuide", true);
        HomeActivity home = launch(HomeActivity.class);
        click(home.getWindow().getDecorView(), R.id.tab_exercise_layout);
        View root = home.getWindow().getDecorView();
        // The pager switches to its second page (index 1) only after the paid-courses request has
        // been seen; the course row is then searched for on that page.
        waitForRequest("GET /v1/course_plans/classes/charge");
        ((ViewPager) root.findViewById(R.id.course_vp)).setCurrentItem(1);
        // shown joins every visible text, so contains matches a fragment of any one view's text.
        waitFor("my 1v1 course", () -> StudyTest.shown(root).contains("Emma老师"));
        StudyTest.clickRow(root, "Emma老师");
        LiveCourseScheduleActivity lessons = next(home, LiveCourseScheduleActivity.class);
        // Callers click the replay row, so the method returns only once that text is visible.
        waitFor("the recorded lesson", () -> StudyTest.shown(lessons.getWindow().getDecorView()).contains("观看回放"));
        return lessons;
    }

    /** 播放, and 继续播放 when the player asks about mobile data. */
    private void play(RecordPlayActivity replay) {
        // If tapping play opens no dialog, the check below finds nothing showing and the method
        // ends after the tap.
        click(replay.getWindow().getDecorView(), R.id.video_play_iv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog can be null or a dialog that was already dismissed; instanceof rejects
        // null, and isShowing rejects a closed dialog.
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Lets the work posted by the positive button run before playback time is advanced.
            idle();
        }
    }

    @Test
    public void replayPlaysTheServersRecordingWithItsChatThenTheDownloadedCopyOffline() {
        LiveCourseScheduleActivity lessons = openMyOneToOneLessons();
        // The lesson list stays open under the replay, so its views are reused for the download
        // and the offline run.
        View list = lessons.getWindow().getDecorView();
        StudyTest.clickRow(list, "观看回放");
        RecordPlayActivity replay = next(lessons, RecordPlayActivity.class);
        // Task 801's playback details and its chat record are both fetched before play is tapped.
        waitForRequest("GET /v1/course_plans/personal/tasks/801/playback");
        waitForRequest("GET /media/study/chat-801.json");
        play(replay);
        // 31 seconds are advanced, so playback reaches the point where the teacher's chat message
        // is expected.
        advance(31_000);
        waitFor("the teacher's message", () -> StudyTest.shown(replay.getWindow().getDecorView()).contains("Let's begin with Part 1."));
        replay.finish();

        // 下载 on the lesson list: edit mode, the lesson's download button; the file lands
        click(list, R.id.edit_ll);
        // The row is found by its start time, formatted from task 801's started_at in the stub
        // store, in the same pattern the list shows.
        String when = com.braveren.papaedu.utils.DateUtils.formatServerTime("MM月dd日 HH:mm",
                backend.store.find("study_tasks", 801).get("started_at").getAsLong());
        tapIn(list, when, R.id.course_download_status_ll);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        // The download manager keys its record by this URL under the stub server's address.
        String url = backend.url() + "media/study/video-801.mp4";
        // get is called twice; the null check guards the status read, and FINISH marks a completed
        // file.
        waitFor("the replay downloaded", () -> DownloadManager.getInstance().get(url) != null
                && DownloadManager.getInstance().get(url).status == Progress.FINISH);
        click(list, R.id.cancel_down_ll);

        // offline: the replay plays the file the download record points at, its chat from the saved record
        shadowOf((android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The log size is taken after going offline, so the final assertion checks only the
        // requests made from here on.
        int asked = backend.log.size();
        StudyTest.clickRow(list, "观看回放");
        RecordPlayActivity offline = next(lessons, RecordPlayActivity.class);
        play(offline);
        advance(31_000);
        waitFor("the saved message", () -> StudyTest.shown(offline.getWindow().getDecorView()).contains("Let's begin with Part 1."));
        // Any playback or media request logged while offline fails the test, so the video and the
        // chat must come from the download record.
        assertTrue(backend.log.subList(asked, backend.log.size()).stream()
                .noneMatch(l -> l.contains("/playback") || l.contains("/media/study/")));
    }

    @Test
    public void classReplayFromTheLessonListPlaysItsRecording() {
        // Unlike the helper, this stays on the pager's default page and grants no storage
        // permission.
        logIn();
        SharedPrefUtils.putBoolean("hideGuide", true);
        HomeActivity home = launch(HomeActivity.class);
        click(home.getWindow().getDecorView(), R.id.tab_exercise_layout);
        View root = home.getWindow().getDecorView();
        waitFor("my live class course", () -> StudyTest.shown(root).contains(" 直播  雅思口语直播班"));
        StudyTest.clickRow(root, " 直播  雅思口语直播班");
        LiveCourseScheduleActivity lessons = next(home, LiveCourseScheduleActivity.class);
        waitFor("the recorded lesson", () -> StudyTest.shown(lessons.getWindow().getDecorView()).contains("Part 1 常见话题"));
        StudyTest.clickRow(lessons.getWindow().getDecorView(), "Part 1 常见话题");
        // peek leaves the intent queued, so next below can still start the replay from it.
        com.braveren.papaedu.bean.ChatRoomInfo room = shadowOf(lessons).peekNextStartedActivity().getParcelableExtra("roomInfo");
        assertTrue(room.getVideoUrl().equals(backend.url() + "media/study/video-701.mp4"));
        RecordPlayActivity replay = next(lessons, RecordPlayActivity.class);
        assertTrue(StudyTest.shown(replay.getWindow().getDecorView()).contains("Part 1 常见话题"));
        play(replay);
        // Two seconds of advanced time are enough here, because only the player state is checked,
        // not the chat.
        advance(2000);
        SuperPlayerView player = replay.findViewById(R.id.player_view);
        assertTrue(player.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING);
    }

    /** Taps the view with the given id in the list row that shows the text. */
    private void tapIn(View root, String text, int id) {
        // The id is looked up only inside the matched row, so views with the same id in other rows
        // are not tapped.
        View row = DownloadTest.row(root, text);
        if (row == null) throw new AssertionError("no row shows " + text);
        row.findViewById(id).performClick();
        idle();
    }
}
