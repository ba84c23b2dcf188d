/*
 * Shows today's check-in card for one plan: cover image, a title with an audio or live badge,
 * difficulty stars, a day label and the check-in button. newInstance stores planId and subjectType
 * as arguments, and onCreate reads them back and registers with the EventBus; onDestroy
 * unregisters. onViewCreated finds the views, attaches the click listener and requests today's
 * entry; the response fills the views and the fields that are later handed on. A SignEvent
 * carrying a completed check-in marks the card signed and reloads it. A tap on the button or the
 * cover, once data has arrived, packs those fields into a SignInfoBean and opens the audio or the
 * live detail screen.
 */
package com.braveren.papaedu.activity.find.sign;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseFragment;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.SignInfoBean;
import com.braveren.papaedu.bean.SignTodayBean;
import com.braveren.papaedu.event.SignEvent;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.utils.AppLog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 打卡新页面
 */
public class SignNewFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them.
     */
    private static final String PLAN_ID_KEY = "planId";
    private static final String SUBJECT_TYPE_KEY = "subjectType";
    private Context context;
    private String planId;
    private int subjectType;
    /**
     * Set to true only when a response carries data; onClick ignores taps until then, so the bean
     * fields are never sent while still empty.
     */
    private boolean dataLoaded;
    private boolean canSign;
    private boolean signed;
    private boolean flagged;
    private TextView goSignView;
    private LinearLayout difficultyLayout;
    private RatingBar difficultyBar;
    private TextView sectionTitleView;
    private TextView titleView;
    private TextView dayView;
    private ImageView coverImageView;
    private ImageView flagImageView;
    private String webUrl;
    private String articleId;
    private String day;
    /**
     * Starts true because onViewCreated has just read the stored count through loadSignData; the
     * first onResume is skipped and later resumes re-read it.
     */
    private boolean skipNextResume = true;
    /**
     * Defaults to 1 (audio) and is replaced by the server's type on each successful load;
     * openSignPage picks the target screen from it.
     */
    private int type = 1; // 1:音频 2:直播
    private int savedSignCount;
    /**
     * Preferences key made of today's date as eight digits with planId appended, so each plan has
     * one counter per calendar day.
     */
    private String dateKey;
    private int pendingSignCount;
    private SharedPreferences preferences;

    /**
     * Use this instead of the constructor so planId and type live in the arguments bundle, which
     * Android restores along with the fragment.
     */
    public static SignNewFragment newInstance(String planId, int type) {
        SignNewFragment fragment = new SignNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PLAN_ID_KEY, planId);
        bundle.putInt(SUBJECT_TYPE_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Taps before the first successful load do nothing, because articleId, day and webUrl are
        // still unset.
        if (!dataLoaded) {
            return;
        }

        switch (v.getId()) {
            case R.id.go_sign_tv:
            case R.id.sign_cover_img_iv:
                openSignPage();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            planId = getArguments().getString(PLAN_ID_KEY);
            // When no type was passed, subjectType falls back to 1.
            subjectType = getArguments().getInt(SUBJECT_TYPE_KEY, 1);
        }
        // context comes from onAttach, which Android calls before onCreate, so it is already set
        // here.
        preferences = context.getSharedPreferences("com.braveren.papaedu",
                Context.MODE_PRIVATE);
        // Registration must be paired with the unregister in onDestroy; otherwise the bus keeps a
        // reference to the destroyed fragment and keeps delivering events to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_new, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips only the first resume, which follows onViewCreated directly. Every later resume
        // rebuilds the key, so a new day gives a new key and a count of 0.
        if (skipNextResume) {
            skipNextResume = false;
            return;
        }
        // Formatting as yyyy-MM-dd and then removing the hyphens gives yyyyMMdd. The date uses the
        // device's default time zone, so the key rolls over at local midnight.
        dateKey = new SimpleDateFormat("yyyy-MM-dd")
                .format(new Date()).replace("-", "") + planId;
        savedSignCount = preferences.getInt(dateKey, 0);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound first, because both the listeners and the response handler use these
        // fields.
        bindViews(view);
        bindListeners();
        loadSignData();
    }

    @Subscribe
    public void updateData(SignEvent bean) {
        if (bean.isSign()) {
            signed = true;
            flagImageView.setVisibility(View.VISIBLE);
            loadSignData();
        }
    }

    private void loadSignData() {
        dateKey = new SimpleDateFormat("yyyy-MM-dd")
                .format(new Date()).replace("-", "") + planId;
        savedSignCount = preferences.getInt(dateKey, 0);
        AppLog.error("11111111", "readTime: " + savedSignCount);
        // The request runs on the IO scheduler and its callbacks run on the main thread, which
        // lets them update views directly.
        RetrofitClient.getInstance().getApi().getSignToday("application/prs.braveren.v9+json", planId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SignTodayBean>(context) {
                    // On a server error the card stays as it was and dataLoaded is unchanged.
                    @Override
                    public void onServerError(int httpCode, @Nullable String message) {

                    }

                    @Override
                    public void onSuccess(BaseBean<SignTodayBean> bean) {
                        // An empty body or null data returns early, so dataLoaded stays false and
                        // taps stay ignored.
                        if (bean == null || bean.getData() == null) {
                            return;
                        }
                        dataLoaded = true;
                        Glide.with(MyApplication.Companion.getContextProperty())
                                .load(bean.getData().getContent_image_url())
                                .apply(MyApplication.courseBlankOptions)
                                .into(coverImageView);
                        // 2 selects the live layout; any other value falls through to the audio
                        // branch.
                        type = bean.getData().getType();

                        if (type == 2) {
                            sectionTitleView.setVisibility(View.VISIBLE);
                            sectionTitleView.setText(bean.getData().getTab());
                            // The title gets a space and a three-character label; the span below
                            // turns the label into the badge image.
                            String title = bean.getData().getTitle() + " 直播课";
                            // 直播课
                            SpannableString spannableString = new SpannableString(title);
                            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.sign_live_flag);
                            // ImageSpan draws using the drawable's bounds, so they are set to the
                            // drawable's own minimum size; without them the badge has no size.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                                    drawable.getMinimumHeight());
                            ImageSpan imageSpan = new ImageSpan(drawable);
                            // The span starts after the title and its space. For the title "Abc"
                            // the text has length 7, so the span covers indices 4 to 7, the label
                            // only.
                            spannableString.setSpan(imageSpan, bean.getData().getTitle().length() + 1,
                                    title.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                            titleView.setText(spannableString);
                        } else {
                            // INVISIBLE rather than GONE keeps the section title's space, so the
                            // audio and live cards share one layout.
                            sectionTitleView.setVisibility(View.INVISIBLE);
                            String title = bean.getData().getTitle() + " 音频课";
                            // 音频课
                            SpannableString spannableString = new SpannableString(title);
                            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.sign_audio_flag);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                                    drawable.getMinimumHeight());
                            ImageSpan imageSpan = new ImageSpan(drawable);
                            spannableString.setSpan(imageSpan, bean.getData().getTitle().length() + 1,
                                    title.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                            titleView.setText(spannableString);

                        }

                        // The star count is set to the difficulty itself; with 0 or less the
                        // layout keeps whatever visibility the XML gives it.
                        if (bean.getData().getDifficulty() > 0) {
                            difficultyLayout.setVisibility(View.VISIBLE);
                            difficultyBar.setNumStars(bean.getData().getDifficulty());
                        }
                        // The day is wrapped in dashes, for example day 3 shows as "— 3 —".
                        dayView.setText("— " + bean.getData().getDay() + " —");
                        articleId = bean.getData().getId();
                        canSign = bean.getData().isCan_sign();
                        signed = bean.getData().isIs_sign();
                        day = bean.getData().getDay();
                        webUrl = bean.getData().getWeb_url();

                        // The button text and the flag are set from the server's is_sign, which
                        // overrides the flag updateData may have shown.
                        if (signed) {
                            goSignView.setText("已打卡");
                            flagImageView.setVisibility(View.VISIBLE);
                        } else {
                            goSignView.setText("去打卡");
                            flagImageView.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, boolean isNetworkError) {

                    }
                });

    }

    private void bindListeners() {
        goSignView.setOnClickListener(this);
        coverImageView.setOnClickListener(this);
    }

    private void bindViews(View view) {
        coverImageView = view.findViewById(R.id.sign_cover_img_iv);
        flagImageView = view.findViewById(R.id.sign_flag_iv);
        difficultyLayout = view.findViewById(R.id.sign_hard_ll);
        difficultyBar = view.findViewById(R.id.sign_hard_rb);
        sectionTitleView = view.findViewById(R.id.sign_section_title_tv);
        titleView = view.findViewById(R.id.sign_title_tv);
        dayView = view.findViewById(R.id.sign_day_tv);
        goSignView = view.findViewById(R.id.go_sign_tv);

    }

    /**
     * Copies the last loaded values into a SignInfoBean; canSign goes to setToday.
     */
    private void openSignPage() {
        SignInfoBean bean = new SignInfoBean();
        bean.setSubjectType(subjectType);
        bean.setDay(day);
        bean.setHasSign(signed);
        bean.setToday(canSign);
        bean.setArticleId(articleId);
        bean.setPlanId(planId);
        bean.setWebUrl(webUrl);
        bean.setType(type);
        // Type 1 opens the audio screen; every other type, 2 included, opens the live detail
        // screen.
        if (type == 1) {
            SignAudioActivity.launch(context, bean);
        } else {
            SignLiveDetailActivity.start(context, bean);
        }
    }
}
