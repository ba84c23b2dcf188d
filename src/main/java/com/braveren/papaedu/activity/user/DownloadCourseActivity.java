/*
 * Lists the offline course downloads stored in the database and lets the user pause or resume each
 * one, open its lesson, or select several and delete them. onCreate loads the stored records into
 * the downloads list, which the adapter shares, so each handler changes that list in place and
 * then refreshes the adapter. Pause and resume save the new status through the dao and pass the
 * lesson to MyApplication.startDownload, while progress arrives through onProgress and updates the
 * matching record. EventBus events reload the whole list, and onDestroy drops the download
 * listener and the EventBus subscription.
 */
package com.braveren.papaedu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseActivity;
import com.braveren.papaedu.activity.course.BritishAccentActivity;
import com.braveren.papaedu.activity.home.CourseDetailActivity;
import com.braveren.papaedu.adapter.DownloadAdapter;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.download.DownloadManager;
import com.braveren.papaedu.sql.entity.OfflineCourseModel;
import com.braveren.papaedu.sql.greendao.OfflineCourseModelDao;
import com.braveren.papaedu.utils.CountdownHelper;
import com.braveren.papaedu.utils.AppLog;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户 - 离线课程页面
 */
public class DownloadCourseActivity extends BaseActivity implements View.OnClickListener,
        CountdownHelper.DeleteListener, DownloadManager.DownloadListener {
    private ImageView backButton;   // 返回按钮
    private TextView titleTv;   // 标题文本
    private TextView editButton;    // 编辑按钮

    private RecyclerView recyclerView;  // 下载课程列表

    private LinearLayout editLayout;    // 编辑栏（包含全选按钮、删除按钮）
    private TextView selectAllTv;   // 全选按钮
    private TextView deleteTv;  // 删除按钮

    /**
     * editMode and allSelected track the bottom bar; a delete resets both to false, so the next
     * select-all tap selects every remaining item.
     */
    private boolean editMode;   // 是否为编辑模式
    private boolean allSelected;   // 是否全选

    private View emptyView; // 为空提示页面

    /**
     * Same list object the adapter was built with; it is only changed in place (clear, addAll,
     * iterator.remove), since reassigning it would leave the adapter with the old list.
     */
    private List<OfflineCourseModel> downloads;
    private DownloadAdapter adapter;

    private OfflineCourseModelDao dao;

    /**
     * Created on the first delete tap and reused afterwards.
     */
    private CountdownHelper deletePopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_course);

        dao = MyApplication.getInstance().getDaoSession().getOfflineCourseModelDao();
        // Loaded before initRecycler because the adapter is constructed with this list.
        downloads = dao.loadAll();

        initViews();
        initRecycler();
        bindListeners();

        // Registered after the adapter exists, because onDownloadUpdated refreshes it.
        EventBus.getDefault().register(this);
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.back_bar_iv);

        titleTv = (TextView) findViewById(R.id.title_bar_tv);
        titleTv.setText("离线课程");

        editButton = (TextView) findViewById(R.id.save_bar_tv);
        editButton.setText("编辑");

        recyclerView = (RecyclerView) findViewById(R.id.download_course_rv);

        editLayout = (LinearLayout) findViewById(R.id.edit_ll);
        editLayout.setVisibility(View.GONE);

        selectAllTv = (TextView) findViewById(R.id.select_all_tv);
        deleteTv = (TextView) findViewById(R.id.delete_tv);

        // Inflated with the list's parent for its layout parameters but not attached; the adapter
        // shows it while downloads is empty.
        emptyView = LayoutInflater.from(this).inflate(R.layout.blank_page_layout, (ViewGroup) recyclerView.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.blank_page_tv)).setText("暂无离线课程");
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new DownloadAdapter(R.layout.item_download_course, downloads);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);

        editButton.setOnClickListener(this);
        selectAllTv.setOnClickListener(this);
        deleteTv.setOnClickListener(this);

        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A "暂停" item becomes "下载" and goes to startDownload with 1, and a "下载" item
                // becomes "暂停" with 2; any other status only redraws the list.
                OfflineCourseModel model = downloads.get(position);
                if (TextUtils.equals("暂停", model.getDownloadStatus())) {
                    model.setDownloadStatus("下载");
                    dao.updateInTx(model);

                    MyApplication.getInstance()
                            .startDownload(downloads.get(position).getLessonId(),
                                    1,
                                    model.getScheduleId());
                    // Only the resume branch registers this activity for progress; pausing leaves
                    // the current listener as it is.
                    DownloadManager.getInstance().setDownloadListener(DownloadCourseActivity.this);
                } else if (TextUtils.equals("下载", model.getDownloadStatus())) {
                    model.setDownloadStatus("暂停");
                    dao.updateInTx(model);

                    MyApplication.getInstance()
                            .startDownload(downloads.get(position).getLessonId(),
                                    2,
                                    model.getScheduleId());
                }
                DownloadCourseActivity.this.adapter.notifyDataSetChanged();
            }
        });

        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                // lessonType 2 opens CourseDetailActivity and every other value opens
                // BritishAccentActivity, both given the lesson id.
                if (downloads.get(position).getLessonType() == 2) {
                    intent = new Intent(DownloadCourseActivity.this, CourseDetailActivity.class);
                } else {
                    intent = new Intent(DownloadCourseActivity.this, BritishAccentActivity.class);
                }
                intent.putExtra("lessonId", downloads.get(position).getLessonId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On each start, for example when returning from a lesson page, the activity registers as
        // the download listener if at least one record is "下载"; the loop stops at the first match
        // because one registration is enough.
        if (downloads == null) {
            return;
        }

        for (OfflineCourseModel model : downloads) {
            if (TextUtils.equals("下载", model.getDownloadStatus())) {
                DownloadManager.getInstance().setDownloadListener(this);
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back_bar_iv:
                finish();
                break;

            case R.id.save_bar_tv:
                // Switches the bottom bar, the button label and the adapter's edit flag together,
                // and notifyDataSetChanged redraws the rows for the new mode.
                if (editMode) {
                    editLayout.setVisibility(View.GONE);
                    editButton.setText("编辑");

                    editMode = false;
                    adapter.setEditMode(false);
                } else {
                    editLayout.setVisibility(View.VISIBLE);
                    editButton.setText("取消");

                    editMode = true;
                    adapter.setEditMode(true);
                }
                adapter.notifyDataSetChanged();
                break;

            case R.id.select_all_tv:
                // allSelected is read before it flips: with 3 items and allSelected false, all 3
                // become selected and allSelected turns true, and the next tap clears all 3.
                for (OfflineCourseModel download : downloads) {
                    if (allSelected) {
                        download.setSelected(false);
                    } else {
                        download.setSelected(true);
                    }
                }
                allSelected = !allSelected;
                adapter.notifyDataSetChanged();
                break;

            case R.id.delete_tv:
                if (deletePopup == null) {
                    deletePopup = new CountdownHelper(this, 6, recyclerView);
                    deletePopup.setDeleteListener(this);
                }
                deletePopup.show();
                break;
        }
    }

    /**
     * 收到更新事件时刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadUpdated(OfflineCourseModel download) {
        // Runs on the main thread; null events are ignored, otherwise the whole list is reloaded
        // from the database and refilled into the same list object.
        if (download != null) {
            downloads.clear();
            downloads.addAll(dao.loadAll());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the listener keeps DownloadManager from calling onProgress on this destroyed
        // activity.
        DownloadManager.getInstance().setDownloadListener((DownloadManager.DownloadListener) null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 下载进度更新
     */
    @Override
    public void onProgress(final String url, final long currentLength) {
        // The update and refresh go through runOnUiThread, so the list and adapter are touched on
        // the main thread whichever thread calls onProgress.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each record whose url equals the reported one gets the new length and is saved;
                // a url that matches none changes no record, but the list is still redrawn.
                for (OfflineCourseModel model : downloads) {
                    if (TextUtils.equals(url, model.getUrl())) {
                        model.setCurrentLength(currentLength);
                        dao.updateInTx(model);
                        AppLog.debug("offline---", "url: " + url);
                        AppLog.debug("offline---", "currentLength: " + currentLength);
                        AppLog.debug("offline---", "contentLength: " + model.getCourseLength());
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 确定删除
     */
    @Override
    public void onDeleteConfirmed(String courseType) {
        // Selected records are removed through the iterator, since removing from the list inside a
        // for-each loop could throw ConcurrentModificationException; each removed record is also
        // passed to startDownload with 3.
        deletePopup.dismiss();

        Iterator<OfflineCourseModel> iterator = downloads.iterator();
        while (iterator.hasNext()) {
            OfflineCourseModel download = iterator.next();
            if (download.isSelected()) {
                MyApplication.getInstance()
                        .startDownload(download.getLessonId(), 3, download.getScheduleId());
                iterator.remove();
            }
        }

        // Leaves edit mode the same way the edit button does, and also resets allSelected.
        editLayout.setVisibility(View.GONE);
        editButton.setText("编辑");

        editMode = false;
        allSelected = false;
        adapter.setEditMode(false);
        adapter.notifyDataSetChanged();
    }

    public void onItemChecked(View view, boolean checked) {
    }
}
