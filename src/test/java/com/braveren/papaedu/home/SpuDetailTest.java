package com.braveren.papaedu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.home.video.DetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** SPU detail: choosing a SKU (a sold-out one is refused) and collecting the SPU. */
public class SpuDetailTest extends ScreenTest {

    private RecyclerView values(View root, int row) {
        RecyclerView specs = root.findViewById(R.id.subject_rv);
        specs.measure(exactly(1000), exactly(2000));
        specs.layout(0, 0, 1000, 2000);
        RecyclerView rv = specs.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.plan_rv);
        rv.measure(exactly(1000), exactly(200));
        rv.layout(0, 0, 1000, 200);
        return rv;
    }

    private static int exactly(int px) {
        return View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY);
    }

    private void tap(View root, int row, int value) {
        values(root, row).findViewHolderForAdapterPosition(value).itemView.performClick();
        idle();
    }

    private boolean collected(int spuId) {
        for (com.google.gson.JsonElement e : backend.store.list("course_collections")) {
            if (e.getAsJsonObject().get("course_id").getAsInt() == spuId) return true;
        }
        return false;
    }

    @Test
    public void choosesAnInStockSkuRefusesASoldOutOneAndCollects() {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("spu_id", 202).putExtra("sku_id", 403);
        DetailActivity a = launch(DetailActivity.class, intent);
        View root = a.getWindow().getDecorView();
        waitForRequest("GET /v1/mall/spus/202");
        waitFor("the specs", () -> ((RecyclerView) root.findViewById(R.id.subject_rv)).getAdapter().getItemCount() == 2);

        // 资深;晚间 has no stock: the choice is refused and no SKU is asked for.
        tap(root, 1, 1);
        assertFalse(backend.log.stream().anyMatch(l -> l.startsWith("GET /v1/mall/skus/404")));
        // 金牌;周末 is in stock: its SKU's price is loaded.
        tap(root, 0, 1);
        waitForRequest("GET /v1/mall/skus/405");
        waitFor("the price", () -> text(root, R.id.course_detail_price_tv).contains("2000"));

        click(root, R.id.course_play_collection_iv);
        waitFor("the collection", () -> collected(202));
        assertTrue(backend.log.stream().anyMatch(l -> l.startsWith("POST /v1/courses/202/collections")));
    }
}
