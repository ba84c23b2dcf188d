package com.braveren.papaedu.material;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.find.material.SpeakProfileActivity;
import com.braveren.papaedu.database.DatabaseHolder;
import com.braveren.papaedu.sql.greendao.QuestionModelDao;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 36: an activated book's profile downloads its parts' question files into the local database. */
public class SpeakProfileTest extends ScreenTest {

    @Test
    public void anActivatedBookStoresItsQuestions() {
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
        assertEquals(2, questions.queryBuilder().where(QuestionModelDao.Properties.MaterialId.eq(1),
                QuestionModelDao.Properties.Part.eq(2)).count());
    }
}
