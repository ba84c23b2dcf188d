package com.braveren.papaedu.material;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import android.content.ComponentName;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.find.material.SpeakChooseActivity;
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

    private QuestionModelDao openProfile() {
        logIn();
        JsonObject activation = new JsonObject();
        activation.addProperty("user_id", 1);
        activation.addProperty("material_book_id", 1);
        activation.addProperty("ended_at", System.currentTimeMillis() / 1000 + 86400);
        backend.store.add("material_activations", activation);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpeakProfileActivity.class).putExtra("materialId", 1);
        launch(SpeakProfileActivity.class, intent);
        waitForRequest("GET /v1/exercise/material_books/1/parts");
        QuestionModelDao questions = DatabaseHolder.INSTANCE.getDaoSession().getQuestionModelDao();
        waitFor("the questions", () -> questions.queryBuilder()
                .where(QuestionModelDao.Properties.MaterialId.eq(1)).count() == 6);
        return questions;
    }

    @Test
    public void anActivatedBookStoresItsQuestions() {
        QuestionModelDao questions = openProfile();
        assertEquals(2, questions.queryBuilder().where(QuestionModelDao.Properties.MaterialId.eq(1),
                QuestionModelDao.Properties.Part.eq(2)).count());
    }

    @Test
    public void aPickedAnswerIsSaved() {
        // The system hands the audio service's binder to the screens that bind it.
        android.app.Application app = RuntimeEnvironment.getApplication();
        RadioPlayService service = Robolectric.setupService(RadioPlayService.class);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RadioPlayService.class),
                service.onBind(new Intent(app, RadioPlayService.class)));
        openProfile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpeakChooseActivity.class)
                .putExtra("materialId", 1).putExtra("partId", 2).putExtra("questionId", 111);
        SpeakChooseActivity choose = launch(SpeakChooseActivity.class, intent);
        RecyclerView answers = choose.findViewById(R.id.question_rv);
        waitFor("the answers", () -> answers.findViewHolderForAdapterPosition(1) != null);
        answers.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        click(choose.getWindow().getDecorView(), R.id.save_button);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the saved answer", () -> backend.store.list("material_records").size() == 1);
        assertEquals(1111, backend.store.list("material_records").get(0).getAsJsonObject().get("material_answer_id").getAsInt());
        PartModelDao parts = DatabaseHolder.INSTANCE.getDaoSession().getPartModelDao();
        waitFor("the part's count", () -> parts.queryBuilder().where(PartModelDao.Properties.MaterialId.eq(1),
                PartModelDao.Properties.PartId.eq(2)).unique().getChooseProblem() == 1);
    }
}
