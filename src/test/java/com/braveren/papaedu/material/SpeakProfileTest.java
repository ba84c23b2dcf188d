/*
 * Exercises the speaking-material screens against the test backend's store and the local greenDAO
 * database. openProfile seeds an activation of book 1 for user 1, opens SpeakProfileActivity and
 * waits until six questions of material 1 are stored. The other helpers build on that state:
 * openChoose and changeToSecondAnswer launch the answer screens with extras for part 2 and
 * question 111, and pickedAnswer seeds a server record and subscription before the profile loads.
 * field reads the profile's private popups and bindings by reflection, and part reads a part row
 * back from the database. Each test checks the backend collections, the database rows, and the
 * activity or toast that follows.
 */
package com.braveren.papaedu.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.find.material.ChangeChooseActivity;
import com.braveren.papaedu.activity.find.material.PartDetailActivity;
import com.braveren.papaedu.activity.find.material.SpeakChooseActivity;
import com.braveren.papaedu.activity.find.material.SpeakPartActivity;
import com.braveren.papaedu.activity.find.material.SpeakQuestionActivity;
import com.braveren.papaedu.database.model.MaterialDetail;
import com.braveren.papaedu.databinding.PopGetPdfCodeBinding;
import com.braveren.papaedu.databinding.PopSpeakPdfBinding;
import org.robolectric.shadows.ShadowToast;
import java.lang.reflect.Field;
import org.robolectric.shadows.ShadowDialog;
import com.braveren.papaedu.activity.find.material.SpeakProfileActivity;
import com.braveren.papaedu.database.DatabaseHolder;
import com.braveren.papaedu.service.RadioPlayService;
import com.braveren.papaedu.sql.greendao.PartModelDao;
import com.braveren.papaedu.sql.greendao.QuestionModelDao;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Job 36: an activated book's profile stores its parts' questions in the local database; a picked answer is saved. */
public class SpeakProfileTest extends ScreenTest {

    /**
     * Set by openProfile. Tests that read the profile's popups or its part list call openProfile
     * first.
     */
    private SpeakProfileActivity profile;

    private QuestionModelDao openProfile() {
        logIn();
        JsonObject activation = new JsonObject();
        activation.addProperty("user_id", 1);
        activation.addProperty("material_book_id", 1);
        // ended_at is counted in seconds and placed 86400 s (one day) ahead of now, so the
        // activation is still running when the profile loads.
        activation.addProperty("ended_at", System.currentTimeMillis() / 1000 + 86400);
        backend.store.add("material_activations", activation);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpeakProfileActivity.class).putExtra("materialId", 1);
        profile = launch(SpeakProfileActivity.class, intent);
        waitForRequest("GET /v1/exercise/material_books/1/parts");
        QuestionModelDao questions = DatabaseHolder.INSTANCE.getDaoSession().getQuestionModelDao();
        // The parts request reaching the backend does not mean the rows are written. The wait ends
        // only when exactly six question rows of material 1 exist.
        waitFor("the questions", () -> questions.queryBuilder()
                .where(QuestionModelDao.Properties.MaterialId.eq(1)).count() == 6);
        return questions;
    }

    /** The system hands the audio service's binder to the screens that bind it. */
    private void bindAudioService() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        RadioPlayService service = Robolectric.setupService(RadioPlayService.class);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RadioPlayService.class),
                service.onBind(new Intent(app, RadioPlayService.class)));
    }

    @Test
    public void anActivatedBookStoresItsQuestions() {
        QuestionModelDao questions = openProfile();
        // Of the six stored questions, two belong to part 2.
        assertEquals(2, questions.queryBuilder().where(QuestionModelDao.Properties.MaterialId.eq(1),
                QuestionModelDao.Properties.Part.eq(2)).count());
    }

    private SpeakChooseActivity openChoose() {
        openProfile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpeakChooseActivity.class)
                .putExtra("materialId", 1).putExtra("partId", 2).putExtra("questionId", 111);
        return launch(SpeakChooseActivity.class, intent);
    }

    @Test
    public void aPickedAnswerIsSaved() {
        // Registered before the launch, so a bind made while the screen starts finds the service.
        bindAudioService();
        SpeakChooseActivity choose = openChoose();
        RecyclerView answers = choose.findViewById(R.id.question_rv);
        waitFor("the answers", () -> answers.findViewHolderForAdapterPosition(1) != null);
        // The record check below expects the row at position 1 to pick answer 1111.
        answers.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        click(choose.getWindow().getDecorView(), R.id.save_button);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The POST reaches the backend only after the dialog's positive button is pressed, so the
        // single record is awaited.
        waitFor("the saved answer", () -> backend.store.list("material_records").size() == 1);
        assertEquals(1111, backend.store.list("material_records").get(0).getAsJsonObject().get("material_answer_id").getAsInt());
        PartModelDao parts = DatabaseHolder.INSTANCE.getDaoSession().getPartModelDao();
        // unique() expects one row for material 1, part 2. Its choose count turns 1 once the saved
        // answer is counted locally.
        waitFor("the part's count", () -> parts.queryBuilder().where(PartModelDao.Properties.MaterialId.eq(1),
                PartModelDao.Properties.PartId.eq(2)).unique().getChooseProblem() == 1);
    }

    /**
     * getDeclaredField does not search superclasses, so the name has to be declared by the owner's
     * own class. A missing name throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /**
     * greenDAO's unique() gives null when no row matches and throws when more than one does.
     */
    private MaterialDetail part(int partId) {
        PartModelDao parts = DatabaseHolder.INSTANCE.getDaoSession().getPartModelDao();
        return parts.queryBuilder().where(PartModelDao.Properties.MaterialId.eq(1), PartModelDao.Properties.PartId.eq(partId)).unique();
    }

    @Test
    public void aCodeUnlocksThePdfOfTheChosenParts() throws Exception {
        openProfile();
        // Without download rights the code popup comes up with the book's advert.
        waitFor("the code popup", () -> {
            // The reflective read throws checked exceptions, so it is rethrown unchecked. A
            // missing field then fails the wait instead of counting as a popup that is not shown.
            try {
                PopupWindow p = (PopupWindow) field(profile, "codePopup");
                return p != null && p.isShowing();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        RecyclerView config = profile.findViewById(R.id.part_info_rv);
        waitFor("the parts on the profile", () -> config.findViewHolderForAdapterPosition(1) != null);
        PopGetPdfCodeBinding code = (PopGetPdfCodeBinding) field(profile, "messagePopBinding");
        code.edit.setText("pdf2024");
        code.getPdfText.performClick();
        // Needs both a single subscription and can_download true on it. A subscription stored
        // without download rights keeps the wait going.
        waitFor("the unlock", () -> backend.store.list("material_subscriptions").size() == 1 && backend.store.list("material_subscriptions").get(0).getAsJsonObject().get("can_download").getAsBoolean());
        waitFor("the part picker", () -> {
            try {
                PopupWindow p = (PopupWindow) field(profile, "pdfSelectPopup");
                return p != null && p.isShowing();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        PopSpeakPdfBinding picker = (PopSpeakPdfBinding) field(profile, "pdfBinding");
        RecyclerView parts = picker.exercisePartList;
        waitFor("the parts", () -> parts.findViewHolderForAdapterPosition(1) != null);
        // The export check below expects this row to stand for part 3.
        parts.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        picker.okText.performClick();
        idle();
        PopupWindow confirm = (PopupWindow) field(profile, "pdfConfirmPopup");
        confirm.getContentView().findViewById(R.id.pop_pdf_ok_tv).performClick();
        waitFor("the export", () -> backend.store.list("material_exports").size() == 1);
        JsonObject export = backend.store.list("material_exports").get(0).getAsJsonObject();
        // The JSON array's text "[3]" means exactly one part, number 3, was sent.
        assertEquals("[3]", export.get("parts").toString());
        Intent[] pdf = new Intent[1];
        // The assignment inside the condition keeps the intent, because getNextStartedActivity
        // removes it from the queue and a second call would not return it.
        waitFor("the PDF in the browser", () -> (pdf[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, pdf[0].getAction());
        // Only the path's end is checked, built from the export id: id 5 gives
        // files/material/exports/5.pdf.
        assertTrue(pdf[0].getDataString().endsWith("files/material/exports/" + export.get("id").getAsInt() + ".pdf"));
    }

    /** A Part 2 question whose answer the server holds, with the given number of changes left. */
    private void pickedAnswer(int changesLeft) {
        JsonObject record = new JsonObject();
        record.addProperty("user_id", 1);
        record.addProperty("material_book_id", 1);
        record.addProperty("part", 2);
        record.addProperty("material_question_id", 111);
        record.addProperty("material_answer_id", 1111);
        backend.store.add("material_records", record);
        JsonObject sub = new JsonObject();
        sub.addProperty("user_id", 1);
        sub.addProperty("material_book_id", 1);
        sub.addProperty("can_download", true);
        sub.addProperty("reelect_number", changesLeft);
        backend.store.add("material_subscriptions", sub);
        QuestionModelDao questions = openProfile();
        waitFor("the picked answer and the changes left", () -> questions.queryBuilder()
                .where(QuestionModelDao.Properties.QuestionId.eq(111)).unique().getChooseId() == 1111
                && part(2).getChangeNum() == changesLeft);
    }

    /** The change screen as the question page opens it for the picked answer; the second answer tapped. */
    private ChangeChooseActivity changeToSecondAnswer() {
        // The extras give 1111 as the current answer. The change test expects the row at position
        // 2 to pick 1112.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeChooseActivity.class).putExtra("materialId", 1)
                .putExtra("partId", 2).putExtra("questionId", 111).putExtra("answerId", 1111);
        ChangeChooseActivity change = launch(ChangeChooseActivity.class, intent);
        RecyclerView answers = change.findViewById(R.id.question_rv);
        waitFor("the answers", () -> answers.findViewHolderForAdapterPosition(2) != null);
        answers.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        // The confirm tap leads to a dialog when changes are left and to a toast when none are,
        // and each caller checks its own case.
        click(change.getWindow().getDecorView(), R.id.confirm_change_tv);
        return change;
    }

    @Test
    public void aPickedAnswerIsChangedWhileChangesAreLeft() {
        bindAudioService();
        pickedAnswer(2);
        ChangeChooseActivity change = changeToSecondAnswer();
        ((AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).reduce((a, b) -> b).get())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The record object is fetched once and read again inside the wait. The wait therefore
        // ends only if the backend updates that same JsonObject in place.
        JsonObject record = backend.store.list("material_records").get(0).getAsJsonObject();
        waitFor("the change", () -> record.get("material_answer_id").getAsInt() == 1112);
        // One change lowers reelect_number on the server from 2 to 1, and the local part row
        // follows below.
        assertEquals(1, backend.store.list("material_subscriptions").get(0).getAsJsonObject().get("reelect_number").getAsInt());
        waitFor("the screen to close", change::isFinishing);
        assertEquals(1, part(2).getChangeNum());
        QuestionModelDao questions = DatabaseHolder.INSTANCE.getDaoSession().getQuestionModelDao();
        assertEquals(1112, questions.queryBuilder().where(QuestionModelDao.Properties.QuestionId.eq(111)).unique().getChooseId());
        // The started intent is read from the change screen's own queue: after a change it opens
        // SpeakQuestionActivity.
        assertEquals(SpeakQuestionActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noChangeIsSentWhenNoneAreLeft() {
        pickedAnswer(0);
        changeToSecondAnswer();
        // With no changes left the screen refuses with a toast.
        assertEquals("修改次数已用完", ShadowToast.getTextOfLatestToast());
        // No PUT of any kind appears in the backend log, so nothing was sent and the record still
        // holds 1111.
        assertFalse(backend.log.stream().anyMatch(l -> l.startsWith("PUT")));
        assertEquals(1111, backend.store.list("material_records").get(0).getAsJsonObject().get("material_answer_id").getAsInt());
    }

    @Test
    public void aPartsBannerOpensItsVideos() {
        openProfile();
        RecyclerView config = profile.findViewById(R.id.part_info_rv);
        waitFor("the parts", () -> config.findViewHolderForAdapterPosition(0) != null);
        config.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        SpeakPartActivity speakPart = next(profile, SpeakPartActivity.class);
        click(speakPart.getWindow().getDecorView(), R.id.part_banner_iv);
        PartDetailActivity detail = next(speakPart, PartDetailActivity.class);
        TextView title = detail.findViewById(R.id.exercise_course_name_tv);
        // The title is filled once the part's videos arrive, so it is awaited rather than read at
        // once.
        waitFor("the part's videos", () -> "How to answer Part 1".equals(title.getText().toString()));
        assertEquals("3 minutes", text(detail.getWindow().getDecorView(), R.id.exercise_course_teacher_tv));
    }

    @Test
    public void aQuestionKeptOpenReportsProgress() {
        bindAudioService();
        openProfile();
        RecyclerView config = profile.findViewById(R.id.part_info_rv);
        waitFor("the parts", () -> config.findViewHolderForAdapterPosition(0) != null);
        config.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        SpeakPartActivity speakPart = next(profile, SpeakPartActivity.class);
        RecyclerView list = speakPart.findViewById(R.id.question_list_rv);
        list.scrollToPosition(1);
        waitFor("the part's questions", () -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        SpeakQuestionActivity question = next(speakPart, SpeakQuestionActivity.class);
        // No progress is reported after 60 s. The single report arrives after 91 s in all, so it
        // falls between 60 and 91 seconds of keeping the question open.
        advance(60_000);
        assertTrue(backend.store.list("material_progresses").isEmpty());
        advance(31_000);
        waitFor("the progress", () -> backend.store.list("material_progresses").size() == 1);
        JsonObject progress = backend.store.list("material_progresses").get(0).getAsJsonObject();
        assertEquals(1, progress.get("exercise_count").getAsInt());
        assertFalse(question.isFinishing());
        // After the one report, part 1's percent in the local database reaches 50.
        waitFor("the part's percent", () -> part(1).getPercent() == 50);
    }

    @Test
    public void savingWithNothingPickedSendsNothing() {
        bindAudioService();
        SpeakChooseActivity choose = openChoose();
        // The latest dialog is captured before the tap, so seeing the same object afterwards shows
        // that no confirmation dialog opened.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        click(choose.getWindow().getDecorView(), R.id.save_button);
        assertTrue(ShadowDialog.getLatestDialog() == before);
        // One second passes so that a delayed POST would have time to reach the log before it is
        // checked.
        advance(1000);
        assertFalse(backend.log.stream().anyMatch(l -> l.startsWith("POST /v1/exercise/material_books/1/records")));
        assertTrue(backend.store.list("material_records").isEmpty());
    }
}
