/*
 * Lists exam seat entries grouped under floating "exam time" section headers, filtered by type,
 * time and location. Creating the screen fetches only the filter options. Their success fills the
 * three option lists, sets defaults for type and time, and then requests the list. All three
 * filter buttons share one lazily built popup: `filterMode` records which group is open and
 * `filterItems` is refilled with that group's options. Picking a row stores that group's index, ID
 * and label, reloads the list with the current IDs and closes the popup. Closing the popup resets
 * the three arrow icons.
 */
package com.braveren.papaedu.activity.find.consult;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseActivity;
import com.braveren.papaedu.adapter.ConsultInfoAdapter;
import com.braveren.papaedu.adapter.SeatFilterAdapter;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.ConsultBean;
import com.braveren.papaedu.bean.SeatFilterBean;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.view.DrawableTextView;
import com.braveren.papaedu.view.FloatingItemDecoration;
import com.braveren.papaedu.view.FilterPopupWindow;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
    咨询列表页
 */
public class ConsultListActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backIv;
    private TextView titleTv;
    private RecyclerView consultRv;
    private SmartRefreshLayout refreshLayout;
    private ConsultInfoAdapter consultAdapter;
    private List<ConsultBean> consults = new ArrayList<>();
    private View emptyView;
    private FloatingItemDecoration sectionDecoration;
    /**
     * Maps the adapter position of the first entry for each exam date to that section's header
     * text. It is rebuilt on every load.
     */
    private Map<Integer, String> sectionTitles = new HashMap<>();

    private View filterView;
    private LinearLayout chooseLl;
    private LinearLayout typeLl;
    private DrawableTextView typeTv;
    private LinearLayout timeLl;
    private DrawableTextView timeTv;
    private LinearLayout locationLl;
    private DrawableTextView locationTv;
    private View lineView;
    private FilterPopupWindow filterPopup;
    private SeatFilterAdapter filterAdapter;
    /**
     * The rows the popup shows. It is refilled from `typeItems`, `timeItems` or `locationItems`
     * each time a filter button opens the popup.
     */
    private List<SeatFilterBean.FilterBean> filterItems = new ArrayList<>();
    private List<SeatFilterBean.FilterBean> typeItems = new ArrayList<>();
    private List<SeatFilterBean.FilterBean> timeItems = new ArrayList<>();
    private List<SeatFilterBean.FilterBean> locationItems = new ArrayList<>();
    /**
     * Filter IDs sent with each list request. `locationId` stays null until a location is chosen.
     */
    private String typeId;
    private int typeIndex;
    private String timeId;
    private int timeIndex;
    private String locationId;
    /**
     * -1 means no location is chosen yet, so no row is highlighted when the location popup opens.
     */
    private int locationIndex = -1;
    /**
     * 0 is type, 1 is time and anything else is location. It tells the popup's item click which
     * selection to update.
     */
    private int filterMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_list);

        initView();
        setupRecyclerView();
        // Only the filter options are fetched here. The list is first requested once they have
        // loaded and the defaults are set.
        loadFilters();
    }

    // 加载列表数据
    private void loadConsults() {
        // Sends the current three IDs, any of which may still be null. Server and network errors
        // leave the shown list unchanged.
        RetrofitClient.getInstance().getApi().getSeatList(typeId,timeId,locationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ConsultBean>>(this) {
                    @Override
                    public void onServerError(int code, String message) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {

                    }

                    @Override
                    public void onSuccess(BaseBean<List<ConsultBean>> response) {
                        if (response != null && response.getData() != null) {
                            // `titles` tracks header texts already used, so only the first entry
                            // with a given exam date gets a section key. Example: dates A, A, B
                            // give keys 0 and 2.
                            List<String> titles = new ArrayList<>();
                            consults.clear();
                            consults.addAll(response.getData());
                            sectionTitles.clear();
                            for (int index = 0; index < consults.size(); index++) {
                                if (!titles.contains("考试时间：" + consults.get(index).getExamed_at())) {
                                    titles.add("考试时间：" + consults.get(index).getExamed_at());
                                    sectionTitles.put(index, "考试时间：" + consults.get(index).getExamed_at());
                                }
                            }

                            // The decoration gets the new map, and the decorations are invalidated
                            // so the headers are redrawn at the new positions.
                            sectionDecoration.setTitles(sectionTitles);
                            consultRv.invalidateItemDecorations();

                            consultAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    // 获取筛选列表
    private void loadFilters() {
        RetrofitClient.getInstance().getApi().getSeatFilter()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SeatFilterBean>(this) {
                    @Override
                    public void onServerError(int code, String message) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {

                    }

                    @Override
                    public void onSuccess(BaseBean<SeatFilterBean> response) {
                        // Errors here are ignored, so the list is first requested only after a
                        // successful filter response.
                        if (response != null && response.getData() != null) {
                            typeItems.clear();
                            if (response.getData().getType() != null && response.getData().getType().size() > 0) {
                                typeItems.addAll(response.getData().getType());
                                // 设置默认
                                typeId = typeItems.get(0).getId();
                                typeTv.setText(typeItems.get(typeIndex).getName());
                            }

                            // Locations get no default, so the first list request carries no
                            // location.
                            locationItems.clear();
                            if (response.getData().getProvinces() != null && response.getData().getProvinces().size() > 0) {
                                locationItems.addAll(response.getData().getProvinces());
                            }

                            timeItems.clear();
                            if (response.getData().getDates() != null && response.getData().getDates().size() > 0) {
                                timeItems.addAll(response.getData().getDates());
                                // 设置默认
                                timeId = timeItems.get(timeIndex).getId();
                                timeTv.setText(timeItems.get(timeIndex).getName());
                            }
                            // Runs even when some option groups are empty, in which case their IDs
                            // stay null.
                            loadConsults();
                        }
                    }
                });
    }

    // 初始化RecyclerView
    private void setupRecyclerView() {
        consultRv.setLayoutManager(new LinearLayoutManager(this));
        consultAdapter = new ConsultInfoAdapter(R.layout.item_consult_list, consults);
        consultAdapter.setEmptyView(emptyView);
        consultRv.setAdapter(consultAdapter);

        // 添加section
        sectionDecoration = new FloatingItemDecoration(
                this,
                Color.WHITE,
                1,
                1
        );
        // Converts 50 dp to pixels for the section header height. At a display density of 3 this
        // is 150 px.
        sectionDecoration.setTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
        consultRv.addItemDecoration(sectionDecoration);
    }

    // 初始化筛选view
    private void initFilterPopup() {
        // Built on the first filter tap only, so the views it binds to `filterItems` exist before
        // `onClick` fills that list.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_article_filter, null);
        filterPopup = new FilterPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, false);
        // A background drawable is set along with outside-touchable and focusable so the popup can
        // be closed by a touch outside it or by the back key.
        filterPopup.setBackgroundDrawable(new BitmapDrawable());
        filterPopup.setOutsideTouchable(true);
        filterPopup.setFocusable(true);
        RecyclerView recyclerView = contentView.findViewById(R.id.article_filter_rv);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        filterAdapter = new SeatFilterAdapter(R.layout.item_article_category, filterItems);
        recyclerView.setAdapter(filterAdapter);

        // The area behind the options closes the popup through `onClick`'s `bg_view` case.
        contentView.findViewById(R.id.bg_view).setOnClickListener(this);
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // -1 matches no group, so every dismissal returns all three arrows to their closed
                // icon.
                updateFilterIcons(-1);
            }
        });

        // item 点击监听
        filterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // `position` indexes `filterItems`, which holds the open group's options in the
                // same order as its source list, so the stored index can be used to highlight the
                // row when that group reopens.
                if (filterMode == 0) {
                    typeIndex = position;
                    typeId = filterItems.get(position).getId();
                    typeTv.setText(filterItems.get(position).getName());
                } else if (filterMode == 1) {
                    timeIndex = position;
                    timeId = filterItems.get(position).getId();
                    timeTv.setText(filterItems.get(position).getName());
                } else {
                    locationIndex = position;
                    locationId = filterItems.get(position).getId();
                    locationTv.setText(filterItems.get(position).getName());
                }
                // The list is reloaded with the new ID right away, and then the chosen row is
                // highlighted and the popup closed.
                loadConsults();
                filterAdapter.setSelectedPosition(position);
                filterAdapter.notifyDataSetChanged();
                filterPopup.dismiss();
            }
        });
    }

    /**
     * 更新筛选 的图标
     *
     * @param action 展开或收起
     */
    private void updateFilterIcons(int action) {
        // Every arrow is reset to the closed icon first, so at most one shows as open.
        typeTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.filter_icon), null);
        timeTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.filter_icon), null);
        locationTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.filter_icon), null);

        // `action` uses the same 0/1/2 codes as `filterMode`. Any other value leaves all three
        // arrows closed.
        if (action == 0) {
            typeTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.filter_open_icon), null);
        } else if (action == 1) {
            timeTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.filter_open_icon), null);
        } else if (action == 2) {
            locationTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.filter_open_icon), null);
        }

        // The padding of 10 is in raw pixels, not dp.
        typeTv.setCompoundDrawablePadding(10);
        timeTv.setCompoundDrawablePadding(10);
        locationTv.setCompoundDrawablePadding(10);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        backIv = findViewById(R.id.back_bar_iv);
        titleTv = findViewById(R.id.title_bar_tv);
        titleTv.setText("雅思国内考场考位一览");

        filterView = findViewById(R.id.filter_view);
        chooseLl = findViewById(R.id.choose_ll);
        typeLl = findViewById(R.id.course_type_ll);
        typeTv = findViewById(R.id.course_type_tv);
        // The time filter uses the `course_subject_*` views and the location filter uses the
        // `course_time_*` views. `onClick` switches on these same IDs.
        timeLl = findViewById(R.id.course_subject_ll);
        timeTv = findViewById(R.id.course_subject_tv);
        locationLl = findViewById(R.id.course_time_ll);
        locationTv = findViewById(R.id.course_time_tv);
        chooseLl.setVisibility(View.GONE);
        lineView = findViewById(R.id.line);
        lineView.setVisibility(View.GONE);

        consultRv = findViewById(R.id.consult_list_rv);
        // Inflated without being attached. The adapter shows it when the list is empty.
        emptyView = LayoutInflater.from(this).inflate(R.layout.blank_page_layout,
                (ViewGroup) consultRv.getParent(), false);
        ImageView blankIv = emptyView.findViewById(R.id.blank_page_iv);
        blankIv.setImageResource(R.drawable.search_exam_pic);
        TextView blankPageTv = emptyView.findViewById(R.id.blank_page_tv);
        blankPageTv.setText("找不到你要的内容");

        chooseLl.setVisibility(View.VISIBLE);
        typeLl.setVisibility(View.VISIBLE);
        timeLl.setVisibility(View.VISIBLE);
        locationLl.setVisibility(View.VISIBLE);
        typeTv.setText("类型");
        timeTv.setText("时间");
        locationTv.setText("考试地点");

        backIv.setOnClickListener(this);
        typeLl.setOnClickListener(this);
        timeLl.setOnClickListener(this);
        locationLl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bar_iv:
                finish();
                break;
            // `bg_view` lives in the popup content, so this case can only run once the popup
            // exists. The null check guards it anyway.
            case R.id.bg_view:
                if (filterPopup != null) {
                    filterPopup.dismiss();
                }
                break;
            case R.id.course_type_ll:
                // 数据为空
                if (typeItems.size() == 0) {
                    return;
                }

                filterMode = 0;
                // The list is cleared and the popup created before it is refilled, so the adapter
                // bound in `initFilterPopup` starts from the same list.
                filterItems.clear();
                if (filterPopup == null) {
                    initFilterPopup();
                }
                // When switching from another group while the popup is open, it stays shown and
                // only its rows and highlight change.
                if (!filterPopup.isShowing()) {
                    filterPopup.showAsDropDown(chooseLl);
                }
                filterItems.addAll(typeItems);
                // Restores the highlight to this group's current choice.
                filterAdapter.setSelectedPosition(typeIndex);
                filterAdapter.notifyDataSetChanged();
                updateFilterIcons(0);
                break;
            case R.id.course_subject_ll:
                // 数据为空
                if (timeItems.size() == 0) {
                    return;
                }

                filterMode = 1;
                filterItems.clear();
                if (filterPopup == null) {
                    initFilterPopup();
                }
                if (!filterPopup.isShowing()) {
                    filterPopup.showAsDropDown(chooseLl);
                }
                filterItems.addAll(timeItems);
                filterAdapter.setSelectedPosition(timeIndex);
                filterAdapter.notifyDataSetChanged();
                updateFilterIcons(1);
                break;
            case R.id.course_time_ll:
                // 数据为空
                if (locationItems.size() == 0) {
                    return;
                }
                // For location the popup opens with no highlighted row until a location is chosen,
                // because `locationIndex` starts at -1.
                filterMode = 2;
                filterItems.clear();
                if (filterPopup == null) {
                    initFilterPopup();
                }
                if (!filterPopup.isShowing()) {
                    filterPopup.showAsDropDown(chooseLl);
                }
                filterItems.addAll(locationItems);
                filterAdapter.setSelectedPosition(locationIndex);
                filterAdapter.notifyDataSetChanged();
                updateFilterIcons(2);
                break;
            default:
        }
    }
}
