/*
 * Drives the order confirmation screen. It asks the ViewModel for a draft order built from the
 * intent's products or wholesale data, and lists the returned suppliers under an address header
 * and above an invoice, privacy and coupon footer. It then submits the order and opens the payment
 * screen. Every server result comes back through one LiveData observer keyed by EventData.tag, so
 * the load methods only fire requests and the observer updates views and fields. Address,
 * pickup-point and invoice pickers report back through onActivityResult under request codes 1 to
 * 4, and choosing a new address requests a fresh draft.
 */
package com.shop.app.mall.confirmorder;

import androidx.lifecycle.Observer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.app.invoice.EnterInvoiceActivity;
import com.shop.app.invoice.bean.InvoiceBean;
import com.shop.app.mall.ChoiceAddress;
import com.shop.app.mall.adapter.ConfirmOrderNewAdapter;
import com.shop.app.mall.bean.ConfirmOrderBean;
import com.shop.app.mall.bean.ConfirmOrderBean_list;
import com.shop.app.mall.bean.ConfirmOrderBean_list_products;
import com.shop.app.mall.bean.ConfirmOrderBean_list_products_product_list;
import com.shop.app.mall.bean.ConfirmOrderBean_list_products_wuliu;
import com.shop.app.mall.bean.PushWholesale;
import com.shop.app.mall.bean.QuanBean;
import com.shop.app.mall.bean.SinceBean;
import com.shop.app.mall.bean.pushExt;
import com.shop.app.mall.confirmorder.viewmodel.ConfirmOrderViewModel;
import com.shop.app.mall.dialog.YouHuiQuanDialog;
import com.shop.app.mall.since.Since;
import com.shop.app.my.beans.AddressBean;
import com.shop.app.my.beans.PayOrderBean;
import com.whnm.app.R;

import common.app.ActivityRouter;
import common.app.base.model.EventData;
import common.app.base.model.http.config.HttpMethods;
import common.app.mall.PaymentOptions;
import common.app.mvvm.base.BaseActivity;
import common.app.ui.view.TitleBarView;

import lib.base.ui.popup.ListPopup;
import lib.base.ui.statusbar.StatusBarUtils;
import lib.base.utils.ClickUtils;
import lib.base.utils.PriceUtils;
import lib.base.view.dialog.TipDialog;
import lib.base.view.listener.OnItemActionListener;
import lib.base.widget.toast.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmOrderNewActivity extends BaseActivity<ConfirmOrderViewModel> implements View.OnClickListener {

	TitleBarView titleBar;

	ListView listView;
	ConfirmOrderNewAdapter adapter;

	/**
	 * One entry per supplier from the latest draft; it is cleared and refilled in place, and the
	 * adapter built on it is notified after each change.
	 */
	List<ConfirmOrderBean_list_products> products = new ArrayList<>();

	/**
	 * Shared by the incoming intent in initData and by every screen this activity launches, so it
	 * holds whichever was assigned last.
	 */
	Intent intent;

	/**
	 * Order type from the intent: 0, 2 and 3 use product ext ids with quantities, and any other
	 * value uses the wholesale id and its JSON ext.
	 */
	private int type;
	private String wholesaleExt;
	/**
	 * Empty means no address is chosen; submitOrder refuses to send while it is null or empty.
	 */
	private String addressId = "";
	private String wholesaleId;
	private String nums;
	/**
	 * Supplier row whose pickup point is being picked; set before request 3 starts and read when
	 * it returns.
	 */
	private int selectedIndex;
	/**
	 * Sent as is_private, either "1" or "0" following the checkbox.
	 */
	private String isPrivate = "0";
	private CheckBox privateCheckBox;
	/**
	 * Null means no invoice; any other value makes submitOrder send is_invoice "1" with its
	 * fields.
	 */
	private InvoiceBean invoice;
	private TextView invoiceTypeView;

	private RelativeLayout invoiceLayout;

	private TextView totalMoneyView;
	private TextView quanNameView;
	private TextView decimalView;
	private TextView symbolView;

	private String productExtIds;
	private int videoType;

	private int buyType;
	private String videoRoomId;

	/**
	 * Both are kept by updatePriceViews so that the coupon dialog can redraw the undiscounted
	 * total.
	 */
	private String scoreTotal;
	private BigDecimal totalPrice;
	/**
	 * The chosen coupon, where "" and "0" mean none; updatePriceViews subtracts the amount each
	 * time it runs.
	 */
	private String deductionQuanId = "";
	private String deductionQuanAmount = "0";
	private List<QuanBean> quanList;
	private RelativeLayout quanLayout;
	private TextView nameView;
	private TextView phoneView;
	private TextView addressView;
	private LinearLayout nameLayout;
	private LinearLayout topLayout;
	/**
	 * Both are inflated hidden in initData and shown or removed once the first draft reveals the
	 * sell type.
	 */
	private View headView;
	private View footView;
	/**
	 * Read from the first product of the first supplier; the value 1 drops the header and footer.
	 */
	private int sellType;

	/**
	 * Filled by submitOrder with the selected logistics ids, split into pickup and other delivery;
	 * only their sizes are read, to set noSendProduct.
	 */
	private List<String> zitiLogisIds = new ArrayList<>();
	private List<String> deliveryLogisIds = new ArrayList<>();


	/**
	 * 监听 ViewModel 返回的数据
	 */
	public void observeViewModel() {
		getViewModel().getData()
				.observe(this, new Observer<EventData>() {
					@Override
					public void onChanged(EventData eventData) {
						// Every result, success or failure, ends the loading indicator first; a
						// status other than 1 only shows the server message.
						dismissLoading();
						if (eventData.status == 1) {
							if (eventData.data == null) {
								return;
							} else {
								if (eventData.tag.equals("create_order")) {
									if (eventData.data != null) {
										// Refills products from the new draft and starts the
										// coupon query with the goods total alone, without
										// freight.
										products.clear();
										ConfirmOrderBean bean = (ConfirmOrderBean) eventData.data;
										loadQuanList(bean.getList().getSell_price_total());
										products.addAll(bean.getList().getProducts());
										// The sell type comes from the first product only, so a
										// mixed order follows its first supplier.
										if (products != null
												&& products.size() > 0
												&& products.get(0).getDelivery_list() != null
												&& products.get(0).getDelivery_list().size() > 0
												&& products.get(0).getDelivery_list().get(0).getProduct_list() != null
												&& products.get(0).getDelivery_list().get(0).getProduct_list().size() > 0) {
											sellType = products.get(0).getDelivery_list().get(0).getProduct_list().get(0).getSell_type();
											// For sell type 1 the address, invoice and coupon rows
											// leave the list; otherwise the hidden header and
											// footer are made visible.
											if (sellType == 1) {
												listView.removeHeaderView(headView);
												listView.removeFooterView(footView);
											}else{
												headView.setVisibility(View.VISIBLE);
												footView.setVisibility(View.VISIBLE);
											}
											

										}
										symbolView.setText(findSymbolPrice(bean.getList()));
										// The server's address id replaces the current one; null
										// means the user has no address, which leads to the prompt
										// below.
										addressId = bean.getAddress_id();
										updatePriceViews(bean.getList());
										adapter.notifyDataSetChanged();
										if(addressId==null) {
											// Confirming opens the address screen under request 2;
											// whatever it returns, the default address is fetched
											// next and a new draft follows.
											TipDialog tipDialog = new TipDialog(ConfirmOrderNewActivity.this, ConfirmOrderNewActivity.this
													.getString(R.string.noaddress));
											tipDialog.show();
											tipDialog.setOnDialogClickListener(new TipDialog.OnDialogClickListener() {
												@Override
												public void onConfirm() {
													tipDialog.dismiss();
													intent = ActivityRouter.getIntent
														(ConfirmOrderNewActivity.this, "com.app.my.Address");
													startActivityForResult(intent, 2);
													
												}
												
												@Override
												public void onCancel() {
													tipDialog.dismiss();
												}
											});
										}else {
											loadAddrData();
										}
										
										// A value of 0 hides the invoice row; the private checkbox
										// follows it only for sell type 1 and otherwise keeps its
										// layout visibility.
										if (bean.getIs_can_invoice() == 0) {
											invoiceLayout.setVisibility(View.GONE);
											if (sellType == 1) {
												privateCheckBox.setVisibility(View.GONE);
											}
										} else {
											invoiceLayout.setVisibility(View.VISIBLE);
											if (sellType == 1) {
												privateCheckBox.setVisibility(View.VISIBLE);
											}
										}

									} else {
										finish();
									}
								} else if (eventData.tag.equals("get_quanlist")) {
									// Replaces the coupon list and puts a placeholder with id -1
									// first, which onQuanSelected treats as removing the
									// deduction.
									Object obj = eventData.data;
									if (obj != null) {
										List<QuanBean> coupons = (List<QuanBean>) obj;
										// An empty list hides the coupon row, but the placeholder
										// is still added.
										if (coupons != null)
											if (coupons.size() > 0) {
												quanLayout.setVisibility(View.VISIBLE);
											} else {
												quanLayout.setVisibility(View.GONE);
											}
										quanList.clear();
										quanList.addAll((List<QuanBean>) obj);

										QuanBean bean = new QuanBean();
										bean.setId(-1);
										bean.setLimit_amount_str(getString(R.string.no_user_quan));
										quanList.add(0, bean);
									}
								} else if (eventData.tag.equals("get_defaultaddr")) {
									Object object = eventData.data;
									if (object != null) {
										// A result that is not an AddressBean means there is no
										// default, so the header falls back to the no-address text
										// and addressId becomes "". Either way a new draft is
										// requested.
										if (object instanceof AddressBean) {
											AddressBean bean = (AddressBean) eventData.data;
											nameLayout.setVisibility(View.VISIBLE);
											nameView.setText(bean.getName());
											phoneView.setText(bean.getMobile());
											addressView.setText(getString(R.string.order_rec_addr) + bean.getProvince() +
													"-" + bean.getCity() + "-" + bean.getCounty() + "-" + bean.getTown() + "-" + bean.getDetail());
											addressId = bean.getId();
										}else {

											nameLayout.setVisibility(View.GONE);
											nameView.setText("");
											phoneView.setText("");
											addressView.setText(getString(R.string.noaddress));
											addressId = "";
										}

										createOrder();
									}
								} else if (eventData.tag.equals("get_addrdata")) {
									// Only the header is filled here; addressId and the prices
									// stay as they are.
									Object object = eventData.data;
									if (object != null) {
										AddressBean bean = (AddressBean) eventData.data;
										nameLayout.setVisibility(View.VISIBLE);
										nameView.setText(bean.getName());
										phoneView.setText(bean.getMobile());
										addressView.setText(getString(R.string.order_rec_addr) + bean.getProvince() +
												"-" + bean.getCity() + "-" + bean.getCounty() + "-" + bean.getTown() + "-" + bean.getDetail());

										adapter.notifyDataSetChanged();
									}
								} else if (eventData.tag.equals("submit_order")) {
									String orderNo = (String) eventData.data;

									// A null order number leaves the user on this screen with
									// nothing shown.
									if (orderNo != null) {
										intent = new Intent(
												ConfirmOrderNewActivity.this,
												PaymentOptions.class);
										intent.putExtra(PaymentOptions.KEY_ORDER_NO,
												orderNo);
										// The amount passed is the text of the total views (integer
										// and decimals), which includes any coupon deduction.
										// finish() keeps Back from returning to this screen.
										intent.putExtra("sell_type", sellType);
										intent.putExtra(
												PaymentOptions.KEY_TOTAL_MONEY,
												totalMoneyView.getText().toString() + decimalView.getText().toString());
										// Set when every selected logistics type was pickup,
										// meaning at least one pickup and no other delivery.
										if(zitiLogisIds.size()>0&&deliveryLogisIds.size()==0) {
											intent.putExtra("noSendProduct", true);
										}
										startActivity(intent);
										finish();
									}
								}
							}
						} else {
							ToastUtils.show(eventData.info);
						}
					}
				});
	}


	/**
	 * 设置订单类型
	 */
	@Override
	public void initView(View view) {
		getWindow()
				.setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		// Without a login the login screen opens and this one finishes, though the rest of this
		// method still runs.
		if(!isLogin()) {
			ActivityRouter.startEmptyContentActivity(this,"com.app.lg4e.ui.fragment.login.LoginFragment");
			finish();
		}
		type = getIntent().getIntExtra("type", 0);
		videoType = getIntent().getIntExtra("video_type", 0);
		// buy_type defaults to 1 and is sent unchanged; mRoomVideoId is sent only for video types
		// 1 and 2.
		buyType = getIntent().getIntExtra("buy_type", 1);
		videoRoomId = getIntent().getStringExtra("mRoomVideoId");

		titleBar = (TitleBarView) this.findViewById(R.id.title_bar);
		listView = (ListView) this.findViewById(R.id.listview);
		this.findViewById(R.id.go).setOnClickListener(this);
		totalMoneyView = (TextView) this.findViewById(R.id.allmoney);
		decimalView = (TextView) this.findViewById(R.id.xiaoshu);
		symbolView = (TextView) this.findViewById(R.id.biaozhi);
		topLayout = (LinearLayout) this.findViewById(R.id.lTop);

		StatusBarUtils.setTransparent(this);
		// Pushes the top bar below the status bar, which was made transparent just above.
		topLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);

	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes: 1 address chooser, 2 address screen from the no-address prompt, 3 pickup
		// point, 4 invoice form.
		switch (requestCode) {
			case 1:
				if (RESULT_OK == resultCode) {
					String value = data.getExtras().getString("id");
					// An empty id clears the header and address; any other id becomes the address
					// and requests a new draft, since freight can change.
					if (("").equals(value)) {
						nameLayout.setVisibility(View.GONE);
						nameView.setText("");
						phoneView.setText("");
						addressView.setText(getString(R.string.noaddress));
						addressId = "";
					} else {
						addressId = value;
						createOrder();
					}

				}
				break;
			case 2:
				// Runs whatever the result code is, so backing out of the address screen still
				// refreshes the default.
				loadDefaultAddr();
				break;
			case 3:
				if (RESULT_OK == resultCode) {
					SinceBean sinceBean = (SinceBean) data.getExtras().getSerializable("data");
					// A cancelled pick clears the supplier's pickup point, which also drops it
					// from logtype_duid on submit.
					products.get(selectedIndex).setZiti(sinceBean);
				} else {
					products.get(selectedIndex).setZiti(null);
				}
				adapter.notifyDataSetChanged();
				break;
			case 4:
				// A result without a data extra, such as a cancel, clears the invoice and resets
				// the label.
				if (data != null && data.getSerializableExtra("data") != null) {
					invoice = (InvoiceBean) data.getSerializableExtra("data");
					invoiceTypeView.setText(R.string.kfp);
				} else {
					invoice = null;
					invoiceTypeView.setText(R.string.bcbkfp);

				}
				break;
			default:
				break;
		}
	}


	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.is_private) {
			if (privateCheckBox.isChecked()) {
				isPrivate = "1";
			} else {
				isPrivate = "0";
			}
		} else if (id == R.id.dizhionclick) {
			intent = new Intent(this, ChoiceAddress.class);
			intent.putExtra("selectAddressID", addressId);
			startActivityForResult(intent, 1);
		} else if (id == R.id.go) {
			submitOrder();
		} else if (id == R.id.rlQuan) {
			// quanList is null only before initData creates it.
			if (quanList == null) {
				return;
			}
			YouHuiQuanDialog dialog = YouHuiQuanDialog.newInstance();
			dialog.show(getSupportFragmentManager(), "quan");
			dialog.setQuanList(quanList);
			dialog.setOnQuanSelectListener(new YouHuiQuanDialog.OnQuanSelectListener() {
				@Override
				public void onQuanSelected(QuanBean bean) {

					// Redraws the undiscounted total from totalPrice first, so a new choice never
					// stacks on a previous coupon; the stored coupon is then cleared.
					String[] originalPrice = PriceUtils.splitPrice("￥", totalPrice.toPlainString(), scoreTotal);
					totalMoneyView.setText(originalPrice[1]);
					decimalView.setText(originalPrice[2]);
					Log.v("fsefsfsefs", bean.getId() + bean.getLimit_amount_str());
					quanNameView.setText(bean.getLimit_amount_str());
					deductionQuanId = "";
					deductionQuanAmount = "0";
					// The id -1 placeholder keeps the undiscounted total and sends no coupon.
					if (bean.getId() != -1) {
						// 选中的优惠券 id
						deductionQuanId = bean.getId() + "";
						deductionQuanAmount = bean.getAmount();
						// 原支付价格
						String newPrice = totalMoneyView.getText().toString() + decimalView.getText().toString();
						// 减去折扣后的价格
						String[] priceSplit = new BigDecimal(newPrice).subtract(new BigDecimal(bean.getAmount())).toPlainString().split("\\.");
						if (priceSplit != null && priceSplit.length == 2 ) {
							totalMoneyView.setText(priceSplit[0]);
							decimalView.setText("."+priceSplit[1]);
						}else if(priceSplit != null && priceSplit.length == 1){
							totalMoneyView.setText(priceSplit[0]);
							decimalView.setText(".00");
						}
					}
				}
			});
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public int getLayoutId(Bundle savedInstanceState) {
		return R.layout.activity_confirmorder_new;
	}

	/**
	 * 加载订单页面和地址信息 type 订单类型 wholesaleExt 团购产品1
	 * wholesaleId 团购产品2 addressId 收货地址 nums 产品数量 productExtIds 产品1的ID
	 */
	@Override
	public void initData() {
		super.initData();
		intent = getIntent();
		quanList = new ArrayList<>();
		// Only the pair matching the order type is read; the other pair stays null until
		// submitOrder rebuilds the product ids and quantities.
		if (type == 0 || type == 2 || type == 3) {
			nums = intent.getStringExtra("nums");
			productExtIds = intent.getStringExtra("ext_ids");
		} else {
			wholesaleId = intent.getStringExtra("id");
			wholesaleExt = intent.getStringExtra("ext");
		}

		titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
			@Override
			public void onRightClick() {
			}

			@Override
			public void onLeftClick() {
				// The left title button closes the screen without submitting.
				finish();
			}
		});


		LayoutInflater layoutInflater = LayoutInflater.from(this);
		headView  = layoutInflater.inflate(R.layout.confirmorder_head_new, null);
		headView.setVisibility(View.GONE);
		nameLayout = headView.findViewById(R.id.name_phone_layout);
		nameView = headView.findViewById(R.id.name);
		phoneView = headView.findViewById(R.id.phone);
		addressView = headView.findViewById(R.id.dizhi);
		headView.findViewById(R.id.dizhionclick).setOnClickListener(this);
		
		footView = layoutInflater.inflate(R.layout.confirmorder_foot_new, null);
		footView.setVisibility(View.GONE);
		privateCheckBox = footView.findViewById(R.id.is_private);
		invoiceLayout = footView.findViewById(R.id.invoice_rel);
		invoiceTypeView = footView.findViewById(R.id.invoice_type);
		quanLayout = footView.findViewById(R.id.rlQuan);
		quanNameView = footView.findViewById(R.id.tvQuanName);
		quanLayout.setOnClickListener(this);
		privateCheckBox.setOnClickListener(this);
		
		// The header and footer are attached before the adapter is set and the first draft is
		// requested.
		listView.addHeaderView(headView);
		listView.addFooterView(footView);
		
		
		adapter = new ConfirmOrderNewAdapter(this, products);
		adapter.setOnItemActionListener(new OnItemActionListener() {

			@Override
			public void onSecondaryClick(int position) {

			}

			@Override
			public void onTertiaryClick(int position) {

			}

			@Override
			public void onPickupClick(int position) {
				// Ignored until an address is known, since the pickup screen is given addrid; the
				// supplier's first delivery uid goes as duid, and the choice returns under request
				// 3.
				if (TextUtils.isEmpty(addressId)) {
					return;
				}
				selectedIndex = position;
				intent = new Intent(ConfirmOrderNewActivity.this, Since.class);
				intent.putExtra("addrid", addressId);
				intent.putExtra("peids", productExtIds);
				intent.putExtra("nums", nums);
				intent.putExtra("suid", products.get(position).getSupply_id());
				intent.putExtra("duid", products.get(position).getDelivery_list().get(0).getUid());
				startActivityForResult(intent, 3);
			}
		});

		invoiceLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<String> list = new ArrayList<>();
				list.add(getString(R.string.bcbkfp));
				list.add(getString(R.string.kfp));
				ListPopup invoicePopup = new ListPopup(ConfirmOrderNewActivity.this, "", list);
				invoicePopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// Item 0 clears the invoice at once, and item 1 opens the invoice form,
						// whose result under request 4 sets the invoice and its label.
						if (position == 0) {
							invoice = null;
							invoiceTypeView.setText(R.string.bcbkfp);
						} else if (position == 1) {
							intent = new Intent(ConfirmOrderNewActivity.this, EnterInvoiceActivity.class);
							startActivityForResult(intent, 4);
						}

						invoicePopup.dismiss();
					}
				});
				invoicePopup.show();

			}
		});

		listView.setAdapter(adapter);
		// The first draft request; its result drives the whole screen through the create_order
		// branch.
		createOrder();


	}

	/**
	 * 创建订单
	 */
	private void createOrder() {
		// Sends both the wholesale and the product fields, and the type decides which ones the
		// ViewModel uses.
		getViewModel().createOrder(type, wholesaleExt, wholesaleId, addressId, nums, productExtIds);
	}

	/**
	 * 加载优惠券数据
	 */
	public void loadQuanList(String price) {
		// The result arrives under the get_quanlist tag.
		getViewModel().getQuanList(price, productExtIds);

	}


	/**
	 * 加载收货地址数据
	 */
	private void loadAddrData() {
		// The result arrives under get_addrdata and fills the header.
		getViewModel().getAddrData(addressId);

	}

	/**
	 * 加载默认收货地址
	 */
	private void loadDefaultAddr() {
		// The result arrives under get_defaultaddr, which then requests a new draft.
		getViewModel().getDefaultAddr();
	}

	private String findSymbolPrice(ConfirmOrderBean_list bean_list) {
		// Returns the first product's price symbol, or a single space when any level on the way is
		// null or empty.
		if (bean_list != null && bean_list.getProducts() != null && bean_list.getProducts().size() != 0) {
			ConfirmOrderBean_list_products bean_list_products = bean_list.getProducts().get(0);
			if (bean_list_products != null && bean_list_products.getDelivery_list() != null && bean_list_products.getDelivery_list().size() > 0 &&
					bean_list_products.getDelivery_list().get(0) != null && bean_list_products.getDelivery_list().get(0).getProduct_list() != null &&
					bean_list_products.getDelivery_list().get(0).getProduct_list().size() > 0) {
				return bean_list_products.getDelivery_list().get(0).getProduct_list().get(0).getSymbol_price();
			}
		}
		return " ";
	}

	/**
	 * 提交订单
	 */
	private void submitOrder() {
		// Repeated taps within the fast-click window are dropped, so one tap sends one order.
		if (ClickUtils.isFastClick()) {
			return;
		}

		if (addressId == null || "".equals(addressId)) {
			ToastUtils.show(getString(R.string.noaddress));
			return;
		}
		// Rebuilds productExtIds and nums from the current products, overwriting the intent
		// values. Any later createOrder call sends these rebuilt lists. Example: ext 11 with qty
		// 2 and ext 12 with qty 1 gives "11,12," and "2,1,". The trailing commas are cut off
		// further down.
		productExtIds = "";
		nums = "";
		zitiLogisIds.clear();
		deliveryLogisIds.clear();
		// All three maps are keyed by supplier id: desc maps it to the note, logtype maps it to
		// {duid: logistics id}, and logtype_duid maps it to {duid: pickup point user id}.
		Map<String, String> descMap = new HashMap<>();
		Map<String, Map<String, String>> logtypeMap = new HashMap<>();
		Map<String, Map<String, String>> logtypeDuidMap = new HashMap<>();
		// products集合，包含所有的商品、仓库、物流等信息
		int productSize = products.size();
		for (int index = 0; index < productSize; index++) {
			// 获取商品列表
			List<ConfirmOrderBean_list_products_product_list> product_list = products.get(index).getDelivery_list().get(0).getProduct_list();
			int product_listSize = product_list.size();
			for (int propertyIndex = 0; propertyIndex < product_listSize; propertyIndex++) {
				// 商品id 集合提交到后台
				productExtIds += product_list.get(propertyIndex).getProduct_ext_id() + ",";
				// 商品num集合提交到后台
				nums += product_list.get(propertyIndex).getTotal_num() + ",";
			}
			// 获取某个仓库物流类型列表
			List<ConfirmOrderBean_list_products_wuliu> logis_type = products.get(index).getDelivery_list().get(0).getLogis_type();
			if (logis_type != null && logis_type.size() > 0) {
				int logisCount = logis_type.size();
				for (int logisIndex = 0; logisIndex < logisCount; logisIndex++) {
					// Each selected entry puts a fresh map for the supplier, so with several
					// selected the last one wins. Example: supplier 5 with duid 9 and logistics 3
					// gives {5:{9:3}}.
					if (logis_type.get(logisIndex).isselect()) {
						//{Supply_id:{duid:logis_id}}
						Map<String, String> tempLogisMap = new HashMap<>();
						tempLogisMap.put(products.get(index).getDelivery_list().get(0).getUid(),
								logis_type.get(logisIndex).getLogis_id());
						logtypeMap.put(products.get(index).getSupply_id(), tempLogisMap);
						// The pickup point chosen through request 3 is sent as its user id under
						// the supplier's duid.
						if (products.get(index).getZiti() != null) {
							Map<String, String> zitiMap = new HashMap<>();
							zitiMap.put(products.get(index).getDelivery_list().get(0).getUid(),
									products.get(index).getZiti().getUser_id());
							logtypeDuidMap.put(products.get(index).getSupply_id(), zitiMap);
						}
						// 判定物流类型是否为物流自提
						if(!TextUtils.isEmpty(logis_type.get(logisIndex).getLogis_id())&&ConfirmOrderNewAdapter.PICKUP.equals(logis_type.get(logisIndex).getLogis_id())) {
							zitiLogisIds.add(logis_type.get(logisIndex).getLogis_id());
						}else {
							deliveryLogisIds.add(logis_type.get(logisIndex).getLogis_id());
							
						}
						
					}
				}
			}
			//{Supply_id:value}
			descMap.put(products.get(index).getSupply_id(), products.get(index).getDesc());
		}
		// 提交订单的参数
		PayOrderBean postOrderBean = new PayOrderBean();
		// Both strings end with a comma here, so dropping the last character gives for example
		// "11,12" and "2,1".
		if (type == 0 || type == 2 || type == 3) {
			postOrderBean.op_ids = productExtIds.substring(0, productExtIds.length() - 1);
			postOrderBean.num = nums.substring(0, nums.length() - 1);
		} else {
			PushWholesale pushWholesale = new PushWholesale();
			// The wholesale ext JSON from the intent is parsed, wrapped together with the
			// wholesale id, and sent back as a single JSON string.
			List<pushExt> pushExts = new Gson().fromJson(wholesaleExt, new TypeToken<List<pushExt>>() {
			}.getType());
			pushWholesale.setExt(pushExts);
			pushWholesale.setId(wholesaleId);
			postOrderBean.order_name = "wholesale";
			postOrderBean.wholesale_params = new Gson().toJson(pushWholesale);
		}
		if (videoType == 1 || videoType == 2) {
			postOrderBean.video_type = videoType;
			postOrderBean.video_type_id = videoRoomId;
		}
		postOrderBean.buy_type = buyType;
		postOrderBean.order_type = type;
		postOrderBean.address_id = addressId;
		postOrderBean.logtype = logtypeMap;
		// Sent only when some supplier has a pickup point chosen.
		if (logtypeDuidMap.size() > 0) {
			postOrderBean.logtype_duid = logtypeDuidMap;
		}
		postOrderBean.desc = descMap;
		postOrderBean.is_private = isPrivate;
		if (invoice != null) {
			postOrderBean.is_invoice = "1";
		} else {
			postOrderBean.is_invoice = "0";
		}
		if (invoice != null) {
			postOrderBean.type = invoice.type + "";
			postOrderBean.header = invoice.header;
			postOrderBean.tax_no = invoice.tax_no;
			postOrderBean.bank_name = invoice.bank_name;
			postOrderBean.bank_account = invoice.bank_account;
			postOrderBean.license_address = invoice.license_address;
			postOrderBean.company_phone = invoice.company_phone;
		}
		// Sent only when a real coupon is chosen; the placeholder leaves the id empty.
		if (!TextUtils.isEmpty(deductionQuanId))
			postOrderBean.deduction_coupon_user_id = deductionQuanId;

		// The loading indicator is ended by the observer, on both success and failure.
		showLoading();
		// The bean's fields become request parameters through convertToMap before the ViewModel
		// sends them.
		Map<String, Object> maps = HttpMethods.getInstance().convertToMap(postOrderBean);

		getViewModel().submitOrder(maps);


	}

	/**
	 * Total shown = goods total + freight - the chosen coupon. For example, "100.00" and "8.50" give
	 * 108.50, or 88.50 with a coupon of 20 still chosen, as deductionQuanId is still sent.
	 */
	private void updatePriceViews(ConfirmOrderBean_list list) {
		String sell_price_total = list.getSell_price_total();
		String yunfei_total = list.getYunfei_total();
		scoreTotal = list.getScore_total();
		// Sums the goods total and freight, and the result is kept for the coupon dialog.
		totalPrice = PriceUtils.sum(new String[]{sell_price_total, yunfei_total, "0"});
		// Subtracting the stored deduction keeps the chosen coupon applied when a new draft
		// redraws the total.
		String[] originalPrice = PriceUtils.splitPrice("¥", totalPrice.subtract(new BigDecimal(deductionQuanAmount)).toPlainString(), scoreTotal);
		symbolView.setText(originalPrice[0]);
		totalMoneyView.setText(originalPrice[1]);
		decimalView.setText(originalPrice[2]);

	}
}
