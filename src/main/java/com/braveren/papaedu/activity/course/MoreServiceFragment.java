/*
 * Lists a lesson's extra items in one RecyclerView, filled from two requests for the lesson id
 * passed in the arguments: exercises are inserted at the front and services appended at the end of
 * the same list the adapter holds. Tapping an item acts on its type: type 1 shows its title and
 * description in a CountdownHelper dialog, type 2 opens the description as a URI through the
 * system, and any other type opens ExamActivity with the description as its "des" target. The
 * dialog is created on first use and reused, and this fragment dismisses it when its listener
 * fires.
 */
package com.braveren.papaedu.activity.course;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braveren.papaedu.R;
import com.braveren.papaedu.adapter.ServiceAdapter;
import com.braveren.papaedu.bean.MoreServiceBean;
import com.braveren.papaedu.network.HttpManager;
import com.braveren.papaedu.utils.CountdownHelper;
import com.braveren.papaedu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MoreServiceFragment extends Fragment implements CountdownHelper.DeleteListener {

    private Context context;
    private int lessonId;
    private RecyclerView recyclerView;
    private ServiceAdapter adapter;
    /**
     * The adapter holds this same list instance, so responses change it in place and notify;
     * replacing it would leave the adapter on the old list.
     */
    private List<MoreServiceBean.DataBean> services = new ArrayList<>();
    private CountdownHelper bottomDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {

            // Without arguments lessonId stays 0 and both requests go to lesson 0.
            lessonId = args.getInt("lessonId");

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_more, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.more_service_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ServiceAdapter(R.layout.item_more_service_list, services);
        recyclerView.setAdapter(adapter);

        setupItemClick();

        // The two requests run independently; since exercises go to index 0 and services to the
        // end, exercises come first either way: services [S1,S2] then exercises [E1] give
        // [E1,S1,S2], and the reverse order gives the same.
        loadServices();
        loadExercises();

    }

    private void setupItemClick() {

        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes services directly because the adapter shows this list.
                int type = services.get(position).getType();

                if (type == 1) {
                    // Created once and reused; each tap only swaps in the tapped item's title and
                    // description before showing it.
                    if (bottomDialog == null) {
                        bottomDialog = new CountdownHelper(context, 3, recyclerView);
                        bottomDialog.setDeleteListener(MoreServiceFragment.this);
                    }
                    bottomDialog.setContent(services.get(position).getDescription());
                    bottomDialog.setTitle(services.get(position).getTitle());
                    bottomDialog.show();
                } else if(type == 2){
                    Intent videoIntent = new Intent();
                    videoIntent.setAction(Intent.ACTION_VIEW);
                    // Type 2 treats the description as a URI and lets the system choose the app
                    // that views it.
                    videoIntent.setData(Uri.parse(services.get(position).getDescription()));
                    startActivity(videoIntent);
                }else {
                    // Reached for every type other than 1 and 2, including 0.
                    Intent examIntent = new Intent(context, ExamActivity.class);
                    examIntent.putExtra("des", services.get(position).getDescription());
                    startActivity(examIntent);
                }
            }
        });
    }

    private void loadExercises() {

        String url = "https://api.learning.example/lessons/" + lessonId + "/exercises";

        HttpManager.getInstance().get(getActivity(), url, MoreServiceBean.class, new HttpManager.ResponseCallback<MoreServiceBean>() {
            @Override
            public void onResponse(MoreServiceBean moreServiceBean) {

                // Only status_code 0 counts as success; other codes show the server's errors as a
                // toast, and a null response is ignored.
                if (moreServiceBean != null && moreServiceBean.getStatus_code() == 0) {
                    // Inserting at 0 keeps the response's own order ahead of anything already
                    // listed.
                    services.addAll(0, moreServiceBean.getData());
                    adapter.notifyDataSetChanged();
                } else if (moreServiceBean != null) {
                    ToastUtils.showToastInContext(context,moreServiceBean.getErrors());
                }
            }
        });

    }

    private void loadServices() {

        String url = "https://api.learning.example/lessons/" + lessonId + "/services";
        HttpManager.getInstance().get(getActivity(), url, MoreServiceBean.class, new HttpManager.ResponseCallback<MoreServiceBean>() {
            @Override
            public void onResponse(MoreServiceBean moreServiceBean) {

                if (moreServiceBean != null && moreServiceBean.getStatus_code() == 0) {
                    // Appended after anything already in the list, including exercises that
                    // arrived first.
                    services.addAll(moreServiceBean.getData());
                    adapter.notifyDataSetChanged();
                } else if (moreServiceBean != null) {
                    ToastUtils.showToastInContext(context,moreServiceBean.getErrors());
                }
            }
        });


    }

    @Override
    public void onDeleteConfirmed(String code) {
        // The code argument is ignored; bottomDialog is not null here because only the created
        // dialog has this fragment as its listener.
        bottomDialog.dismiss();
    }
}
