/*
 * Exercises the course-list screens with the stub backend. ExcellentClassActivity's public tab is
 * filtered through a popup and opened. LessonFragment shows its category picker on a first visit
 * and sends the cart to login when logged out. It must not crash when its category reply arrives
 * after it has been removed. LessonServiceActivity lists the service templates it receives.
 * Fragments are found by walking the fragment managers, and each list is laid out by hand before
 * its rows are clicked.
 */
package com.braveren.papaedu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.home.CourseDetailActivity;
import com.braveren.papaedu.activity.home.LessonServiceActivity;
import com.braveren.papaedu.activity.lesson.ExcellentClassActivity;
import com.braveren.papaedu.activity.lesson.LessonFragment;
import com.braveren.papaedu.activity.lesson.LessonListFragment;
import com.braveren.papaedu.activity.login.LoginActivity;
import com.braveren.papaedu.bean.LessonServiceBean;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.stub.Backend;
import com.braveren.papaedu.utils.SharedPrefUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The older course lists: a category's tabs with the public courses and their filter popup, the category picker, the course services sheet. */
public class LessonListTest extends ScreenTest {

    /**
     * Gives the list an exact 1000 by 4000 measure and layout, so holders exist for the visible
     * rows; returns the same list for chaining.
     */
    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        return rv;
    }

    /**
     * Looks one level down: every child fragment of every top-level fragment is checked. The first
     * LessonListFragment whose view exists is returned, and null comes back until one has been
     * created, which is what the caller's waitFor polls on.
     */
    private static LessonListFragment lessonList(FragmentActivity a) {
        for (Fragment page : a.getSupportFragmentManager().getFragments()) {
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                if (f instanceof LessonListFragment && f.getView() != null) return (LessonListFragment) f;
            }
        }
        return null;
    }

    /** Opens the filter popup from the public tab's filter bar and picks a subject in it. */
    private void filterBy(View publicTab, int subject) {
        click(publicTab, R.id.course_filter_tv);
        // A short advance lets the popup be shown before it is looked up.
        advance(100);
        // The popup is taken from the application's shadow as the most recent one shown, not from
        // the view tree.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        // The subject argument is an adapter position in the popup's list, which is laid out so
        // that row has a holder.
        laidOut(content.findViewById(R.id.course_filter_rv)).findViewHolderForAdapterPosition(subject).itemView.performClick();
        // The choice only counts once filter_ok_tv is clicked.
        click(content, R.id.filter_ok_tv);
    }

    @Test
    public void thePublicCoursesAreFilteredBySubjectAndOpen() {
        // categoryId 1 selects the category; position 1 selects the tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExcellentClassActivity.class)
                .putExtra("categoryId", 1).putExtra("position", 1);
        ExcellentClassActivity a = launch(ExcellentClassActivity.class, intent);
        waitForRequest("GET /v1/categories/exists");
        waitForRequest("GET /v1/courses/free/filter/1");
        // The child fragments are created after the category request, so the lookup is polled
        // until it finds one.
        waitFor("the public tab's list", () -> lessonList(a) != null);
        LessonListFragment list = lessonList(a);
        RecyclerView courses = list.getView().findViewById(R.id.course_rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) courses.getAdapter();
        // Category 1 starts with one free course in the stub store.
        waitFor("the category's free courses", () -> adapter.getData().size() == 1);
        // The filter bar belongs to the parent tab fragment, not to the list fragment.
        View publicTab = list.getParentFragment().getView();

        filterBy(publicTab, 2); // 写作: no free course
        // The same adapter object is checked after each filter, so its data is replaced and the
        // adapter itself is kept.
        waitFor("no writing course", () -> adapter.getData().isEmpty());
        // The filter label shows the chosen subject.
        assertEquals("写作", text(publicTab, R.id.course_filter_tv));

        filterBy(publicTab, 1); // 口语
        waitFor("the speaking courses", () -> adapter.getData().size() == 1);
        laidOut(courses).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The course detail gets the course id as an int extra; 4 is the speaking course.
        assertEquals(4, detail.getIntExtra("id", 0));
    }

    @Test
    public void theFirstVisitPicksACategoryAndTheCartAsksToLogIn() {
        // A bare FragmentActivity hosts LessonFragment; commitNow creates the fragment's view
        // before the next line.
        FragmentActivity host = launch(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, LessonFragment.newInstance("", "")).commitNow();
        View root = host.getWindow().getDecorView();
        waitForRequest("GET /v1/categories");
        RecyclerView categories = root.findViewById(R.id.category_rv);
        // The adapter may be set late, so it is null-checked; the stub returns two categories.
        waitFor("the shown categories", () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, root.findViewById(R.id.category_view).getVisibility());

        // The second category is picked.
        laidOut(categories).findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals("托福", text(root, R.id.lesson_type_title_tv));
        assertEquals(View.GONE, root.findViewById(R.id.category_view).getVisibility());
        // The default true makes false prove the first-visit flag was written.
        assertFalse(SharedPrefUtils.getBoolean("firstLesson", true));

        // With no login, the cart leads to LoginActivity.
        click(root, R.id.cart_fl);
        next(host, LoginActivity.class);
    }

    @Test
    public void categoriesThatComeAfterTheFragmentHasGoneAreDropped() throws Exception {
        // The cached categories are deleted so the fragment has to wait for the blocked network
        // reply below.
        com.braveren.papaedu.utils.FileCache.getInstance().deleteCache("https://nmapi.braveren.com/v1/categories");
        // The latch holds the stub's categories reply until the fragment has gone.
        java.util.concurrent.CountDownLatch late = new java.util.concurrent.CountDownLatch(1);
        backend.on("api.example", "GET", "v1/categories", r -> {
            try {
                // The wait is capped at 5 seconds so the stub thread cannot block forever.
                late.await(5, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return Backend.envelope(backend.store.list("categories"));
        });
        FragmentActivity host = launch(FragmentActivity.class);
        LessonFragment lesson = LessonFragment.newInstance("", "");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, lesson).commitNow();
        // The fragment is removed before any reply is released.
        host.getSupportFragmentManager().beginTransaction().remove(lesson).commitNow();
        java.util.List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        // Exceptions thrown on this thread are collected instead of ending the run, so a
        // late-reply crash shows up in the assert.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            late.countDown();
            waitForRequest("GET /v1/categories");
            idle();
        } finally {
            // The previous handler is restored in finally, even if the wait fails.
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        // Comparing with "[]" puts any caught exceptions' text into the failure message.
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void theCourseServicesSheetListsTheServersServices() {
        // The templates are fetched through the app's own client from the stub and copied into an
        // ArrayList, the type putParcelableArrayListExtra takes.
        ArrayList<LessonServiceBean> services = new ArrayList<>(
                RetrofitClient.getInstance().getService().getCourseServiceTemplates().blockingFirst().getData());
        LessonServiceActivity sheet = launch(LessonServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LessonServiceActivity.class).putParcelableArrayListExtra("service", services));
        View root = sheet.getWindow().getDecorView();
        View first = laidOut(root.findViewById(R.id.lesson_service_rv)).findViewHolderForAdapterPosition(0).itemView;
        // Two templates come from the server, and the first one's name and content are shown.
        assertEquals(2, ((RecyclerView) root.findViewById(R.id.lesson_service_rv)).getAdapter().getItemCount());
        assertEquals("直播互动", text(first, R.id.item_service_name_tv));
        assertEquals("老师直播授课，课上随时提问", text(first, R.id.item_service_content_tv));
        click(root, R.id.close_iv);
        // The close icon finishes the activity.
        assertTrue(sheet.isFinishing());
    }
}
