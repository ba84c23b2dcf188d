/*
 * Books and cancels speaking-training slots and checks the training lists, by driving the training
 * screens against the stub backend's store and request log. pickSlot logs in, seeds preferences,
 * launches TrainInfoActivity, taps the first schedule cell with status 2 and goes on to
 * BookInfoActivity. openMyLessons opens the list of the user's own lessons. Tests read
 * BaseQuickAdapter data, check records in the training_appointments store and check the activity
 * started next. Some tests add or remove store records before logging in, so that the screens load
 * the changed data.
 */
package com.braveren.papaedu.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.find.train.BookCancelActivity;
import com.braveren.papaedu.activity.find.train.BookInfoActivity;
import com.braveren.papaedu.activity.find.train.OpenRecordFragment;
import com.braveren.papaedu.activity.find.train.TrainBookFragment;
import com.braveren.papaedu.activity.find.train.TrainIntroductionActivity;
import com.braveren.papaedu.activity.find.train.TrainResultActivity;
import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.bean.MainMenu;
import com.braveren.papaedu.bean.UserBookListBean;
import com.braveren.papaedu.activity.find.train.BookSuccessActivity;
import com.braveren.papaedu.activity.find.train.TrainInfoActivity;
import com.braveren.papaedu.bean.ScheduleCellBean;
import com.braveren.papaedu.utils.SharedPrefUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 40: a speaking-training slot is booked from the schedule, then cancelled. */
public class BookTrainingTest extends ScreenTest {

    private BookInfoActivity pickSlot() {
        logIn();
        // These preferences are stored before TrainInfoActivity launches, so it reads them as it
        // starts.
        SharedPrefUtils.putBoolean("showBookTip", true);
        SharedPrefUtils.putString("user_wx", "wx_anna_fan");
        SharedPrefUtils.putString("en_name", "Lily");
        TrainInfoActivity info = launch(TrainInfoActivity.class);
        RecyclerView slots = info.findViewById(R.id.schedule_rv);
        // The adapter can be absent or empty until the schedule request returns, so both are
        // checked.
        waitFor("the schedule", () -> slots.getAdapter() != null && slots.getAdapter().getItemCount() > 0);
        List<?> cells = ((BaseQuickAdapter<?, ?>) slots.getAdapter()).getData();
        // free stays -1 until a cell with status 2 is found, and the loop condition stops at the
        // first one; statuses [1, 3, 2, 2] give free = 2.
        int free = -1;
        for (int i = 0; i < cells.size() && free < 0; i++) {
            if (((ScheduleCellBean) cells.get(i)).getStatus() == 2) free = i;
        }
        // A final copy is needed because the lambda below can only capture effectively final
        // locals.
        final int slot = free;
        // The fixture schedule must contain a status-2 cell; the cell is scrolled to first because
        // findViewHolderForAdapterPosition returns null for positions not laid out.
        slots.scrollToPosition(slot);
        waitFor("the slot's cell", () -> slots.findViewHolderForAdapterPosition(slot) != null);
        slots.findViewHolderForAdapterPosition(slot).itemView.performClick();
        idle();
        // Selecting a cell makes the bottom button read the next-step text, and tapping it opens
        // BookInfoActivity.
        assertEquals("下一步", text(info.getWindow().getDecorView(), R.id.next_tv));
        click(info.getWindow().getDecorView(), R.id.next_tv);
        return next(info, BookInfoActivity.class);
    }

    @Test
    public void aSlotIsBookedAndCancelled() {
        BookInfoActivity book = pickSlot();
        View root = book.getWindow().getDecorView();
        // Picks the first booking type; the new record's type must then be 1.
        click(root, R.id.type_one_ll);
        click(root, R.id.ok_tv);
        // Two records in the store means the booking reached the backend; the new one is read at
        // index 1.
        waitFor("the booking", () -> backend.store.list("training_appointments").size() == 2);
        JsonObject booked = backend.store.list("training_appointments").get(1).getAsJsonObject();
        assertEquals(1, booked.get("status").getAsInt());
        assertEquals(1, booked.get("type").getAsInt());

        // The booking screen finishes once the booking succeeds and opens the success screen.
        waitFor("the success screen", () -> book.isFinishing());
        BookSuccessActivity success = next(book, BookSuccessActivity.class);
        TextView time = success.findViewById(R.id.course_time_tv);
        waitFor("the booking's detail", () -> time.getText().toString().startsWith("上课时间："));
        click(success.getWindow().getDecorView(), R.id.cancel_ll);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait reads status from the record taken from the store above, expecting it to go
        // from 1 when booked to 3 after cancelling.
        waitFor("the cancel", () -> booked.get("status").getAsInt() == 3);
    }

    @Test
    public void aTypeIsRequired() {
        BookInfoActivity book = pickSlot();
        // Confirming without a booking type must stop with a toast.
        click(book.getWindow().getDecorView(), R.id.ok_tv);
        assertEquals("请选择预约类型", ShadowToast.getTextOfLatestToast());
        // No POST of any kind may appear in the log, so nothing was booked.
        assertFalse(backend.log.stream().anyMatch(l -> l.startsWith("POST")));
    }

    private TrainInfoActivity openMyLessons() {
        logIn();
        SharedPrefUtils.putBoolean("showBookTip", true);
        TrainInfoActivity info = launch(TrainInfoActivity.class);
        // The user button switches the screen to the list of the user's own lessons.
        click(info.getWindow().getDecorView(), R.id.user_btn);
        return info;
    }

    @Test
    public void aFinishedLessonShowsItsFeedback() {
        TrainInfoActivity info = openMyLessons();
        RecyclerView lessons = info.findViewById(R.id.user_rv);
        waitFor("my lessons", () -> !((BaseQuickAdapter<?, ?>) lessons.getAdapter()).getData().isEmpty());
        // Row 1 is scrolled to first, so that its view holder exists before it is read.
        lessons.scrollToPosition(1);
        waitFor("the lesson's row", () -> lessons.findViewHolderForAdapterPosition(1) != null);
        // The tap goes to the row's click_tv view, not to the row itself.
        lessons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.click_tv).performClick();
        idle();
        TrainResultActivity result = next(info, TrainResultActivity.class);
        View root = result.getWindow().getDecorView();
        TextView score = result.findViewById(R.id.train_score_tv);
        waitFor("the feedback", () -> "6.5".equals(score.getText().toString()));
        assertEquals("I have went there -> I have been there", text(root, R.id.error_content_tv));
        // The feedback screen lists two score entries.
        assertEquals(2, ((RecyclerView) result.findViewById(R.id.score_rv)).getAdapter().getItemCount());
    }

    @Test
    public void myLessonsAreFilteredByStatusAndAFailedPageCanBeAskedForAgain() {
        // Twelve copies of appointment 1, without id and feedback and with status 1, give 13
        // lessons, more than the first page's 10.
        for (int i = 0; i < 12; i++) {
            JsonObject booked = backend.store.find("training_appointments", 1).deepCopy();
            booked.remove("id");
            booked.remove("feedback");
            booked.addProperty("status", 1);
            backend.store.add("training_appointments", booked);
        }
        TrainInfoActivity info = openMyLessons();
        View root = info.getWindow().getDecorView();
        RecyclerView lessons = info.findViewById(R.id.user_rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) lessons.getAdapter();
        // A page of 10 is loaded first, before the filter is changed.
        waitFor("my lessons", () -> adapter.getData().size() == 10);
        // 已完成 in the status list, then the search button: only the finished lesson is left
        ((android.widget.Spinner) info.findViewById(R.id.search_sp)).setSelection(2);
        idle();
        click(root, R.id.to_search_tv);
        waitFor("the finished lessons", () -> adapter.getData().size() == 1);
        // Appointment 1 is the only finished lesson left once the filter is applied.
        assertEquals(1, ((UserBookListBean) adapter.getData().get(0)).getId());
        ((android.widget.Spinner) info.findViewById(R.id.search_sp)).setSelection(0);
        idle();
        click(root, R.id.to_search_tv);
        waitFor("all my lessons", () -> adapter.getData().size() == 10);
        // the second page fails: its footer offers to try again instead of loading for ever
        backend.on("api.example", "GET", "v2/training/speaking/appointments", r -> {
            throw new com.braveren.papaedu.stub.Backend.Reply(503, "down");
        });
        // the footer asks for the next page, as a tap on it does
        adapter.getLoadMoreModule().loadMoreToLoading();
        // The wait looks for a request whose page query parameter is "2".
        waitFor("the second page asked for", () -> backend.requests.stream().anyMatch(q -> "2".equals(q.query.get("page"))));
        // A Fail status is what makes the footer offer a retry.
        waitFor("the failed page", () -> adapter.getLoadMoreModule().getLoadMoreStatus() == com.chad.library.adapter.base.loadmore.LoadMoreStatus.Fail);
    }

    @Test
    public void cancelledLessonsAreListedApart() {
        // The cancelled copy has status 3 and a canceled_at time in seconds, so the lesson counts
        // as cancelled.
        JsonObject cancelled = backend.store.find("training_appointments", 1).deepCopy();
        cancelled.remove("id");
        cancelled.remove("feedback");
        cancelled.addProperty("status", 3);
        cancelled.addProperty("canceled_at", 1714500000);
        backend.store.add("training_appointments", cancelled);
        TrainInfoActivity info = openMyLessons();
        View root = info.getWindow().getDecorView();
        // The top bar's text links to the list of cancelled lessons.
        assertEquals("已取消课程", text(root, R.id.save_bar_tv));
        click(root, R.id.save_bar_tv);
        BookCancelActivity cancels = next(info, BookCancelActivity.class);
        RecyclerView list = cancels.findViewById(R.id.list_rv);
        List<?> shown = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        waitFor("the cancelled lesson", () -> shown.size() == 1);
        // The listed entry must carry the id held by the copy after it was added to the store.
        assertEquals(cancelled.get("id").getAsInt(), ((UserBookListBean) shown.get(0)).getId());
        // The add button closes the screen with RESULT_OK.
        click(cancels.getWindow().getDecorView(), R.id.add_tv);
        assertEquals(Activity.RESULT_OK, shadowOf(cancels).getResultCode());
        assertTrue(cancels.isFinishing());
    }

    @Test
    public void theOpeningRecordsAreListed() {
        TrainInfoActivity info = openMyLessons();
        click(info.getWindow().getDecorView(), R.id.record_btn);
        RecyclerView records = info.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OpenRecordFragment).findFirst().get().requireView().findViewById(R.id.rv);
        // The records fragment is found among the activity's fragments once the tab is tapped, and
        // its list must load two records.
        waitFor("the opening records", () -> ((BaseQuickAdapter<?, ?>) records.getAdapter()).getData().size() == 2);
    }

    @Test
    public void withoutTrainingTheIntroductionHandsOutTheShopCode() {
        // Removing user 1's training account records makes the menu entry open the introduction
        // screen.
        for (Object r : backend.store.where("training_account_records", "user_id", "1")) {
            backend.store.remove("training_account_records", ((JsonObject) r).get("id").getAsInt());
        }
        logIn();
        HomeActivity home = launch(HomeActivity.class);
        click(home.getWindow().getDecorView(), R.id.tab_find_ll);
        RecyclerView rv = home.findViewById(R.id.find_rv);
        // Waits for more than 5 menu items, so the training entry has loaded.
        waitFor("the find menu", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 5);
        BaseQuickAdapter<?, ?> menu = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        int pos = -1;
        for (int i = 0; i < menu.getData().size() && pos < 0; i++) {
            // Adapter positions count header views, so the header count is added; one header and a
            // match at data index 3 give position 4.
            if ("training_speaking".equals(((MainMenu) menu.getData().get(i)).getCommand())) pos = menu.getHeaderLayoutCount() + i;
        }
        // The entry is scrolled to and idled so that its view holder exists.
        rv.scrollToPosition(pos);
        idle();
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        waitFor("the introduction", () -> shadowOf(home).peekNextStartedActivity() != null);
        TrainIntroductionActivity intro = next(home, TrainIntroductionActivity.class);
        // The shop-code fragment is in info_fl once it has been added.
        waitFor("the shop code", () -> intro.getSupportFragmentManager().findFragmentById(R.id.info_fl) != null);
        click(intro.getWindow().getDecorView(), R.id.buy_tv);
        ClipboardManager cm = (ClipboardManager) intro.getSystemService(Context.CLIPBOARD_SERVICE);
        // The buy button copies the code to the clipboard before the dialog opens.
        assertEquals("TB-SPEAK-2024", cm.getPrimaryClip().getItemAt(0).getText().toString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog leads to the failure toast checked below.
        idle();
        assertEquals("淘宝打开失败，请检查是否安装淘宝？", ShadowToast.getTextOfLatestToast());
    }

    private static TextView cellSaying(View v, String text) {
        // The first TextView in depth-first order whose text equals the string exactly;
        // contentEquals compares the characters of any CharSequence, styled text included. Returns
        // null when none matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = cellSaying(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theOlderScheduleBooksAnOpenSlot() {
        logIn();
        SharedPrefUtils.putBoolean("showBookTip", true);
        TrainInfoActivity info = launch(TrainInfoActivity.class);
        // The older booking tab, which no screen hosts now, in the booking screen's place.
        TrainBookFragment older = TrainBookFragment.newInstance("请提前10分钟进入教室。", "");
        // commitNow adds the fragment at once over the activity's content, so requireView works on
        // the next line.
        info.getSupportFragmentManager().beginTransaction().add(android.R.id.content, older).commitNow();
        // Waits until some cell shows the booking text, which means the plan's schedule has
        // loaded.
        waitFor("the plan's schedule", () -> cellSaying(older.requireView(), "预约") != null);
        assertEquals("IELTS", text(older.requireView(), R.id.category_tv));
        cellSaying(older.requireView(), "预约").performClick();
        idle();
        // Tapping the cell starts BookInfoActivity with the cell passed as a Serializable extra;
        // that cell has status 2 and plan 1.
        Intent book = shadowOf(info).getNextStartedActivity();
        assertEquals(BookInfoActivity.class.getName(), book.getComponent().getClassName());
        ScheduleCellBean cell = (ScheduleCellBean) book.getSerializableExtra("cellBean");
        assertEquals(2, cell.getStatus());
        assertEquals(1, cell.getPlanId());
    }
}
