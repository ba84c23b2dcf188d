/*
 * Shows the user's shopping cart, split by each line's status into a valid list and an invalid
 * list, and lets the user check lines, change counts, pick a new subject and teacher level in a
 * bottom popup, delete lines and go on to checkout. onCreate finds the views, attaches the
 * adapters and sets the listeners, then loadCart fetches the cart, fills cartItems and
 * invalidItems, checks every valid line and sums their price. The count buttons, select-all, edit
 * mode and the popup all write fields shared across the class (checkedCount, totalPrice, buyQty,
 * unitPrice, attributeId, teacherLevelId), and onCheckChanged rebuilds the checked total from
 * cartItems. The popup is built only after loadCourseDetail returns, because its grids come from
 * courseDetail.
 */
package com.braveren.papaedu.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.FloatViewBaseActivity;
import com.braveren.papaedu.activity.home.CourseDetailActivity;
import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.adapter.AttributeGridAdapter;
import com.braveren.papaedu.adapter.CartAdapter;
import com.braveren.papaedu.adapter.TeacherLevelAdapter;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.BuyModel;
import com.braveren.papaedu.bean.CartBean;
import com.braveren.papaedu.bean.CategoriesBean;
import com.braveren.papaedu.bean.CourseDetailBean2;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.utils.AppUtils;
import com.braveren.papaedu.utils.ToastUtils;
import com.braveren.papaedu.utils.TipPopup;
import com.braveren.papaedu.view.AllGridView;
import com.braveren.papaedu.view.ColorTagSpan;
import com.braveren.papaedu.view.dialog.LoadingDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 我的购物车
 */
public class CartActivity extends FloatViewBaseActivity implements View.OnClickListener, CartAdapter.CheckListener, TipPopup.OnOkListener {
	private ImageView backIv;
	private TextView titleTv;
	private TextView saveTv;
	private RelativeLayout cartContent;

	private RelativeLayout uselessLayout;
	private TextView uselessTv;

	private RecyclerView cartRv;
	private RecyclerView uselessRv;

	private LinearLayout emptyLayout;

	private TextView chooseCourseTv;

	private LinearLayout bottomBuyLayout;
	private ImageView selectIv;
	private TextView unitTv;
	private TextView selectedPriceTv;
	private TextView nowBuyTv;

	private LinearLayout bottomEditLayout;
	private TextView editAllTv;
	private TextView editDelTv;

	/**
	 * Select-all state for the edit bar's all button only; it is kept apart from checkedCount,
	 * which drives the buy bar's select icon.
	 */
	private boolean allChecked;
	/**
	 * True while the edit bar (select all, delete) replaces the buy bar; the title button toggles
	 * it, and a successful delete of checked lines clears it.
	 */
	private boolean editMode;

	//订单列表
	private List<CartBean> cartItems = new ArrayList<>();
	//失效订单列表
	private List<CartBean> invalidItems = new ArrayList<>();
	/**
	 * Both adapters wrap the activity's own lists; only cartAdapter gets the check listener and
	 * the child click handler, so lines in the invalid list cannot be changed from the screen.
	 */
	private CartAdapter cartAdapter;
	private CartAdapter invalidCartAdapter;

	//是否是失效单
	private boolean uselessMode;

	//弹框
	private PopupWindow buyPopup;
	private RelativeLayout popRoot;
	private TextView courseTitleTv;
	private TextView tagTv;
	private TextView subtitleTv;
	private TextView priceTv;

	private AllGridView subjectGrid;

	private TextView teacherTitleTv;
	private AllGridView teacherGrid;

	private LinearLayout numLayout;
	private TextView confirmBtn;

	/**
	 * Index into cartItems of the line whose popup is open; confirm_tv passes it to updateBuyQty.
	 */
	private int selectedPosition;
	private int courseId;
	private CourseDetailBean2 courseDetail;
	/**
	 * 购买数
	 */
	private int buyQty;
	/**
	 * 价格
	 */
	private float unitPrice;
	/**
	 * 最少购买数
	 */
	private int leastSaleQty;
	/**
	 * 可购买库存
	 */
	private int storage;
	/**
	 * 规格ID
	 */
	private int attributeId;
	/**
	 * 规格名称
	 */
	private String attributeName;
	/**
	 * 教师等级ID
	 */
	private int teacherLevelId;
	/**
	 * 教师等级名称
	 */
	private String teacherLevelName;


	private AttributeGridAdapter attributeAdapter;
	/**
	 * Filled from courseDetail by bindCourseInfo; the subject grid shows this list, and its chosen
	 * index decides which teacher levels go into teacherLevels.
	 */
	private List<CourseDetailBean2.AttributesBean> attributes = new ArrayList<>();

	private TeacherLevelAdapter teacherLevelAdapter;
	private List<CourseDetailBean2.AttributesBean.TeacherLevelBean> teacherLevels = new ArrayList<>();

	private TextView controlTv;


	/**
	 * Number of checked valid lines; select_iv compares it with cartItems.size(), and loadCart,
	 * the title button, select_iv and onCheckChanged all rewrite it.
	 */
	private int checkedCount;
	/**
	 * Lines sent to checkout by goToBuy; kept after the call so onActivityResult can remove
	 * exactly these lines once the order succeeds.
	 */
	private ArrayList<CartBean> checkedItems = new ArrayList<>();
	/**
	 * One confirm popup, built on first use, serves both clearing invalid lines and deleting
	 * checked ones; uselessMode tells onOk which of the two was asked for.
	 */
	private TipPopup confirmDialog;
	/**
	 * 所选课程价格
	 */
	private float totalPrice = 0f;

	private String pendingValue;

	private View placeholderView;

	/**
	 * Class type of the line whose popup is open. When it is 1, a subject change resets the
	 * teacher choice and the popup shows count times unit price; otherwise it shows the unit price
	 * alone.
	 */
	private int courseClassType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cart);
		// Views must be found before adapters and listeners are attached; loadCart comes last
		// because its callback writes into those views and adapters.
		initView();
		initRecyclerViews();
		initListener();
		loadCart();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_bar_iv:
				finish();
				break;
			case R.id.save_bar_tv: {
				// Leaving edit mode checks every valid line again and rebuilds the total from
				// scratch. For example, lines of 2 × 30.0 and 1 × 50.0 give a total of 110.
				if (editMode) {
					totalPrice = 0f;
					int count = 0;
					Iterator<CartBean> it = cartItems.iterator();
					while (it.hasNext()) {
						CartBean cartBean = it.next();
						cartBean.setChecked(true);
						totalPrice += cartBean.getBuy_qty() * cartBean.getCourse_attribute().getUnit_price();
						count++;
					}
					bottomBuyLayout.setVisibility(View.VISIBLE);
					bottomEditLayout.setVisibility(View.GONE);
					checkedCount = count;
					editMode = false;
					// The invalid section is hidden while editing, so it comes back only when
					// invalid lines exist.
					if (invalidItems.size() > 0) {
						uselessLayout.setVisibility(View.VISIBLE);
					}
					saveTv.setText("编辑");
					selectedPriceTv.setText("¥ " + AppUtils.formatDecimal(totalPrice));
					if (count == 0) {
						selectIv.setImageResource(R.drawable.delete_normal);
					} else {
						selectIv.setImageResource(R.drawable.delete_selected);
					}
				} else {
					// Entering edit mode starts with nothing checked, so a delete needs an
					// explicit choice; totalPrice and the price text keep their old values.
					Iterator<CartBean> it = cartItems.iterator();
					while (it.hasNext()) {
						CartBean cartBean = it.next();
						cartBean.setChecked(false);
					}
					bottomBuyLayout.setVisibility(View.GONE);
					bottomEditLayout.setVisibility(View.VISIBLE);
					checkedCount = 0;
					editMode = true;
					uselessLayout.setVisibility(View.GONE);
					saveTv.setText("取消");
				}
				// One full redraw covers every changed checkbox in either branch.
				cartAdapter.notifyDataSetChanged();
				break;
			}
			case R.id.useless_cart_tv: {
				if (confirmDialog == null) {
					// Built once and reused; this activity receives its onOk callback.
					confirmDialog = new TipPopup(this, 1, cartRv);
					confirmDialog.setOkListener(this);
				}
				confirmDialog.setTip("确定清空失效课程？");
				confirmDialog.show();
				// Set before any tap can reach onOk, which reads it to choose the invalid list.
				uselessMode = true;
				break;
			}
			case R.id.choose_course_tv:
				// Opens the home screen with the isCourse flag set, then closes this screen.
				Intent courseIntent = new Intent(this, HomeActivity.class);
				courseIntent.putExtra("isCourse", true);
				startActivity(courseIntent);
				finish();
				break;
			case R.id.select_iv:{
				// If any valid line is unchecked all become checked, otherwise all are cleared.
				// For example, 2 of 3 checked leads to all 3 checked and checkedCount 3.
				if (checkedCount < cartItems.size()) {
					for (int i = 0; i < cartItems.size(); i++) {
						cartItems.get(i).setChecked(true);
					}
					checkedCount = cartItems.size();
					selectIv.setImageResource(R.drawable.delete_selected);
				} else {
					for (int i = 0; i < cartItems.size(); i++) {
						cartItems.get(i).setChecked(false);
					}
					checkedCount = 0;
					selectIv.setImageResource(R.drawable.delete_normal);
				}
				// onCheckChanged recounts from the flags and sets the final icon and price text.
				onCheckChanged(true);
				cartAdapter.notifyDataSetChanged();
				break;
			}
			case R.id.confirm_tv:
				// Sends the popup choices held in the shared fields; passing false makes a
				// successful reply reload the cart, so the line shows its new subject, level and
				// price. The popup closes at once without waiting for the reply.
				updateBuyQty(false, selectedPosition, buyQty, attributeId, teacherLevelId);
				buyPopup.dismiss();
				break;
			case R.id.now_buy_tv:
				goToBuy();
				break;
			case R.id.edit_all_tv: {
				if (allChecked) {
					Iterator<CartBean> it = cartItems.iterator();
					while (it.hasNext()) {
						CartBean cartBean = it.next();
						cartBean.setChecked(false);
					}
					allChecked = false;
				} else {
					Iterator<CartBean> it = cartItems.iterator();
					while (it.hasNext()) {
						CartBean cartBean = it.next();
						cartBean.setChecked(true);
					}
					allChecked = true;
				}
				// onCheckChanged recounts from each line's flag; its argument does not affect the
				// result.
				onCheckChanged(allChecked);
				cartAdapter.notifyDataSetChanged();
				break;
			}
			case R.id.edit_del_tv:
				// With nothing checked the method returns before touching uselessMode or the
				// dialog.
				if (checkedCount <= 0) {
					ToastUtils.showToastInContext(this, "请选择要删除的课程");
					return;
				}
				// false makes onOk collect the checked valid lines instead of the invalid ones.
				uselessMode = false;
				if (confirmDialog == null) {
					confirmDialog = new TipPopup(this, 1, cartRv);
					confirmDialog.setOkListener(this);
				}
				confirmDialog.setTip("确定要删除选中的课程吗？");
				confirmDialog.show();
				break;
			default:
				break;
		}
	}

	/**
	 * The content starts hidden and the empty layout starts shown, so a failed load leaves the
	 * empty state in view.
	 */
	private void initView() {
		backIv = findViewById(R.id.back_bar_iv);
		titleTv = findViewById(R.id.title_bar_tv);
		titleTv.setText("购物车");
		saveTv = findViewById(R.id.save_bar_tv);

		cartContent = findViewById(R.id.cart_content_ll);
		cartContent.setVisibility(View.GONE);
		cartRv = findViewById(R.id.cart_rv);
		uselessLayout = findViewById(R.id.useless_cart_rl);
		uselessLayout.setVisibility(View.GONE);
		uselessTv = findViewById(R.id.useless_cart_tv);
		uselessRv = findViewById(R.id.useless_cart_rv);

		emptyLayout = findViewById(R.id.cart_empty_ll);
		emptyLayout.setVisibility(View.VISIBLE);
		chooseCourseTv = findViewById(R.id.choose_course_tv);

		bottomBuyLayout = findViewById(R.id.bottom_buy_ll);
		selectIv = findViewById(R.id.select_iv);
		unitTv = findViewById(R.id.unit_tv);
		selectedPriceTv = findViewById(R.id.selected_price_tv);
		nowBuyTv = findViewById(R.id.now_buy_tv);

		bottomEditLayout = findViewById(R.id.bottom_edit_ll);
		editAllTv = findViewById(R.id.edit_all_tv);
		editDelTv = findViewById(R.id.edit_del_tv);
	}

	/**
	 * The adapters hold cartItems and invalidItems themselves, so changing those lists and then
	 * calling a notify method is what updates the screen; the fields must not be reassigned to new
	 * lists.
	 */
	private void initRecyclerViews() {
		cartRv.setLayoutManager(new LinearLayoutManager(this));
		uselessRv.setLayoutManager(new LinearLayoutManager(this));

		cartAdapter = new CartAdapter(R.layout.item_cart_list, cartItems, this);
		invalidCartAdapter = new CartAdapter(R.layout.item_cart_list, invalidItems, this);
		cartAdapter.setCheckListener(this);
		cartRv.setAdapter(cartAdapter);
		uselessRv.setAdapter(invalidCartAdapter);
	}

	private void initListener() {
		backIv.setOnClickListener(this);
		saveTv.setOnClickListener(this);
		uselessTv.setOnClickListener(this);
		chooseCourseTv.setOnClickListener(this);
		nowBuyTv.setOnClickListener(this);

		editAllTv.setOnClickListener(this);
		editDelTv.setOnClickListener(this);

		selectIv.setOnClickListener(this);

		// Child clicks carry a position in cartItems: the cover opens course detail, the teacher
		// text opens the choice popup, and minus and plus change the count.
		cartAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
			@Override
			public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
				switch (view.getId()) {
					case R.id.buy_course_img_iv: {
						//跳转到课程详情
						CourseDetailActivity.start(CartActivity.this, cartItems.get(position).getCourse().getId());
						break;
					}
					case R.id.buy_teacher_tv: {
						//选课
						//选择老师等级
						CartActivity.this.selectedPosition = position;
						courseClassType = cartItems.get(position).getCourse().getClass_type();
						courseId = cartItems.get(position).getCourse().getId();
						buyQty = cartItems.get(position).getBuy_qty();
						attributeId = cartItems.get(position).getCourse_subject().getId();
						attributeName = cartItems.get(position).getCourse_subject().getName();
						teacherLevelId = cartItems.get(position).getTeacher_level().getId();
						teacherLevelName = cartItems.get(position).getTeacher_level().getName();
						leastSaleQty = cartItems.get(position).getCourse_attribute().getLeast_sale_qty();
						storage = cartItems.get(position).getCourse_attribute().getStorage();
						unitPrice = cartItems.get(position).getCourse_attribute().getUnit_price();


						// Either callback of loadCourseDetail closes this loading dialog.
						LoadingDialog.show(CartActivity.this, "", true);
						loadCourseDetail();
						break;
					}
					case R.id.buy_count_subtract_tv: {
						//数量-
						if (cartItems.get(position).getStatus() != 1) {
							ToastUtils.showToast("该订单已失效");
							return;
						}
						int buyCount = cartItems.get(position).getBuy_qty();
						// The lower bound is the attribute's least_sale_qty: a count of 2 with
						// least 2 is refused, while 3 drops to 2.
						if (buyCount <= cartItems.get(position).getCourse_attribute().getLeast_sale_qty()) {
							ToastUtils.showToast("不能再减了");
							return;
						}
						buyCount--;

						// The line is changed and redrawn and the total recomputed before the
						// server is called; since the request does not reload the cart, a failed
						// request leaves the local count as changed.
						cartItems.get(position).setBuy_qty(buyCount);
						cartAdapter.notifyItemChanged(position);
						onCheckChanged(cartItems.get(position).isChecked());
						updateBuyQty(true, position, buyCount, cartItems.get(position).getCourse_subject().getId(), cartItems.get(position).getTeacher_level().getId());
						break;
					}
					case R.id.buy_count_plus_tv: {
						//数量+
						if (cartItems.get(position).getStatus() != 1) {
							ToastUtils.showToast("该订单已失效");
							return;
						}
						int buyCount = cartItems.get(position).getBuy_qty();
						// The upper bound is the attribute's storage, and only class type 1 may go
						// up at all; for example, storage 5 with count 5 is refused.
						if (buyCount >= cartItems.get(position).getCourse_attribute().getStorage() || cartItems.get(position).getCourse().getClass_type() != 1) {
							ToastUtils.showToast("不能再加了");
							return;
						}
						buyCount++;
						cartItems.get(position).setBuy_qty(buyCount);
						cartAdapter.notifyItemChanged(position);
						onCheckChanged(cartItems.get(position).isChecked());
						updateBuyQty(true, position, buyCount, cartItems.get(position).getCourse_subject().getId(), cartItems.get(position).getTeacher_level().getId());
						break;
					}
				}
			}
		});
	}

	/**
	 * 获取课程详情
	 */
	private void loadCourseDetail() {
		// Fetches the course on an IO thread and delivers the result on the main thread, where the
		// views are touched.
		RetrofitClient.getInstance().getApi().getCourseDetail("application/prs.example.v10+json", courseId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<CourseDetailBean2>(this) {
			@Override
			public void onSuccess(BaseBean<CourseDetailBean2> data) {
				LoadingDialog.dismiss();
				if (data != null && data.getData() != null) {
					// The popup is created anew on each successful load, so its views and grid
					// adapters always match the current courseDetail.
					courseDetail = data.getData();
					showBuyPopup();
					AppUtils.showPopupDimmed(buyPopup, cartRv, CartActivity.this, Gravity.BOTTOM);
				}

			}

			@Override
			public void onServerError(int code, String error) {
				// A failure only closes the loading dialog; no popup is shown.
				LoadingDialog.dismiss();
			}

			@Override
			public void onFailure(Throwable e, boolean isNetWorkError) {
				// Network failures take the same path as server errors.
				onServerError(0, "");
			}
		});
	}

	//获取购物车列表
	private void loadCart() {
		LoadingDialog.show(this,"");
		RetrofitClient.getInstance().getApi().getCartList()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<CartBean>>(this) {
			@Override
			public void onSuccess(BaseBean<List<CartBean>> data) {
				LoadingDialog.dismiss();
				// A null body or an empty list shows the empty layout and resets the shared count
				// to 0. Otherwise AppConfig.cartCount holds valid plus invalid items. For example, 3
				// valid and 2 invalid items give 5.
				if (data != null && data.getData() != null && data.getData().size() != 0) {
					AppConfig.cartCount = data.getData().size();
					// Both lists are cleared and refilled, so a reload after a popup confirm
					// replaces all local state, including checks the user had cleared.
					totalPrice = 0f;
					invalidItems.clear();
					cartItems.clear();
					for (CartBean cartBean : data.getData()) {
						// Any status other than 1 puts the line in the invalid list; valid lines
						// start checked and add count times unit price, e.g. 2 × 30.0 + 1 × 50.0 =
						// 110.
						if (cartBean.getStatus() != 1) {
							invalidItems.add(cartBean);
						} else {
							cartBean.setChecked(true);
							cartItems.add(cartBean);
							totalPrice += cartBean.getBuy_qty() * cartBean.getCourse_attribute().getUnit_price();
						}
					}
					// Equals the valid count, since every valid line was just checked.
					checkedCount = cartItems.size();
					emptyLayout.setVisibility(View.GONE);
					cartContent.setVisibility(View.VISIBLE);
					if (cartItems.size() > 0) {
						cartRv.setVisibility(View.VISIBLE);
						cartAdapter.notifyDataSetChanged();
						saveTv.setVisibility(View.VISIBLE);
						saveTv.setText("编辑");

						selectedPriceTv.setText("¥ " + AppUtils.formatDecimal(totalPrice));

					} else {
						// Only invalid lines are left: the valid list, the edit button and the
						// price are hidden, while the content stays visible for the invalid
						// section.
						cartRv.setVisibility(View.GONE);
						saveTv.setVisibility(View.GONE);
						selectedPriceTv.setVisibility(View.GONE);
						unitTv.setVisibility(View.GONE);
					}
					if (invalidItems.size() > 0) {
						uselessLayout.setVisibility(View.VISIBLE);
						invalidCartAdapter.notifyDataSetChanged();
					} else {
						uselessLayout.setVisibility(View.GONE);
					}
				} else {
					emptyLayout.setVisibility(View.VISIBLE);
					cartContent.setVisibility(View.GONE);
					AppConfig.cartCount = 0;
				}

			}

			@Override
			public void onServerError(int code, String error) {
				// Errors leave the lists and views as they were.
				LoadingDialog.dismiss();
			}

			@Override
			public void onFailure(Throwable e, boolean isNetWorkError) {
				onServerError(0, "");
			}
		});
	}

	/**
	 * 立即购买
	 */
	private void goToBuy() {
		// Collects the checked lines in list order.
		checkedItems.clear();
		Iterator<CartBean> it = cartItems.iterator();
		while (it.hasNext()) {
			CartBean cartBean = it.next();
			if (cartBean.isChecked()) {
				checkedItems.add(cartBean);
			}
		}
		if (checkedItems.size() == 0) {
			ToastUtils.showToastInContext(this, "您还没选择课程哦");
			return;
		}

		// The whole checked list goes as JSON under orderStr and the summed totalPrice under
		// buyPrice; onActivityResult handles the outcome.
		String orderStr = JSON.toJSONString(checkedItems);
		Intent intent = new Intent(this, BuyActivity.class);
		intent.putExtra("orderStr", orderStr);
		// BuyActivity reads the purchase as its buyModel: one course an order, the first chosen line.
		CartBean item = checkedItems.get(0);
		BuyModel buyModel = new BuyModel();
		buyModel.setCourse_id(item.getCourse().getId());
		buyModel.setName(item.getCourse().getTitle());
		buyModel.setCover_image_url(item.getCourse().getCover_image_url());
		buyModel.setCategory_id(item.getCourse().getCategory_id());
		buyModel.setClass_type(item.getCourse().getClass_type());
		buyModel.setHas_address(item.getCourse().isIs_delivery());
		buyModel.setUnit_price(item.getCourse_attribute().getUnit_price());
		buyModel.setBuy_num(item.getBuy_qty());
		buyModel.setSubject_id(item.getCourse_subject().getId());
		buyModel.setSubject_name(item.getCourse_subject().getName());
		buyModel.setTeacher_level_id(item.getTeacher_level().getId());
		buyModel.setTeacher_level(item.getTeacher_level().getName());
		intent.putExtra("buyModel", buyModel);
		intent.putExtra("buyPrice", totalPrice);
		startActivityForResult(intent, 0);
	}


	/**
	 * Sends the item's subject, teacher level and new count to the server. When alreadyApplied is false a
	 * successful reply reloads the whole cart. The count buttons pass true, because they have already
	 * changed the local item and redrawn it before the request is sent; the popup's confirm passes false.
	 */
	private void updateBuyQty(final boolean alreadyApplied, int position, int buyQty, int subjectId, int teacherLevelId) {
		// The server receives every value as a string.
		Map<String, String> map = new HashMap<>();
		map.put("course_subject_id", String.valueOf(subjectId));
		map.put("teacher_level_id", String.valueOf(teacherLevelId));
		map.put("buy_qty", String.valueOf(buyQty));
		// position is an index into cartItems, read once when the request is built. The list must not
		// have changed between the click and this call.
		RetrofitClient.getInstance().getApi().updateCart(cartItems.get(position).getId(), map)
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<Object>(this) {

			@Override
			public void onSuccess(BaseBean<Object> data) {
				if (!alreadyApplied) {
					//刷新列表
					loadCart();
				}
			}

			// Errors are dropped, and no local change is undone.
			@Override
			public void onServerError(int code, String error) {

			}

			@Override
			public void onFailure(Throwable e, boolean isNetWorkError) {

			}
		});
	}



	/**
	 * Builds both grids and preselects the cells whose ids match attributeId and teacherLevelId;
	 * when no id matches, setChoosePosition is not called for that grid.
	 */
	private void setupGridAdapters() {
		//分类
		attributeAdapter = new AttributeGridAdapter(attributes, this);
		for (int i = 0; i < attributes.size(); i++) {
			if (attributes.get(i).getId() == attributeId) {
				attributeAdapter.setChoosePosition(i);
				break;
			}
		}
		subjectGrid.setAdapter(attributeAdapter);

		//师资
		teacherLevels.clear();
		// The teacher grid is shown only when courseDetail has class type 1; for other types the
		// method ends here and no teacher adapter is built.
		if (courseDetail.getClass_type() != 1) {
			teacherTitleTv.setVisibility(View.GONE);
			teacherGrid.setVisibility(View.GONE);
			return;
		}
		teacherTitleTv.setVisibility(View.VISIBLE);
		teacherGrid.setVisibility(View.VISIBLE);
		// Teacher levels come from the chosen subject; with no subjects, or a null level list, the
		// grid is empty.
		if (attributes.size() > 0 && attributes.get(attributeAdapter.getChoosePosition()).getTeacher_level() != null) {
			teacherLevels.addAll(attributes.get(attributeAdapter.getChoosePosition()).getTeacher_level());
		}
		teacherLevelAdapter = new TeacherLevelAdapter(teacherLevels, this);
		for (int i = 0; i < teacherLevels.size(); i++) {
			if (teacherLevels.get(i).getId() == teacherLevelId) {
				teacherLevelAdapter.setChoosePosition(i);
				break;
			}
		}
		teacherGrid.setAdapter(teacherLevelAdapter);
	}

	private void showBuyPopup() {
		View view = LayoutInflater.from(this).inflate(R.layout.pop_cart_buy, null);
		buyPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
		// The background drawable together with focusable and outside-touchable lets a tap outside
		// the popup, or the back key, close it.
		buyPopup.setBackgroundDrawable(new BitmapDrawable());
		buyPopup.setFocusable(true);
		buyPopup.setOutsideTouchable(true);
		buyPopup.setAnimationStyle(R.style.Pop_Anim_Bottom);
		// Must finish before the popup is shown; loadCourseDetail shows it right after this
		// returns.
		initPopupView(view);
	}

	private void initPopupView(View view) {
		popRoot = view.findViewById(R.id.pop_buy_rl);
		courseTitleTv = view.findViewById(R.id.buy_course_name_tv);
		tagTv = view.findViewById(R.id.course_tag_tv);
		subtitleTv = view.findViewById(R.id.course_time_tv);
		priceTv = view.findViewById(R.id.buy_course_price_tv);
		subjectGrid = view.findViewById(R.id.buy_subject_gv);
		teacherTitleTv = view.findViewById(R.id.title2);
		teacherGrid = view.findViewById(R.id.buy_kind_gv);
		confirmBtn = view.findViewById(R.id.confirm_tv);

		numLayout = view.findViewById(R.id.num_ll);
		controlTv = view.findViewById(R.id.control_tv);
		// The count row stays hidden but keeps its space; in this popup the count follows the grid
		// choices.
		numLayout.setVisibility(View.INVISIBLE);
		confirmBtn.setVisibility(View.VISIBLE);

		// Order matters: setupGridAdapters reads the attributes list that bindCourseInfo fills.
		setPopupListeners();
		bindCourseInfo();
		setupGridAdapters();
	}

	private void setPopupListeners() {
		confirmBtn.setOnClickListener(this);
		subjectGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Tapping the subject already chosen does nothing.
				if (position == attributeAdapter.getChoosePosition()){
					return;
				}
				attributeAdapter.setChoosePosition(position);
				attributeAdapter.notifyDataSetChanged();
				// Switching subject resets to that subject's first teacher level: its id, price,
				// least count and storage become the choice, and buyQty drops to its least count.
				// Each subject needs at least one level, since the first is read unchecked. E.g.
				// least 4 at price 25 shows 100 for class type 1.
				teacherLevels.clear();
				teacherLevels.addAll(attributes.get(position).getTeacher_level());
				// The teacher adapter is reset only for class type 1; for other types
				// teacherLevels changes but no grid is redrawn.
				if (courseClassType == 1) {
					teacherLevelAdapter.setChoosePosition(0);
					teacherLevelAdapter.notifyDataSetChanged();
				}
				unitPrice = courseDetail.getAttributes().get(position).getTeacher_level().get(0).getUnit_price();

				attributeId = attributes.get(position).getId();
				attributeName = attributes.get(position).getName();
				teacherLevelId = attributes.get(position).getTeacher_level().get(0).getId();
				teacherLevelName = attributes.get(position).getTeacher_level().get(0).getName();

				leastSaleQty = courseDetail.getAttributes().get(position).getTeacher_level().get(0).getLeast_sale_qty();
				storage = attributes.get(position).getTeacher_level().get(0).getStorage();
				buyQty = attributes.get(position).getTeacher_level().get(0).getLeast_sale_qty();

				if (courseClassType!=1){
					priceTv.setText("¥ " + AppUtils.formatDecimal(unitPrice));
				} else {
					priceTv.setText("¥ " + AppUtils.formatDecimal(buyQty * unitPrice));
				}
			}
		});

		teacherGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Tapping the level already chosen does nothing.
				if (position == teacherLevelAdapter.getChoosePosition()){
					return;
				}
				teacherLevelAdapter.setChoosePosition(position);
				teacherLevelAdapter.notifyDataSetChanged();
				
				// The level brings its own price, least count and storage, and buyQty resets to
				// that least count; e.g. least 2 at price 40 shows 80 for class type 1 and 40
				// otherwise.
				teacherLevelId = teacherLevels.get(position).getId();
				teacherLevelName = teacherLevels.get(position).getName();
				leastSaleQty = teacherLevels.get(position).getLeast_sale_qty();
				unitPrice = teacherLevels.get(position).getUnit_price();
				storage = teacherLevels.get(position).getStorage();
				buyQty = teacherLevels.get(position).getLeast_sale_qty();

				if (courseClassType!=1){
					priceTv.setText("¥ " + AppUtils.formatDecimal(unitPrice));
				} else {
					priceTv.setText("¥ " + AppUtils.formatDecimal(buyQty * unitPrice));
				}
			}
		});
	}

	@Override
	public void onOk(String str) {
		List<Integer> cartIds = new ArrayList<>();
		if (uselessMode) {
			Iterator<CartBean> it = invalidItems.iterator();
			while (it.hasNext()) {
				CartBean cartBean = it.next();
				cartIds.add(cartBean.getId());
			}
		} else {
			Iterator<CartBean> it = cartItems.iterator();
			while (it.hasNext()) {
				CartBean cartBean = it.next();
				if (cartBean.isChecked()) {
					cartIds.add(cartBean.getId());
				}
			}
		}
		deleteCarts(cartIds);
		confirmDialog.dismiss();
	}

	private void deleteCarts(List<Integer> list) {
		// The list is changed only after the server confirms the delete.
		RetrofitClient.getInstance().getApi().deleteCarts(list)
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<Object>(this) {

			@Override
			public void onSuccess(BaseBean<Object> data) {
				//刷新列表
				if (uselessMode) {
					// This branch subtracts the removed count from the shared cart count; the
					// checked branch instead recomputes it from both lists.
					AppConfig.cartCount -= invalidItems.size();
					invalidItems.clear();
					invalidCartAdapter.notifyDataSetChanged();
					uselessLayout.setVisibility(View.GONE);
				} else {
					// Removing through the iterator avoids a ConcurrentModificationException
					// during the loop.
					Iterator<CartBean> it = cartItems.iterator();
					while (it.hasNext()) {
						CartBean cartBean = it.next();
						if (cartBean.isChecked()) {
							it.remove();
						}
					}
					// Leaves edit mode, then checks all remaining lines and sums their total, as
					// the title button does.
					saveTv.setText("编辑");
					editMode = false;
					AppConfig.cartCount = cartItems.size() + invalidItems.size();
					//刷新已选择
					Iterator<CartBean> it2 = cartItems.iterator();
					int count = 0;
					totalPrice = 0f;
					while (it2.hasNext()) {
						CartBean cartBean = it2.next();
						cartBean.setChecked(true);
						totalPrice += cartBean.getBuy_qty() * cartBean.getCourse_attribute().getUnit_price();
						count++;
					}
					bottomBuyLayout.setVisibility(View.VISIBLE);
					bottomEditLayout.setVisibility(View.GONE);

					selectedPriceTv.setText("¥ " + AppUtils.formatDecimal(totalPrice));
					if (count == 0) {
						selectIv.setImageResource(R.drawable.delete_normal);
					} else {
						selectIv.setImageResource(R.drawable.delete_selected);
					}
					cartAdapter.notifyDataSetChanged();
				}
				// Final layout: an empty cart shows the empty state; only invalid lines left hides
				// the valid list and price; otherwise the price and unit are shown again.
				if (cartItems.size() == 0 && invalidItems.size() == 0) {
					emptyLayout.setVisibility(View.VISIBLE);
					cartContent.setVisibility(View.GONE);
				} else if (cartItems.size() == 0 && invalidItems.size() > 0) {
					cartRv.setVisibility(View.GONE);
					bottomEditLayout.setVisibility(View.GONE);
					bottomBuyLayout.setVisibility(View.VISIBLE);
					selectIv.setImageResource(R.drawable.delete_normal);
					selectedPriceTv.setVisibility(View.GONE);
					unitTv.setVisibility(View.GONE);
				} else {
					selectIv.setImageResource(R.drawable.delete_normal);
					selectedPriceTv.setVisibility(View.VISIBLE);
					unitTv.setVisibility(View.VISIBLE);
				}
				if (invalidItems.size() > 0) {
					uselessLayout.setVisibility(View.VISIBLE);
				}
			}

			// Errors leave both lists unchanged.
			@Override
			public void onServerError(int code, String error) {

			}

			@Override
			public void onFailure(Throwable e, boolean isNetWorkError) {

			}
		});
	}

	@Override
	public void onCheckChanged(boolean check) {
		// 当单选框被点击时调用的方法,刷新下总价
		totalPrice = 0f;
		checkedCount = 0;
		Iterator<CartBean> it = cartItems.iterator();
		while (it.hasNext()) {
			CartBean cartBean = it.next();
			if (cartBean.isChecked()) {
				totalPrice += cartBean.getBuy_qty() * cartBean.getCourse_attribute().getUnit_price();
				checkedCount++;
			}
		}
		selectedPriceTv.setText("¥ " + AppUtils.formatDecimal(totalPrice));
		if (checkedCount == 0) {
			selectIv.setImageResource(R.drawable.delete_normal);
		} else {
			selectIv.setImageResource(R.drawable.delete_selected);
		}
		if (checkedCount < cartItems.size()) {
			selectIv.setImageResource(R.drawable.cart_uncheck);
		} else {
			selectIv.setImageResource(R.drawable.cart_check);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			cartItems.removeAll(checkedItems);
			cartAdapter.notifyDataSetChanged();
			// Keeps the shared cart count equal to valid plus invalid lines.
			AppConfig.cartCount = cartItems.size() + invalidItems.size();
			if (cartItems.size() == 0 && invalidItems.size() == 0) {
				emptyLayout.setVisibility(View.VISIBLE);
				cartContent.setVisibility(View.GONE);
			} else if (cartItems.size() == 0 && invalidItems.size() > 0) {
				cartRv.setVisibility(View.GONE);
				bottomEditLayout.setVisibility(View.GONE);
				bottomBuyLayout.setVisibility(View.VISIBLE);
				selectIv.setImageResource(R.drawable.delete_normal);
				selectedPriceTv.setVisibility(View.GONE);
				unitTv.setVisibility(View.GONE);
			} else {
				selectIv.setImageResource(R.drawable.delete_normal);
				selectedPriceTv.setVisibility(View.VISIBLE);
				unitTv.setVisibility(View.VISIBLE);
				// The price text becomes 0; totalPrice itself is not changed here.
				selectedPriceTv.setText("0");
			}
		}
	}

	/**
	 * 绑定课程综合信息
	 */
	private void bindCourseInfo() {
		// Replaces the list in place, since the subject grid and its listener read this same list.
		attributes.clear();
		attributes.addAll(courseDetail.getAttributes());

		//从缓存加载分类
		String prefix = "";
		// A category id of 0 gives no prefix; otherwise the abbr of the matching cached category,
		// padded with spaces, is drawn as a tag at the start of the title.
		if (courseDetail.getCategory_id() != 0) {
			if (AppConfig.categoryList != null && AppConfig.categoryList.size() != 0) {
				for (CategoriesBean categoriesBean : AppConfig.categoryList) {
					if (categoriesBean.getId() == courseDetail.getCategory_id()) {
						prefix = " " + categoriesBean.getAbbr() + " ";
						break;
					}
				}
			}
		}

		if (!TextUtils.isEmpty(prefix)) {
			SpannableString ss = new SpannableString(prefix + "  " + courseDetail.getTitle());
			// The span covers only the prefix, so the title text keeps the normal style.
			ss.setSpan(new ColorTagSpan(Color.parseColor("#FF667482"), Color.WHITE, 15),
					0, prefix.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			this.courseTitleTv.setText(ss);
		} else {
			this.courseTitleTv.setText(courseDetail.getTitle());
		}

		subtitleTv.setText(courseDetail.getSubtitle());

		// An empty tag hides the view; the 直播 tag and any other tag get different backgrounds and
		// text colors.
		if (TextUtils.isEmpty(courseDetail.getTag())) {
			tagTv.setVisibility(View.GONE);
		} else if (TextUtils.equals("直播", courseDetail.getTag())) {
			tagTv.setVisibility(View.VISIBLE);
			tagTv.setBackgroundResource(R.drawable.shape_gray_theme);
			tagTv.setTextColor(Color.parseColor("#FF20A84C"));
		} else {
			tagTv.setVisibility(View.VISIBLE);
			tagTv.setBackgroundResource(R.drawable.shape_record_bg);
			tagTv.setTextColor(Color.parseColor("#FF225375"));
		}
		tagTv.setText(courseDetail.getTag());

		// The popup price starts as the line's count times unit price, e.g. 3 × 20.0 = 60, for
		// every class type; grid taps later switch types other than 1 to unit price alone.
		priceTv.setText("¥ " + AppUtils.formatDecimal(buyQty * unitPrice));
	}

}
