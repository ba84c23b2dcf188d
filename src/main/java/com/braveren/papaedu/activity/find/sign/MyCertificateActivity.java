/*
 * Shows the user's certificate for one plan. The certStatus intent extra (default 1) picks the
 * screen: 1 shows a name form, and 2 shows the certificate and fetches it with getCertificate.
 * Submitting a name calls checkCertificate with the plan id and the name; a result with data
 * switches to status 2 and fills the same views through showCertificate. Both requests run on the
 * io scheduler and deliver on the main thread, so their callbacks can touch views. A long press on
 * the certificate offers to save it as an image drawn from the layout.
 */
package com.braveren.papaedu.activity.find.sign;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseActivity;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.CertificateBean;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.utils.DensityUtils;
import com.braveren.papaedu.utils.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 我的证书页面
 */
public class MyCertificateActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private TextView titleText;
    private RelativeLayout nameInputLayout;
    private EditText nameInput;
    private Button checkButton;
    private RelativeLayout certLayout;
    private ImageView certImage;
    private TextView certTitleText;
    private TextView certUserNameText;
    private TextView certNameText;
    private TextView certTimeText;
    private String planId;
    private TextView certNumText;
    /**
     * 1 shows the name form and 2 the certificate; any other value leaves both layouts as the XML
     * defines them.
     */
    private int certStatus;
    private String inputName;
    private ImageView certSignImage;

    private void initListener() {
        backButton.setOnClickListener(this);
        checkButton.setOnClickListener(this);
        // The dialog has a single item; choosing it renders certLayout to a bitmap and saves it
        // under a name built from planId.
        certLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MyCertificateActivity.this, R.style.MyDialogTheme);
                builder.setItems(new String[]{"保存证书"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Bitmap certBitmap = createViewBitmap(certLayout);
                        if (certBitmap == null) {
                            ToastUtils.showToast("保存失败");
                        } else {
                            // Only success gets a toast; when saveBitmap returns false, nothing is
                            // shown.
                            if (DensityUtils.saveBitmap(MyCertificateActivity.this, certBitmap, "证书" + planId)) {
                                ToastUtils.showToast(getString(R.string.image_save_success));
                            }
                        }
                    }
                }).show();
                return true;
            }
        });
    }

    private void initView() {
        backButton = (ImageView) findViewById(R.id.back_bar_iv);
        titleText = (TextView) findViewById(R.id.title_bar_tv);
        titleText.setText("我的证书");

        nameInputLayout = (RelativeLayout) findViewById(R.id.check_cer_rl);
        nameInput = (EditText) findViewById(R.id.name_et);
        checkButton = (Button) findViewById(R.id.check_cer_btn);

        certLayout = (RelativeLayout) findViewById(R.id.cer_rl);
        certImage = (ImageView) findViewById(R.id.cert_iv);
        certTitleText = (TextView) findViewById(R.id.cert_title_tv);
        certUserNameText = (TextView) findViewById(R.id.cert_user_name_tv);
        certNameText = (TextView) findViewById(R.id.cert_name_tv);
        certTimeText = (TextView) findViewById(R.id.cert_time_tv);
        certNumText = (TextView) findViewById(R.id.cert_num_tv);
        certSignImage = findViewById(R.id.papaedu_icon);

        // Reads certStatus, so onCreate must set it before calling this.
        if (certStatus == 1) {
            nameInputLayout.setVisibility(View.VISIBLE);
            certLayout.setVisibility(View.GONE);
        } else if (certStatus == 2) {
            nameInputLayout.setVisibility(View.GONE);
            certLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_certificate);
        Intent intent = getIntent();
        planId = intent.getStringExtra("planId");
        // A missing extra falls back to the name form.
        certStatus = intent.getIntExtra("certStatus", 1);
        initView();
        // Must come after initView, since the listeners attach to the views found there.
        initListener();
        if (certStatus == 2) {
            // 拉取证书
            loadCertificate();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bar_iv:
                finish();
                break;
            case R.id.check_cer_btn:
                // The name is trimmed first, so a name of only spaces counts as empty.
                inputName = nameInput.getText().toString().trim();
                if (TextUtils.isEmpty(inputName)) {
                    ToastUtils.showToast("请输入您的姓名");
                } else {
                    queryCertificateByName();
                }
                break;
            default:
                break;
        }

    }

    private void queryCertificateByName() {
        // Passes a vendor media-type string, the plan id and the entered name.
        RetrofitClient.getInstance().getApi()
                .checkCertificate("application/prs.braveren.v9+json", planId, inputName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CertificateBean>(this) {
                    @Override
                    public void onSuccess(BaseBean<CertificateBean> bean) {
                        // With no data, the form stays visible so another name can be tried.
                        if (bean == null || bean.getData() == null) {
                            return;
                        }
                        // Status becomes 2 so that it matches the certificate now on screen.
                        certStatus = 2;
                        nameInputLayout.setVisibility(View.GONE);
                        certLayout.setVisibility(View.VISIBLE);
                        showCertificate(bean.getData());
                    }

                    @Override
                    public void onServerError(int code, String errorResponse) {

                    }

                    @Override
                    public void onFailure(Throwable t, boolean isNetWorkError) {

                    }
                });
    }

    //添加水印
    private Bitmap drawTextOnBitmap(Context context, Bitmap bitmap, String text,
                                    int paddingLeft, int paddingTop) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(AppConfig.TEXT_COLOR);
        paint.setTextSize(DensityUtils.dp2px(context, 12.0F));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);

        Bitmap.Config bitmapConfig = bitmap.getConfig();

        // set default bitmap config if none
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        paint.setDither(true); // 获取跟清晰的图像采样
        paint.setFilterBitmap(true);
        bitmap = bitmap.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawText(text, paddingLeft, paddingTop, paint);
        return bitmap;
    }

    private void loadCertificate() {
        // Same request shape as queryCertificateByName, but by plan only. No layout switch is
        // needed because status 2 already shows the certificate.
        RetrofitClient.getInstance().getApi().getCertificate("application/prs.braveren.v9+json", planId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CertificateBean>(this) {
                    @Override
                    public void onSuccess(BaseBean<CertificateBean> bean) {
                        if (bean == null || bean.getData() == null) {
                            return;
                        }
                        showCertificate(bean.getData());
                    }

                    @Override
                    public void onServerError(int code, String errorResponse) {

                    }

                    @Override
                    public void onFailure(Throwable t, boolean isNetWorkError) {

                    }
                });
    }

    private void showCertificate(CertificateBean certificateBean) {
        Glide.with(getApplicationContext()).load(certificateBean.getCert_image())
                .apply(MyApplication.placeholderOptions).into(certImage);
        Glide.with(getApplicationContext()).load(certificateBean.getCert_sign_image())
                .apply(MyApplication.placeholderOptions).into(certSignImage);
        // The title is wrapped in middle dots, and fixed runs of spaces separate the two labels
        // below from their values.
        certTitleText.setText("· " + certificateBean.getTitle() + " ·");
        certUserNameText.setText(certificateBean.getCert_user_name());

        certNameText.setText(certificateBean.getCert_name());
        certTimeText.setText("Date of Award          " + certificateBean.getCert_receive_date());
        certNumText.setText("Unique Identifier      " + certificateBean.getCert_number());
    }

    public Bitmap createViewBitmap(View v) {
        // The bitmap takes the view's current size, so the view must already be laid out; a zero
        // width or height makes createBitmap throw. The canvas captures the view as drawn at that
        // moment, including whatever images Glide has loaded by then.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

}
