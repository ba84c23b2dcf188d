/*
 * Checks the speaking material screens. ExerciseProfileActivity shows each part's question counts
 * and the user's latest progress, and tapping part 2 opens PartActivity with that part's title and
 * stored percent. Logged out, the profile's progress request gets the login toast, and the list
 * stays empty. ExamActivity in exercise mode loads the given address, hides its back icon and
 * hands PDFs to a view intent. ExerciseWebFragment loads a redirect page carrying the user's
 * token.
 */
package com.braveren.papaedu.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.exercise.ExerciseProfileActivity;
import com.braveren.papaedu.activity.exercise.ExerciseWebFragment;
import com.braveren.papaedu.activity.exercise.PartActivity;
import com.braveren.papaedu.activity.study.ExamActivity;
import com.braveren.papaedu.view.CompletedView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The speaking material bank's parts and the exercise page the daily reading opens. */
public class ExerciseProfileTest extends ScreenTest {

    @Test
    public void profileShowsThePartsAndOpensOne() {
        logIn();
        JsonObject p = new JsonObject();
        p.addProperty("user_id", 1);
        p.addProperty("part", 2);
        p.addProperty("percent", 40);
        p.addProperty("last_content", "Describe a book you read");
        // A part 2 progress row at 40 percent gives the profile a latest-progress entry and the
        // part screen its ring value.
        backend.store.add("legacy_exercise_progress", p);
        ExerciseProfileActivity profile = launch(ExerciseProfileActivity.class);
        View root = profile.getWindow().getDecorView();
        // Part 1's count text is awaited as a sign the parts response has been drawn.
        waitFor("the parts", () -> "1新题，共2题目".equals(text(root, R.id.part1_question_num_tv)));
        RecyclerView progress = profile.findViewById(R.id.latest_exercise_profile_rv);
        // The list must both have items and be shown; either alone is not enough.
        waitFor("the progress", () -> progress.getAdapter().getItemCount() > 0 && progress.getVisibility() == View.VISIBLE);
        click(root, R.id.part2_rl);
        PartActivity part = next(profile, PartActivity.class);
        assertEquals("Part2", text(part.getWindow().getDecorView(), R.id.title_bar_tv));
        // The 40 stored above reaches the part screen's completion view unchanged.
        assertEquals(40, ((CompletedView) part.findViewById(R.id.part_complete_view)).getProgress());
    }

    @Test
    public void loggedOutProfileShowsNoProgress() {
        // No logIn here, so the progress request is refused.
        ExerciseProfileActivity profile = launch(ExerciseProfileActivity.class);
        waitForRequest("GET /exercises/progresses");
        waitFor("the message", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // The adapter exists but stays empty after the refusal.
        assertEquals(0, ((RecyclerView) profile.findViewById(R.id.latest_exercise_profile_rv)).getAdapter().getItemCount());
    }

    @Test
    public void readingExercisePageOpensItsAddressAndItsPdf() {
        String token = logIn();
        // The address already carries the token and article id; the screen is expected to load it
        // unchanged.
        String des = "https://m.edu-site.example/exercise/index?token=" + token + "&articleId=7";
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ExamActivity.class).putExtra("des", des).putExtra("isExercise", true);
        ExamActivity exam = launch(ExamActivity.class, i);
        assertEquals(des, ((com.tencent.smtt.sdk.WebView) exam.findViewById(R.id.exam_wv)).getUrl());
        // With isExercise set, the back icon in the bar is hidden.
        assertEquals(View.GONE, exam.findViewById(R.id.back_bar_iv).getVisibility());
        exam.openPdf("https://m.edu-site.example/exercise/7.pdf");
        // openPdf starts a view intent on the application context, so the intent is read from the
        // application's shadow.
        Intent pdf = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("https://m.edu-site.example/exercise/7.pdf", pdf.getDataString());
    }

    @Test
    public void speakingMaterialPageOpensWithTheUsersToken() {
        String token = logIn();
        androidx.fragment.app.FragmentActivity host = launch(androidx.fragment.app.FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ExerciseWebFragment()).commitNow();
        // This fragment's view is cast to android.webkit.WebView, so its address comes from the
        // shadow's last loaded URL.
        String url = shadowOf((android.webkit.WebView) host.findViewById(R.id.exam_wv)).getLastLoadedUrl();
        // Only the prefix up to expired_at= is compared, because the expiry value that follows
        // varies.
        assertTrue(url, url.startsWith("https://m.example/redirect.html?access_token=" + token
                + "&redirect_url=spokenMaterials/speakIndex.html&expired_at="));
    }
}
