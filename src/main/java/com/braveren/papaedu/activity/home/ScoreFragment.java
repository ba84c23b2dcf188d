/*
 * Shows a paged, pull-to-refresh list of CourseBean items and, for lesson type 3 without a
 * keyword, a popup with up to three filter groups. onCreate reads categoryId, lessonType and
 * keyword from the arguments, onViewCreated builds the list and adapter, and onActivityCreated
 * loads the filter options and the first page. Popup taps only stage choices in the selected and
 * pending fields; OK copies them into categoryId and courseTagId, resets pageNumber to 1 and
 * reloads. Refresh, load-more, OK and FilterEvent all share pageNumber and go through loadCourses,
 * whose request serial drops stale replies. EventBus delivery runs only between onStart and
 * onStop.
 */
package com.braveren.papaedu.activity.home;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.LazyFragment;
import com.braveren.papaedu.adapter.HomeListAdapter;
import com.braveren.papaedu.adapter.PopFilterAdapter;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.CourseBean;
import com.braveren.papaedu.bean.FilterContentBean;
import com.braveren.papaedu.bean.PopFilterBean;
import com.braveren.papaedu.event.FilterEvent;
import com.braveren.papaedu.event.PublicCourseFilterEvent;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.utils.ToastUtils;
import com.braveren.papaedu.view.ClassicsHeader;
import com.braveren.papaedu.view.LoadMoreFooterView;
import com.braveren.papaedu.view.FilterPopupWindow;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class ScoreFragment extends LazyFragment implements View.OnClickListener {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_CATEGORY_ID = "courseId";
    private static final String ARG_LESSON_TYPE = "lessonType";
    private static final String ARG_KEY_WORD = "keyWord";
    private static final String ARG_IS_COURSE = "isCourse";
    /**
     * Filter groups from loadFilterOptions: index 0 holds the types, index 1 holds one entry per
     * type whose items are that type's subjects, and index 2 holds the times. It stays empty until
     * that request succeeds, and the tab clicks in onClick refuse to open the popup while it is
     * empty.
     */
    private List<PopFilterBean> popFilterList = new ArrayList<>();

    /**
     * Tabs are made visible by loadFilterOptions, one for each group the server returns, up to
     * three.
     */
    private LinearLayout typeFilterLayout, subjectFilterLayout, timeFilterLayout;

    private TextView typeFilterText, subjectFilterText, timeFilterText;

    private PopupWindow popupWindow;

    private RecyclerView courseRecyclerView;

    private PopFilterAdapter popFilterAdapter;

    private View anchorLine;

    private LinearLayout filterPopLayout;

    private View filterBackView;

    private TextView filterOkText;

    // 0 类型 1 科目 2 时间
    private int filterMode;

    /**
     * Underlines under the tabs; hideFilterLines hides all three, then the tab being opened shows
     * its own.
     */
    private View typeLine, subjectLine, timeLine;

    /**
     * Backing list of popFilterAdapter, refilled in place on each tab click so the adapter keeps
     * the same list object while its content changes per mode.
     */
    private List<FilterContentBean> filterContentList= new ArrayList<>();

    /**
     * Picked positions persist between popup openings. Index 0 is treated by the OK handler as the
     * group's default, which resets the tab label.
     */
    private int selectedTypeIndex, selectedSubjectIndex, selectedTimeIndex;
    // 筛选参数存储
    private int pageNumber = 1;
    /**
     * Names staged between a popup tap and OK; OK writes a non-empty one to its tab and clears it,
     * so a name is shown only once per pick.
     */
    private String selectedTypeName, selectedSubjectName, selectedTimeName;

    // 课程分类
    private RecyclerView filterRecyclerView;

    private SmartRefreshLayout refreshLayout;

    private HomeListAdapter homeListAdapter;

    /**
     * categoryId starts from the arguments and is replaced on OK; keyword also comes from the
     * arguments and is sent by loadCourses whenever it is not empty.
     */
    private String unusedText = "", keyword = "", classType = "", categoryId = "";
    /**
     * Chooses the endpoint in loadCourses (3, -1 or any other value), the detail screen opened on
     * item click and the empty-page text.
     */
    private int lessonType = 1;
    private String courseTagId = "";
    // Category and tag picked in the popup, applied to categoryId and courseTagId on OK.
    private String pendingCategoryId, pendingCourseTagId;
    // Only the response of the latest course request is used.
    private int courseRequestSerial;

    /**
     * Shared with homeListAdapter: cleared when page 1 succeeds and appended for later pages, so
     * positions in item clicks index straight into it.
     */
    private List<CourseBean> courseList = new ArrayList<>();

    private View blankPageView;

    /**
     * Wires the popup's OK button, backdrop and 4-column option grid. Item taps only stage
     * choices; nothing is requested until OK.
     */
    private void initPopupViews(View rootView) {

        filterRecyclerView = rootView.findViewById(R.id.course_filter_rv);
        filterOkText = rootView.findViewById(R.id.filter_ok_tv);
        filterBackView = rootView.findViewById(R.id.pop_filter_back_view);
        filterPopLayout = rootView.findViewById(R.id.pop_filter_ll);
        filterOkText.setOnClickListener(this);
        filterBackView.setOnClickListener(this);

        filterRecyclerView.setLayoutManager(new GridLayoutManager(attachedContext, 4));
        popFilterAdapter = new PopFilterAdapter(R.layout.item_pop_filter, filterContentList);
        filterRecyclerView.setAdapter(popFilterAdapter);

        popFilterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                    int position) {
                // Changing the type resets the subject to index 0 and stages an empty tag, because
                // subject options come from group 1's entry for the picked type; e.g. moving from
                // type 2 to type 3 would otherwise keep a subject index from type 2's list.
                if (filterMode == 0) {
                    if (position != selectedTypeIndex) {
                        selectedTypeIndex = position;
                        selectedSubjectIndex = 0;
                        selectedSubjectName = "";
                        pendingCourseTagId = "";
                    }
                    // The picked category is held even when the same type is tapped again. It takes
                    // effect only after OK triggers loadCourses.
                    pendingCategoryId = filterContentList.get(position).getKey();
                    selectedTypeName = filterContentList.get(position).getValue();
                } else if (filterMode == 1) {
                    // The subject's key is staged as the course tag and applied to courseTagId on
                    // OK.
                    selectedSubjectIndex = position;
                    selectedSubjectName = filterContentList.get(position).getValue();
                    pendingCourseTagId = filterContentList.get(position).getKey();
                } else if (filterMode == 2) {
                    // Only the index and label are stored for the time group.
                    selectedTimeIndex = position;
                    selectedTimeName = filterContentList.get(position).getValue();
                }
                // 刷新适配器
                popFilterAdapter.setSelectedPosition(position);
                popFilterAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the query for the current filters and page, picks one of three endpoints by
     * lessonType, and applies the reply to courseList and the load-more state.
     */
    private void loadCourses() {
        Observable<BaseBean<List<CourseBean>>> single;
        // A category of "0" is treated as no category; the field itself is overwritten, so the
        // empty value stays for later requests.
        if(TextUtils.equals("0", categoryId))
        {categoryId = "";}
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(categoryId)) {
            params.put("category_id", categoryId);
        }

        // page is always sent; it is the next page to fetch, advanced only after a reply that has
        // a next link.
        params.put("page", "" + pageNumber);

        // Only lessonType 3 sends course_type, class_type and the tag; the -1 branch sends just
        // category and page.
        if (lessonType == 3) {
            params.put("course_type", "1");
            if (!TextUtils.isEmpty(classType)) {
                params.put("class_type", classType);
            }
            if (!TextUtils.isEmpty(courseTagId)) {
                params.put("course_tag_template_id", courseTagId);
            }
            if (!TextUtils.isEmpty(keyword)) {
                params.put("keyword", keyword);
            }

            // 获取课程列表
            single = RetrofitClient.getInstance().getApi().getCourseList(params);
        } else if(lessonType == -1){
            //资料类别
            single = RetrofitClient.getInstance().getApi().getMaterialList(params);
        }else {
            if (!TextUtils.isEmpty(keyword)) {
                params.put("keyword", keyword);
            }
            // Any lessonType other than 3 and -1 lands here: 1 maps to "training_camp", while for
            // example 2 maps to "public_class".
            String categoryType = lessonType == 1 ? "training_camp" : "public_class";
            // 获取训练营或者公开课课程
            single = RetrofitClient.getInstance().getApi().getTypedCourseList(categoryType, params);
        }

        // Each call takes a new serial; e.g. a load-more sent as #3 followed by a refresh sent as
        // #4 makes the later reply for #3 be ignored, so it cannot append to or clear the
        // refreshed list.
        final int requestSerial = ++courseRequestSerial;
        single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CourseBean>>(attachedContext) {

                    @Override
                    public void onSuccess(BaseBean<List<CourseBean>> basicChildDataBean) {
                        if (requestSerial != courseRequestSerial) {
                            return;
                        }
                        // Page 1 replaces the list and closes the refresh spinner; the footer view
                        // is put back if the adapter has lost it.
                        if (pageNumber == 1) {
                            if (!homeListAdapter.getLoadMoreModule().hasLoadMoreView()) {
                                homeListAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreFooterView());
                            }
                            refreshLayout.finishRefresh();
                            courseList.clear();
                        }

                        // A reply with null data adds nothing yet still notifies, so after a
                        // page-1 clear the list stays empty and the adapter can show
                        // blankPageView.
                        if (null != basicChildDataBean && basicChildDataBean.getData() != null) {
                            courseList.addAll(basicChildDataBean.getData());

                            // A non-empty next link advances pageNumber; e.g. page 1 with a next
                            // link sets it to 2, and the next load-more asks for page 2.
                            if (basicChildDataBean.getLinks() != null && !TextUtils
                                    .isEmpty(basicChildDataBean.getLinks().getNext())) {
                                pageNumber++;
                                homeListAdapter.getLoadMoreModule().loadMoreComplete();
                            } else {

                                // No next link ends load-more and leaves pageNumber as it is.
                                homeListAdapter.getLoadMoreModule().loadMoreEnd();
                            }
                        }
                        homeListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onServerError(int errorCode, String errorMsg) {
                        if (requestSerial != courseRequestSerial) {
                            return;
                        }
                        // Errors keep pageNumber, so a retry asks for the same page again; the
                        // page decides whether the refresh or the load-more footer reports the
                        // failure.
                        if (pageNumber == 1) {
                            // 刷新
                            refreshLayout.finishRefresh(false);
                        } else {
                            // 上拉加载出错
                            homeListAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, boolean isNetworkError) {
                        // Any thrown failure is handled exactly like a server error.
                        onServerError(0, "");
                    }
                });
    }

    /**
     * Requests the filter groups for the current categoryId and reveals one tab per group with its
     * title; groups past the third are kept in popFilterList but get no tab. Errors are ignored,
     * which leaves the tabs in their layout state and popFilterList unchanged.
     */
    private void loadFilterOptions() {
        RetrofitClient.getInstance().getApi().getCourseFilters(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<PopFilterBean>>(attachedContext) {
                    @Override
                    public void onSuccess(BaseBean<List<PopFilterBean>> basicChildDataBean) {
                        if (basicChildDataBean != null && basicChildDataBean.getData() != null) {
                            popFilterList.clear();
                            popFilterList.addAll(basicChildDataBean.getData());
                            for (int index = 0; index < popFilterList.size(); index++) {
                                if (index == 0) {
                                    typeFilterLayout.setVisibility(View.VISIBLE);
                                    typeFilterText.setText(popFilterList.get(index).getTitle());
                                } else if (index == 1) {
                                    subjectFilterLayout.setVisibility(View.VISIBLE);
                                    subjectFilterText.setText(popFilterList.get(index).getTitle());
                                } else if (index == 2) {
                                    timeFilterLayout.setVisibility(View.VISIBLE);
                                    timeFilterText.setText(popFilterList.get(index).getTitle());
                                }
                            }
                        }
                    }

                    @Override
                    public void onServerError(int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onFailure(Throwable throwable, boolean isNetworkError) {
                    }
                });
    }

    /**
     * Needs the tab views, refreshLayout and homeListAdapter, so it runs at the end of
     * onViewCreated.
     */
    private void bindListeners() {
        typeFilterLayout.setOnClickListener(this);
        subjectFilterLayout.setOnClickListener(this);
        timeFilterLayout.setOnClickListener(this);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh during a running load-more is refused and its spinner closed, because
                // resetting pageNumber to 1 would clash with the page the load-more is fetching.
                if (homeListAdapter.getLoadMoreModule().isLoading()) {
                    ToastUtils.showToast("正在加载，请稍候再试");
                    ScoreFragment.this.refreshLayout.finishRefresh();
                    return;
                }
                pageNumber = 1;
                loadCourses();
            }
        });

        // 上拉加载数据
        homeListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNumber exceeds 1 only after a reply with a next link, so load-more does
                // nothing before the first page has succeeded.
                if (pageNumber > 1) {
                    loadCourses();
                }
            }
        });

        homeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                    int position) {
                // Type 3 items open CourseDetailActivity; all others open ScoreDetailActivity with
                // the id as text and the lessonType.
                if (lessonType == 3) {
                    CourseDetailActivity.start(attachedContext, courseList.get(position).getId());
                } else {
                    ScoreDetailActivity.launch(attachedContext, "" + courseList.get(position)
                            .getId(), lessonType);
                }
            }
        });
    }

    /**
     * Built on the first tab click; it fills the screen and ignores outside touches, so it closes
     * only through OK, the backdrop view or onVisibilityChanged.
     */
    private void createFilterPopup() {
        View rootView = LayoutInflater.from(attachedContext)
                .inflate(R.layout.pop_course_filter, null);
        popupWindow = new FilterPopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        initPopupViews(rootView);
    }

    /**
     * Arguments are read back in onCreate; no value here is checked.
     */
    public static ScoreFragment newInstance(String categoryId, int lessonType, String keyWord) {
        ScoreFragment f = new ScoreFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY_ID, categoryId);
        args.putInt(ARG_LESSON_TYPE, lessonType);
        args.putString(ARG_KEY_WORD, keyWord);
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only once and reused when the fragment's view is created again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_excellent_course, container, false);
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments fall back to empty category, lessonType 1 and empty keyword.
        if (getArguments() != null) {
            categoryId = getArguments().getString(ARG_CATEGORY_ID, "");
            lessonType = getArguments().getInt(ARG_LESSON_TYPE, 1);
            keyword = getArguments().getString(ARG_KEY_WORD, "");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so filter() receives events only while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        typeFilterLayout = view.findViewById(R.id.course_type_ll);
        typeFilterText = view.findViewById(R.id.course_type_tv);
        typeLine = view.findViewById(R.id.type_line);
        subjectFilterLayout = view.findViewById(R.id.course_subject_ll);
        subjectFilterText = view.findViewById(R.id.course_subject_tv);
        subjectLine = view.findViewById(R.id.subject_line);
        timeFilterLayout = view.findViewById(R.id.course_time_ll);
        timeFilterText = view.findViewById(R.id.course_time_tv);
        timeLine = view.findViewById(R.id.time_line);
        anchorLine = view.findViewById(R.id.line);

        refreshLayout = view.findViewById(R.id.course_sl);
        refreshLayout.setRefreshHeader(new ClassicsHeader(attachedContext));
        courseRecyclerView = view.findViewById(R.id.excellent_course_rv);
        courseRecyclerView.setLayoutManager(new LinearLayoutManager(attachedContext));
        // Inflated with the list's parent for layout params but not attached; the adapter shows it
        // as its empty view.
        blankPageView = LayoutInflater.from(attachedContext).inflate(R.layout.blank_page_layout, (ViewGroup) courseRecyclerView.getParent(), false);
        TextView textView = blankPageView.findViewById(R.id.blank_page_tv);
        if(lessonType == -1){
            textView.setText("暂无资料");
        }else if(lessonType == 1){
            textView.setText("暂无活动");
        }else{
            textView.setText("暂无课程");
        }
        homeListAdapter = new HomeListAdapter(R.layout.item_home_list_new, courseList);
        // Set here for the first load; onSuccess re-adds it on page 1 if the adapter has none.
        homeListAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreFooterView());
        homeListAdapter.setEmptyView(blankPageView);
        homeListAdapter.setClaimMode(lessonType);
        courseRecyclerView.setAdapter(homeListAdapter);

        bindListeners();
    }

    /**
     * Clears the active-tab marker; called whenever the popup switches tabs, is dismissed or
     * applied.
     */
    private void hideFilterLines() {
        typeLine.setVisibility(View.INVISIBLE);
        subjectLine.setVisibility(View.INVISIBLE);
        timeLine.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.course_type_ll:
                // Without filter groups there are no options to show, so the user gets a network
                // hint instead.
                if (popFilterList.size() == 0) {
                    ToastUtils.showToast("数据加载失败，请检查网络");
                    return;
                }
                EventBus.getDefault().post(new PublicCourseFilterEvent());

                filterMode = 0;
                filterContentList.clear();
                // The popup, and with it popFilterAdapter, must exist before the adapter is
                // updated below.
                if (popupWindow == null) {
                    createFilterPopup();
                }
                filterContentList.addAll(popFilterList.get(0).getContent());
                popFilterAdapter.setSelectedPosition(selectedTypeIndex);
                popFilterAdapter.notifyDataSetChanged();
                hideFilterLines();
                typeLine.setVisibility(View.VISIBLE);
                // If the popup is already open, switching tabs only swaps its options and markers.
                if (popupWindow.isShowing()) {
                    return;
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        popupWindow.showAsDropDown(anchorLine);
                    }
                }, 20);
                break;
            case R.id.course_subject_ll:
                if (popFilterList.size() == 0) {
                    ToastUtils.showToast("数据加载失败，请检查网络");
                    return;
                }
                EventBus.getDefault().post(new PublicCourseFilterEvent());
                filterMode = 1;
                filterContentList.clear();
                if (popupWindow == null) {
                    createFilterPopup();
                }
                // Subjects come from group 1's entry for the chosen type; e.g. selectedTypeIndex 2
                // lists the items of the third entry.
                filterContentList
                        .addAll(popFilterList.get(1).getContent().get(selectedTypeIndex).getItem());
                popFilterAdapter.setSelectedPosition(selectedSubjectIndex);
                popFilterAdapter.notifyDataSetChanged();
                hideFilterLines();
                subjectLine.setVisibility(View.VISIBLE);
                if (popupWindow.isShowing()) {
                    return;
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        popupWindow.showAsDropDown(anchorLine);
                    }
                }, 20);
                break;
            case R.id.course_time_ll:
                if (popFilterList.size() == 0) {
                    ToastUtils.showToast("数据加载失败，请检查网络");
                    return;
                }
                EventBus.getDefault().post(new PublicCourseFilterEvent());
                filterMode = 2;
                filterContentList.clear();
                if (popupWindow == null) {
                    createFilterPopup();
                }
                filterContentList.addAll(popFilterList.get(2).getContent());
                popFilterAdapter.setSelectedPosition(selectedTimeIndex);
                popFilterAdapter.notifyDataSetChanged();
                hideFilterLines();
                timeLine.setVisibility(View.VISIBLE);
                if (popupWindow.isShowing()) {
                    return;
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        popupWindow.showAsDropDown(anchorLine);
                    }
                }, 20);
                break;
            // Applies the staged picks: updates tab labels, moves pending values into the real
            // filters and reloads from page 1.
            case R.id.filter_ok_tv:
                popupWindow.dismiss();
                // The loop covers however many groups were loaded; every index from 2 upward goes
                // to the time branch.
                for (int index = 0; index < popFilterList.size(); index++) {
                    if (index == 0) {
                        // Index 0 restores the default label; otherwise a label changes only if a
                        // new name was staged since the last OK, so an empty name keeps the
                        // current text.
                        if (selectedTypeIndex == 0) {
                            typeFilterText.setText("类型");
                            selectedTypeName = "";
                        } else if (!TextUtils.isEmpty(selectedTypeName)) {
                            typeFilterText.setText(selectedTypeName);
                            selectedTypeName = "";
                        }
                    } else if (index == 1) {
                        if (selectedSubjectIndex == 0) {
                            subjectFilterText.setText("科目");
                            selectedSubjectName = "";
                        } else if (!TextUtils.isEmpty(selectedSubjectName)) {
                            subjectFilterText.setText(selectedSubjectName);
                            selectedSubjectName = "";
                        }
                    } else {
                        if (selectedTimeIndex == 0) {
                            timeFilterText.setText("时间");
                            selectedTimeName = "";
                        } else if (!TextUtils.isEmpty(selectedTimeName)) {
                            timeFilterText.setText(selectedTimeName);
                            selectedTimeName = "";
                        }
                    }
                }

                hideFilterLines();
                // A null pending value means nothing was picked since the last OK, so the current
                // filter stays; an empty one, staged when the type changes, clears the tag.
                if (pendingCategoryId != null) {
                    categoryId = pendingCategoryId;
                    pendingCategoryId = null;
                }
                if (pendingCourseTagId != null) {
                    courseTagId = pendingCourseTagId;
                    pendingCourseTagId = null;
                }
                pageNumber = 1;
                loadCourses();
                break;
            // Closing by the backdrop applies nothing, but staged pending values are kept and take
            // effect at the next OK.
            case R.id.pop_filter_back_view:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                hideFilterLines();
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any FilterEvent received while the fragment is started reloads from page 1 with the current
     * filters.
     */
    @Subscribe
    public void filter(FilterEvent event) {
        if (event != null) {
            pageNumber = 1;
            loadCourses();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Filter options are fetched only for lesson type 3 without a keyword; in other modes
        // popFilterList stays empty and the tabs refuse to open.
        if (lessonType == 3 && TextUtils.isEmpty(keyword)) {
            loadFilterOptions();
        }
        loadCourses();
    }

    /**
     * When the fragment is hidden, an open popup is closed along with its tab marker, so it is not
     * left over another page.
     */
    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        if (popupWindow != null && popupWindow.isShowing()) {
            if (!isVisible) {
                hideFilterLines();
                popupWindow.dismiss();
            }
        }
    }
}
