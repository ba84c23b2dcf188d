/*
 * Lets the user enter an order code and sends it to the server for validation. On success a
 * CountdownHelper runs, and its end closes this screen with RESULT_OK and opens ExamActivity in
 * exercise mode. The control path is onClick, then verifyOrder, then the HttpManager callback,
 * then the countdown, then onCountdownEnd. On start the screen also loads an ad image into
 * taoBaoIv. Any child activity that returns RESULT_OK closes this screen with the same result.
 */
package com.braveren.papaedu.activity.exercise;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseActivity;
import com.braveren.papaedu.activity.course.ExamActivity;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.util.CountdownHelper;
import com.braveren.papaedu.utils.ToastUtils;
import com.braveren.papaedu.bean.AdvBean;
import com.braveren.papaedu.bean.VerifyBean;
import com.braveren.papaedu.network.HttpManager;

public class TaoBaoActivity extends BaseActivity implements View.OnClickListener, CountdownHelper.DeleteListener {

	private ImageView backIv;
	private TextView titleTv;
	private EditText orderNoEt;
	private ImageView clearIv;
	private TextView verifyTv;
	/**
	 * Created only after a successful validation; onCountdownEnd uses it, and that callback is
	 * registered only on the instance created here.
	 */
	private CountdownHelper countdown;
	/**
	 * Holds the trimmed text from the input; the clear button resets it to "".
	 */
	private String orderNo;
	private ImageView taoBaoIv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tao_bao);
		initViews();
		setListeners();
		loadAdvertisement();
	}

	private void initViews() {
		backIv = findViewById(R.id.back_bar_iv);
		titleTv = findViewById(R.id.title_bar_tv);
		titleTv.setText("雅思口语素材");
		orderNoEt = findViewById(R.id.order_no_et);
		clearIv = findViewById(R.id.order_no_clear_iv);
		verifyTv = findViewById(R.id.order_verify_tv);
		taoBaoIv = findViewById(R.id.tao_bao_iv);
	}

	private void setListeners() {
		backIv.setOnClickListener(this);
		clearIv.setOnClickListener(this);
		verifyTv.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_bar_iv:
			finish();
			break;
		case R.id.order_no_clear_iv:
			orderNo = "";
			orderNoEt.setText("");
			break;
		case R.id.order_verify_tv:
			// Trimming stops leading or trailing spaces from being sent as part of the code.
			orderNo = orderNoEt.getText().toString().trim();
			verifyOrder();
			break;
		}
		
	}

	private void verifyOrder() {
		// Uri.encode escapes reserved characters so the code stays a single query value; for
		// example, "A B&C" becomes "A%20B%26C".
		String url = "https://service.example/exercises/cdkey/validate?cdkey=" + Uri.encode(orderNo);
		HttpManager.getInstance().request(this, url, VerifyBean.class, new HttpManager.ResponseCallback<VerifyBean>() {
			@Override
			public void onResponse(VerifyBean bean) {
				// A status code of 0 means success. A null bean shows nothing, and any other
				// status shows the server's errors.
				if (bean != null && bean.getStatus_code() == 0) {
					countdown = new CountdownHelper(TaoBaoActivity.this, 5, verifyTv);
					// The end time from the response is passed to the helper together with this
					// activity as the delete listener, before start() is called.
					countdown.setEndedAt(bean.getData().getEnded_at());
					countdown.setDeleteListener(TaoBaoActivity.this);
					countdown.start();
				} else if (bean != null) {
					ToastUtils.show(TaoBaoActivity.this, bean.getErrors());
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode is ignored, so any child that returns RESULT_OK closes this screen and
		// passes OK to its own caller.
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}

	private void loadAdvertisement() {
		HttpManager.getInstance().request(this, "https://service.example/ads?position=4", AdvBean.class, new HttpManager.ResponseCallback<AdvBean>() {
			@Override
			public void onResponse(AdvBean bean) {
				if (bean != null && bean.getStatus_code() == 0) {
					// Only the first ad is used; an empty list leaves the image as it is.
					if (!bean.getData().isEmpty()) {
						// Passing the application context ties the Glide load to the application's
						// lifecycle instead of this activity's.
						Glide.with(getApplicationContext()).load(bean.getData().get(0).getImage()).apply(MyApplication.requestOptions).into(taoBaoIv);
					}
				} else if (bean != null) {
					ToastUtils.show(TaoBaoActivity.this, bean.getErrors());
				}
			}
		});
	}

	@Override
	public void onCountdownEnd(String time) {
		// The helper is stopped before the screen closes.
		countdown.stop();
		// setResult must come before finish so the caller receives RESULT_OK. startActivity still
		// works after finish, because finish only schedules the close.
		setResult(RESULT_OK);
		finish();
		Intent intent = new Intent(this, ExamActivity.class);
		intent.putExtra("isExercise", true);
		startActivity(intent);
	}
}
