/*
 * Drives the forecast screen, its per-label detail screen and the consult list through
 * ScreenTest's launch, waitFor, next and click helpers, and asserts on what the views show once
 * the served data is bound. openForecast launches the forecast screen with a title extra and
 * blocks until the update time appears, so both forecast tests start from loaded pages. The detail
 * screen is started by calling ForecastDetailActivity.launch directly with the labels of the
 * second entry of the first page's list, then picked up with next. Popups held only in private
 * fields (filterPopup, popupWindow) are reached by reflection.
 */
package com.braveren.papaedu.find;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.find.consult.ConsultListActivity;
import com.braveren.papaedu.activity.find.forecast.ForecastActivity;
import com.braveren.papaedu.activity.find.forecast.ForecastDetailActivity;
import com.braveren.papaedu.bean.ConsultBean;
import com.braveren.papaedu.bean.ForecastMultiItemEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Jobs 38 and 39: the exam forecasts with a label's detail, and the consult seats with their filters. */
public class ForecastConsultTest extends ScreenTest {

    /**
     * Returns only after the exact update text "Updated 2024-05-01" is shown, which signals that
     * the served forecast has been bound; callers reading the pager earlier could find it empty.
     */
    private ForecastActivity openForecast() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForecastActivity.class).putExtra("title", "考情预测");
        ForecastActivity forecast = launch(ForecastActivity.class, intent);
        TextView time = forecast.findViewById(R.id.forecast_time_tv);
        waitFor("the forecast", () -> "Updated 2024-05-01".equals(time.getText().toString()));
        return forecast;
    }

    @Test
    public void forecastsShowTheServersSubjectsAndALabelsDetail() {
        ForecastActivity forecast = openForecast();
        ViewPager pager = forecast.findViewById(R.id.forecast_vp);
        // Two pages means two subjects came from the server; the title of page index 1 comes from
        // the second subject.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Part 2&3", pager.getAdapter().getPageTitle(1).toString());

        // A label of the first subject's part, opened as the part's list opens it.
        RecyclerView parts = pager.findViewById(R.id.forecast_rv);
        // The second entry of the adapter's data list is taken as the part whose labels are
        // opened; getData holds data items only, without header views.
        ForecastMultiItemEntity part = (ForecastMultiItemEntity) ((BaseQuickAdapter<?, ?>) parts.getAdapter()).getData().get(1);
        ArrayList<ForecastMultiItemEntity.LabelsBean> labels = part.getLabels();
        // The last argument is the label index the detail opens at, so 1 here is checked against
        // the detail pager's current item below.
        ForecastDetailActivity.launch(forecast, "Part 1" + part.getTitle(), labels, 1);
        ForecastDetailActivity detail = next(forecast, ForecastDetailActivity.class);
        ViewPager labelPager = detail.findViewById(R.id.forecast_detail_vp);
        assertEquals(2, labelPager.getAdapter().getCount());
        assertEquals(1, labelPager.getCurrentItem());
    }

    @Test
    public void consultSeatsFollowTheFilters() throws Exception {
        ConsultListActivity consult = launch(ConsultListActivity.class);
        RecyclerView list = consult.findViewById(R.id.consult_list_rv);
        // The data list is read once; the later size check sees the filtered seats only as long as
        // the adapter keeps filling this same list object.
        List<?> seats = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        TextView date = consult.findViewById(R.id.course_subject_tv);
        // The first date appearing in the filter text shows the filter options have loaded, so the
        // popup can be opened.
        waitFor("the filters", () -> "2024-06-15".equals(date.getText().toString()));
        // The list is first asked for with a chosen filter: the second date shows that day's centres.
        click(consult.getWindow().getDecorView(), R.id.course_subject_ll);
        // The popup is held in a private field; if the activity's field name changes,
        // getDeclaredField throws NoSuchFieldException, which this test declares.
        Field f = ConsultListActivity.class.getDeclaredField("filterPopup");
        f.setAccessible(true);
        View popup = ((PopupWindow) f.get(consult)).getContentView();
        RecyclerView filters = popup.findViewById(R.id.article_filter_rv);
        // The popup's rows are bound after it shows, so the test waits for position 1, the second
        // date, before clicking it.
        waitFor("the dates", () -> filters.findViewHolderForAdapterPosition(1) != null);
        filters.findViewHolderForAdapterPosition(1).itemView.performClick();
        // After the second date is chosen the list is reloaded and must hold exactly one seat,
        // whose centre name is checked below.
        waitFor("the filtered seats", () -> seats.size() == 1);
        assertEquals("2024-06-22", date.getText().toString());
        assertEquals("Xuhui Test Centre", ((ConsultBean) seats.get(0)).getCenter_name());
    }

    @Test
    public void aLabelsWechatAdvertCopiesTheIdAndOpensWechat() {
        ForecastActivity forecast = openForecast();
        RecyclerView parts = ((ViewPager) forecast.findViewById(R.id.forecast_vp)).findViewById(R.id.forecast_rv);
        ForecastMultiItemEntity part = (ForecastMultiItemEntity) ((BaseQuickAdapter<?, ?>) parts.getAdapter()).getData().get(1);
        // This time the detail opens at label index 0, the label whose list carries the advert
        // row.
        ForecastDetailActivity.launch(forecast, "Part 1" + part.getTitle(), part.getLabels(), 0);
        ForecastDetailActivity detail = next(forecast, ForecastDetailActivity.class);
        RecyclerView ads = detail.findViewById(R.id.forecast_detail_rv);
        // Adapter position 1 of the detail list is the advert row; it is clicked only once its
        // view holder exists.
        waitFor("the advert", () -> ads.findViewHolderForAdapterPosition(1) != null);
        ads.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        PopupWindow popup = (PopupWindow) field(detail, "popupWindow");
        assertEquals("微信号 papa_helper", ((TextView) popup.getContentView().findViewById(R.id.group_wehcat_tv)).getText().toString());
        // The copy button puts the id alone on the clipboard, without the "微信号 " prefix shown in
        // the popup text.
        popup.getContentView().findViewById(R.id.info_copy_tv).performClick();
        idle();
        ClipboardManager cm = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("papa_helper", cm.getPrimaryClip().getItemAt(0).getText().toString());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent wechat = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
    }

    /**
     * Reads a private field declared on the owner's own runtime class (getDeclaredField does not
     * look in superclasses) and turns any reflection failure into an AssertionError so callers
     * need no throws clause.
     */
    private static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
