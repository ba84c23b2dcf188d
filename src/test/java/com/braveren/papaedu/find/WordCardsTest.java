/*
 * Launches each word-card screen in one test: the home must host MemoryFragment in anki_fl with a
 * linearly laid-out memory list, StudyCardFragment added into the detail screen's content must
 * give a linear card list, and the remaining three screens must launch and inflate a window.
 */
package com.braveren.papaedu.find;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.find.anki.AnkiHomeActivity;
import com.braveren.papaedu.activity.find.anki.AnkiStudyDetailActivity;
import com.braveren.papaedu.activity.find.anki.MemoryFragment;
import com.braveren.papaedu.activity.find.anki.StudyCardFragment;
import com.braveren.papaedu.activity.find.anki.StudyDegreeActivity;
import com.braveren.papaedu.activity.find.anki.StudySettingActivity;
import com.braveren.papaedu.activity.find.anki.WordStudyActivity;

import org.junit.Test;

/** Job 41: the word-card screens, as far as their code goes: the home holds the memory list; the others show their layouts. */
public class WordCardsTest extends ScreenTest {

    @Test
    public void theWordCardScreensOpen() {
        AnkiHomeActivity home = launch(AnkiHomeActivity.class);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.anki_fl) instanceof MemoryFragment);
        RecyclerView memory = home.findViewById(R.id.study_rv);
        assertTrue(memory.getLayoutManager() instanceof LinearLayoutManager);

        // The study-card list, which no screen hosts yet, in the detail screen's place.
        AnkiStudyDetailActivity detail = launch(AnkiStudyDetailActivity.class);
        // commitNow runs the transaction at once, so card_rv exists when it is looked up on the
        // next line.
        detail.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, StudyCardFragment.newInstance("", "")).commitNow();
        assertTrue(((RecyclerView) detail.findViewById(R.id.card_rv)).getLayoutManager() instanceof LinearLayoutManager);

        // A non-null decor view shows each launch completed without throwing.
        assertNotNull(launch(WordStudyActivity.class).getWindow().getDecorView());
        assertNotNull(launch(StudyDegreeActivity.class).getWindow().getDecorView());
        assertNotNull(launch(StudySettingActivity.class).getWindow().getDecorView());
    }
}
