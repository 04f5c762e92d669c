/*
 * Drives the "me" screen: each onResume, when an account exists, it asks MeViewModel to load user
 * info, order counts, logistics and wallets. The results come back through one LiveData as
 * EventData items tagged "userinfo", "orderinfo", "logistics" or "wallet", and subscribeViewModel
 * routes each tag to the method that fills its views. Menu entries live in menuBeans, a single
 * list shared by a grid adapter and a list adapter; the "pattern" config flag picks which adapter
 * the RecyclerView shows. Taps on menu entries are routed by their code string in onMenuClicked.
 * initView must attach an adapter before initMenuItems or addMenuItem run, because both notify
 * meMenu.getAdapter().
 */
package com.app.base.fragment.me;

import androidx.lifecycle.Observer;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.mvvm.ui.activity.RenYangOrderActivity;
import com.app.mvvm.ui.activity.ShenGouMainActivity;
import com.app.mvvm.ui.activity.SiYaoOrderActivity;
import com.app.mvvm.ui.activity.WangHeKaBaoActivity;
import com.app.my.MyPattern;
import com.app.my.SpreadFragment;
import com.app.my.adapter.WalletAdapterNewMe;
import com.app.my.beans.MeLogisticsBean;
import com.app.my.beans.MeMenuBean;
import com.app.my.bugsubmit.BugSubmitActivity;
import com.app.my.checkquanma.CheckQuanMaActivity;
import com.app.my.dynamic.MyDynamic;
import com.app.my.personal_info.PersonalInfoActivity;
import com.app.my.quickpayrecord.QuikPayRecordActivity;
import com.app.my.setting.MySettingActivity;
import com.app.my.skill.MySkillActivity;
import com.app.my.skill.SkillCenterActivity;
import com.app.my.wallet.NewWalletActivity;
import com.app.my.wallet.walletdetail.WalletDetailActivity;
import com.app.pojo.WalletInfo;
import com.shop.app.my.Logistics;
import com.whnm.app.R;

import common.app.ActivityRouter;
import common.app.base.model.EventData;
import common.app.base.model.http.config.HttpMethods;
import common.app.base.view.RoundImageView;
import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;
import common.app.my.WebHor;
import common.app.my.agreement.AgreementWeb;
import common.app.my.view.CircularImage;
import common.app.ui.view.NoScrollGridView;

import app.wallet.MeViewModel;

import module.base.config.ConfigManager;

import app.core.AccountManager;
import core.base.util.ImageLoader;
import app.common.util.ScreenUtils;
import lib.base.ui.statusbar.StatusBarUtils;
import lib.base.widget.toast.ToastUtils;
import core.app.base.fragment.BaseMvvmFragment;
import core.lib.event.MessageEvent;
import core.app.view.callback.ViewCallbacks;

import java.util.ArrayList;
import java.util.List;

public class NewMeFragment extends BaseMvvmFragment<MeViewModel> implements ViewCallbacks.ViewCallback {

    @BindView(R.id.signbtn)
    public ImageView signbtn;
    @BindView(R.id.marquee_view)
    public ViewFlipper marqueeView;
    @BindView(R.id.top_view)
    public ImageView topView;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.bianhao)
    public TextView bianhao;
    @BindView(R.id.rankTextView)
    public TextView rankTextView;
    @BindView(R.id.img_head_logo)
    public CircularImage imgHeadLogo;
    @BindView(R.id.zujinumTextView)
    public TextView zujinumTextView;
    @BindView(R.id.soucangnumTextView)
    public TextView soucangnumTextView;
    @BindView(R.id.guanzhunumTextView)
    public TextView guanzhunumTextView;
    @BindView(R.id.wait_pay_count)
    public TextView mWaitPayCount;
    @BindView(R.id.wait_send_count)
    public TextView mWaitSendCount;
    @BindView(R.id.wait_get_count)
    public TextView mWaitGetCount;
    @BindView(R.id.wait_rate_count)
    public TextView mWaitRateCount;
    @BindView(R.id.shouhou_count)
    public TextView mShouhouCount;
    @BindView(R.id.wallet_conf)
    public NoScrollGridView wallet_conf;
    @BindView(R.id.me_menu)
    public RecyclerView meMenu;
    /**
     * Both menu adapters are given the same menuBeans list in initView, so an item added through
     * either one appears in both.
     */
    public MeMenuGridAdapter gridAdapter;
    public MeMenuListAdapter listAdapter;
    public Unbinder unbinder;

    /**
     * Shared scratch field: most navigation branches build their Intent here, and each branch
     * overwrites it.
     */
    public Intent intent;

    public WalletAdapterNewMe walletAdapter;
    /**
     * Zero hides the sign button in subscribeViewModel and updateSignButton, and it also stops
     * showUserInfo from showing it.
     */
    public int signState = 0;
    /**
     * Built by initMenuItems and later extended by addMenuItem. Codes are kept unique by
     * hasMenuCode.
     */
    public List<MeMenuBean> menuBeans = new ArrayList<MeMenuBean>();
    /**
     * Only showUserInfo sets this, and only to true. Nothing in this class sets it back to false,
     * so once it is true the "merchants" entry stays blocked.
     */
    public boolean offlineShop = false;
    /**
     * Static, so a value set through setCanLive on any instance is what every instance later
     * passes to the merchants screen.
     */
    public static int canLive;
    /**
     * Passed as the "openOffline" extra to both collection screens. resetOfflineOpen is the only
     * method shown that writes it.
     */
    public int offlineOpen;
    /**
     * Read once at construction, then replaced on every onResume. showUserInfo copies profile
     * fields into whatever object is held here.
     */
    public Account account = AccountManager.getInstance().getAccount();
    /**
     * This same list instance is handed to walletAdapter, so the wallet observer clears and
     * refills it in place rather than replacing it.
     */
    public ArrayList<WalletInfo.Wallet> wallets = new ArrayList<WalletInfo.Wallet>();

    @Override
    public int getLayoutResId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_me_new;
    }

    /**
     * Called from each logistics marquee page with the order id and product image and an empty
     * title. The image URL is passed through ImageLoader.encodeUrl before it is stored under the
     * Logistics.R key.
     */
    public final void startLogisticsActivity(String order_id, String order_title, String order_image) {
        Intent intent = new Intent(getContext(), Logistics.class);
        intent.putExtra(Logistics.P, order_id);
        intent.putExtra(Logistics.Q, order_title);
        intent.putExtra(Logistics.R, ImageLoader.encodeUrl(order_image));
        startActivity(intent);
    }

    /**
     * Dispatches a menu tap by its code. A code with no matching case does nothing. Web entries
     * open HttpMethods.BASE_SITE plus a hash route, titled with the menu's own string resource.
     * "pattern" opens the layout chooser with request code 1, which onActivityResult handles.
     */
    public final void onMenuClicked(MeMenuBean menu) {
        switch (menu.getCode()) {
            case "agent":
                WebHor.launch(mActivity, HttpMethods.BASE_SITE + "/wap/#/user/agent", getString(menu.getTitle()), null);
                break;
            case "wallet":
                intent = new Intent(mActivity, WangHeKaBaoActivity.class);
                getHostActivity().startActivity(intent);
                break;
            case "shoppingCar":
                ActivityRouter.startEmptyContentActivity(mActivity, "com.shop.app.mall.shoppingcart.ShoppingCartFragment");
                break;
            case "friendCircles":
                intent = new Intent(mActivity, MyDynamic.class);
                getHostActivity().startActivity(intent);
                break;
            case "merchants":
                // offlineShop comes from the last showUserInfo call. When it is true, the
                // merchants screen is replaced by a "not supported" toast.
                if (offlineShop) {
                    ToastUtils.show(getString(R.string.notsupport));
                } else {
                    intent = ActivityRouter.getIntent(mActivity, "com.shop.app.merchants.merchants.ui.home.BusinessActivity");
                    // Passes the static canLive value, so it reflects the most recent setCanLive
                    // call on any instance.
                    intent.putExtra("canLive", canLive);
                    startActivity(intent);
                }
                break;
            case "baobiao":
                WebHor.launch(mActivity, HttpMethods.BASE_SITE + "/wap/#/forms", getString(menu.getTitle()), null);
                break;
            case "offlineorder":
                WebHor.launch(mActivity, HttpMethods.BASE_SITE + "/wap/#/offline/takeout/order/list", getString(R.string.offline_order), null);
                break;
            case "mySkill":
                intent = new Intent(mActivity, MySkillActivity.class);
                getHostActivity().startActivity(intent);
                break;
            case "exchangeSkill":
                intent = new Intent(mActivity, SkillCenterActivity.class);
                getHostActivity().startActivity(intent);
                break;
            case "tuiguang":
                startActivity(SpreadFragment.getIntent(mActivity));
                break;
            case "share":
                WebHor.launch(mActivity, HttpMethods.BASE_SITE + "/wap/#/contrive/index", getString(menu.getTitle()), null);
                break;
            case "ruanwen":
                WebHor.launch(mActivity, HttpMethods.BASE_SITE + "/wap/#/promotion", getString(menu.getTitle()), null);
                break;
            case "setting":
                intent = new Intent(mActivity, MySettingActivity.class);
                getHostActivity().startActivity(intent);
                break;
            case "pattern":
                intent = new Intent(mActivity, MyPattern.class);
                // Request code 1 must match the check in onActivityResult; otherwise the menu
                // layout is not refreshed after the chooser returns.
                startActivityForResult(intent, 1);
                break;
            case "rapid_pay":
                intent = new Intent(mActivity, QuikPayRecordActivity.class);
                startActivity(intent);
                break;
            case "zhongchou_order":
                WebHor.launch(mActivity, HttpMethods.BASE_SITE + "/wap/#/crowdfund/order/list", getString(menu.getTitle()), null);
                break;
            case "coupon":
                WebHor.launch(mActivity, HttpMethods.BASE_SITE + "/wap/#/offline/coupons/", getString(menu.getTitle()), null);
                break;
            case "service":
                intent = new Intent(mActivity, BugSubmitActivity.class);
                startActivity(intent);
                break;
            case "helps":
                WebHor.launch(mActivity, HttpMethods.BASE_SITE + "/wap/#/help", getString(menu.getTitle()), null);
                break;
            case "live":
                ActivityRouter.startActivity(mActivity, "com.live.app.newlivevideo.main.LiveVideoMainActivity");
                break;
            case "pingtuanorder":
                WebHor.launch(mActivity, HttpMethods.BASE_SITE + "/wap/#/groupbuy/order", getString(menu.getTitle()), null);
                break;
            case "checkquanma":
                startActivity(new Intent(mActivity, CheckQuanMaActivity.class));
                break;
            case "edu_small_video_manager":
                intent = ActivityRouter.getIntent(mActivity, "com.live.app.newlivevideo.main.LiveVideoMainActivity");
                mActivity.startActivity(intent);
                break;
            case "shengou":
                startActivity(new Intent(mActivity, ShenGouMainActivity.class));
                break;
            case "renyangorder":
                startActivity(new Intent(mActivity, RenYangOrderActivity.class));
                break;
            case "siyangorder":
                startActivity(new Intent(mActivity, SiYaoOrderActivity.class));
                break;
            case "shequ":
                WebHor.launch(mActivity, HttpMethods.BASE_SITE + "/wap/#/team", getString(menu.getTitle()), null);
                break;
            case "userxieyi":
                // Both agreement entries open the same AgreementWeb screen and differ only in the
                // "type" extra ("register" or "private") and the title.
                Intent intent1 = new Intent(getHostActivity(), AgreementWeb.class);
                intent1.putExtra("type", "register");
                intent1.putExtra("title", getString(R.string.yonghu_xieyi));
                startActivity(intent1);
                break;
            case "yinsi":
                Intent intent2 = new Intent(getHostActivity(), AgreementWeb.class);
                intent2.putExtra("type", "private");
                intent2.putExtra("title", getString(R.string.privacy_policy));
                startActivity(intent2);
                break;
        }
    }

    /**
     * Linear scan over menuBeans comparing codes with equals. A null or empty code returns false
     * without scanning. For example, after initMenuItems, "wallet" returns true on the first item,
     * while "agent" scans all eight and returns false until showUserInfo adds it.
     */
    public final boolean hasMenuCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }

        int size = menuBeans.size();
        for (int i = 0; i < size; i++) {
            MeMenuBean menuBean = menuBeans.get(i);
            if (code.equals(menuBean.getCode())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Writes the static field, not an instance field, so this affects every NewMeFragment.
     */
    public void setCanLive(int canLive) {
        NewMeFragment.canLive = canLive;
    }

    /**
     * Swapping adapters loses no items because both adapters read menuBeans. The grid uses 4
     * columns, so the eight entries from initMenuItems fill two rows.
     */
    public final void setMenuLayout(boolean listPattern) {
        if (listPattern) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            meMenu.setLayoutManager(linearLayoutManager);
            meMenu.setAdapter(listAdapter);
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 4);
            meMenu.setLayoutManager(gridLayoutManager);
            meMenu.setAdapter(gridAdapter);
        }
    }

    public final void showLogistics(List<MeLogisticsBean> logisticsBeen) {
        // An empty list leaves the marquee as it was. Otherwise the pages are rebuilt, one per entry.
        if (logisticsBeen.size() > 0) {
            marqueeView.setVisibility(View.VISIBLE);
            marqueeView.removeAllViews();
            for (int i = 0; i < logisticsBeen.size(); i++) {
                // Each entry gets its own inflated page. The pages are cleared above, so calling
                // this again replaces the old pages instead of appending to them.
                View view = View.inflate(getHostActivity(), R.layout.item_dsh, null);
                TextView ordernotext = view.findViewById(R.id.ordernotext);
                RoundImageView img = view.findViewById(R.id.img);
                TextView info = view.findViewById(R.id.info);
                TextView time = view.findViewById(R.id.time);
                ordernotext.setText(logisticsBeen.get(i).getOrder_no());
                info.setText(logisticsBeen.get(i).getLogistics_info());
                info.setSelected(true);
                // The time value is turned into a String by concatenation before
                // ScreenUtils.formatTime handles it.
                time.setText(ScreenUtils.formatTime(logisticsBeen.get(i).getLogistics_time() + ""));
                ImageLoader.load(mActivity, logisticsBeen.get(i).getProduct_image(), img);
                // Captured per iteration so that each page's click listener opens its own order,
                // not the last entry's.
                MeLogisticsBean log = logisticsBeen.get(i);
                view.setOnClickListener(v -> {
                    startLogisticsActivity(log.getOrder_id() + "", "", log.getProduct_image());
                });
                marqueeView.addView(view);
            }
            // A single page is not flipped. Auto-start and flipping are turned off, so one entry
            // stays put instead of sliding over itself.
            if (logisticsBeen.size() > 1) {
                marqueeView.setAutoStart(true);
                marqueeView.startFlipping();
            } else {
                marqueeView.setAutoStart(false);
                marqueeView.stopFlipping();
            }
        }
    }


    /**
     * An empty list returns without touching any badge. Shorter lists are padded with zeros up to
     * five entries, and this changes the caller's list. Only the first four slots set badges. For
     * example, [3, 0] becomes [3, 0, 0, 0, 0]; the pay badge then shows "3" and the other three
     * are hidden.
     */
    public final void showOrderCounts(List<Number> counts) {
        if (counts.size() < 1) {
            return;
        }
        for (int j = counts.size(); j < 5; j++) {
            counts.add(0);
        }
        int pre_pay = counts.get(0).intValue(); // 待付款
        // A badge is shown only for a positive count. Zero or a negative value hides it completely
        // rather than showing "0".
        if (pre_pay > 0) {
            mWaitPayCount.setVisibility(View.VISIBLE);
            mWaitPayCount.setText(pre_pay + "");
        } else {
            mWaitPayCount.setVisibility(View.GONE);
        }
        int pre_send = counts.get(1).intValue(); // 待发货

        if (pre_send > 0) {
            mWaitSendCount.setVisibility(View.VISIBLE);
            mWaitSendCount.setText(pre_send + "");
        } else {
            mWaitSendCount.setVisibility(View.GONE);
        }

        int pre_receive = counts.get(2).intValue();// 待收货
        if (pre_receive > 0) {
            mWaitGetCount.setVisibility(View.VISIBLE);
            mWaitGetCount.setText(pre_receive + "");
        } else {
            mWaitGetCount.setVisibility(View.GONE);
        }

        int pre_reply = counts.get(3).intValue(); // 待评价
        if (pre_reply > 0) {
            mWaitRateCount.setVisibility(View.VISIBLE);
            mWaitRateCount.setText(pre_reply + "");
        } else {
            mWaitRateCount.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the sign button's starting visibility from signState, then registers one observer that
     * routes every EventData by its tag. Any status other than 1 shows the event's info text as a
     * toast, whatever the tag. A tag that matches no branch is ignored.
     */
    @Override
    public void subscribeViewModel() {
        if (signState == 0) {
            signbtn.setVisibility(View.GONE);
        } else {
            signbtn.setVisibility(View.VISIBLE);
        }

        getViewModel().getLiveData().observe(this, new Observer<EventData>() {
            @Override
            public void onChanged(EventData o) {
                if (o.status == 1) {
                    if (o.tag.equals("userinfo")) {
                        UserInfo userInfo = (UserInfo) o.data;
                        if (userInfo != null) {
                            showUserInfo(userInfo);
                        }
                    } else if (o.tag.equals("orderinfo")) {
                        // The payload is cast without checking its element type, so the ViewModel
                        // must send a List of Number for this tag.
                        List<Number> numbers = (List<Number>) o.data;
                        if (numbers != null) {
                            showOrderCounts(numbers);
                        }
                    } else if (o.tag.equals("logistics")) {
                        List<MeLogisticsBean> logisticsBeen = (List<MeLogisticsBean>) o.data;
                        // No null check here, unlike the other tags, and showLogistics calls
                        // size() on this list straight away.
                        showLogistics(logisticsBeen);
                    } else if (o.tag.equals("wallet")) {
                        WalletInfo walletInfo = (WalletInfo) o.data;
                        if (walletInfo != null && walletInfo.getWallets() != null) {
                            if (wallets != null) {
                                // The list is cleared first, so each load replaces the wallets
                                // instead of adding to them. walletAdapter is then told that its
                                // shared list changed.
                                wallets.clear();
                                if (walletInfo.getWallets() == null) {
                                    return;
                                }
                                wallets.addAll(walletInfo.getWallets());
                                walletAdapter.notifyDataSetChanged();
                                // An empty wallet list returns here. The grid keeps its previous
                                // visibility.
                                if (wallets == null || wallets.size() == 0) {
                                    return;
                                } else {
                                    // The grid is made visible only when at least one wallet
                                    // arrives. Nothing in this observer hides it again.
                                    wallet_conf.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                } else {
                    ToastUtils.show(o.info);
                }
            }
        });
    }

    /**
     * Fills the profile header from a UserInfo, copies several flags into account, and adds
     * user-dependent menu entries. The "agent" check reads the last element of menuBeans, so
     * initMenuItems must have run first to make sure the list is not empty.
     */
    public final void showUserInfo(UserInfo body) {
        soucangnumTextView.setText(body.getFav_product_num());
        guanzhunumTextView.setText(body.getFav_supply_num());
        zujinumTextView.setText(body.getHistory_num());

        // An empty rank name hides the badge. A non-empty one sets the text and shows it again.
        if (TextUtils.isEmpty(body.getRank_name())) {
            rankTextView.setVisibility(View.GONE);
        } else {
            rankTextView.setText(body.getRank_name());
            rankTextView.setVisibility(View.VISIBLE);
        }

        // The badge background depends only on getRy(), whether or not the badge is visible. Zero
        // selects r25_d2; any other value selects r25_theme.
        if (body.getRy() == 0) {
            rankTextView.setBackgroundResource(R.drawable.r25_d2);
        } else {
            rankTextView.setBackgroundResource(R.drawable.r25_theme);
        }

        name.setText(body.getNickname());
        bianhao.setText("ID:" + body.getUsername());

        String logo = body.getLogo();
        ImageLoader.load(mActivity, logo, imgHeadLogo);

        // These setters change the Account object held in the account field. That object was
        // fetched from AccountManager in onResume.
        account.setIs_set_question(body.getIs_set_question());
        account.setIs_shop(body.getIs_shop());
        account.setQrcode(body.getQrcode());
        account.setQuick_pay(body.getQuick_pay());
        account.setEmail(body.getEmail());

        // Shown only when isSign is exactly "0" and signState is nonzero. Any other isSign value,
        // including null, hides it.
        if (TextUtils.equals("0", body.getIsSign())) {
            if (signState != 0) {
                signbtn.setVisibility(View.VISIBLE);
            }
        } else {
            signbtn.setVisibility(View.GONE);
        }

        if (body.isOfflineShop()) {
            offlineShop = true;
        }

        // Adds "agent" only for a positive agent_type, and skips it when "agent" is already the
        // last entry. addMenuItem also rejects duplicates, so repeated onResume calls add it at
        // most once per initMenuItems.
        if (body.agent_type > 0 && !"agent".equals(menuBeans.get(menuBeans.size() - 1).getCode())) {
            addMenuItem(R.mipmap.me_menu_dailishang, R.string.app_me_item_agent, "agent");
        }

        // Repeated profile loads do not duplicate this entry, because addMenuItem checks
        // hasMenuCode first.
        if (body.isOfflineShop()) {
            addMenuItem(R.mipmap.me_menu_checkquanma, R.string.me_checkquanma, "checkquanma");
        }
    }

    /**
     * Order matters here: ButterKnife must bind before any view field is used, and setMenuLayout
     * must attach an adapter before initMenuItems calls meMenu.getAdapter().
     */
    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        walletAdapter = new WalletAdapterNewMe(getHostActivity(), wallets);
        wallet_conf.setAdapter(walletAdapter);
        // Nested scrolling is turned off on the menu RecyclerView.
        meMenu.setNestedScrollingEnabled(false);
        gridAdapter = new MeMenuGridAdapter(mActivity);
        gridAdapter.setData(menuBeans);
        gridAdapter.setOnItemClickListener(new MeMenuGridAdapter.OnMenuItemClickListener() {

            @Override
            public void onItemClick(MeMenuBean menu) {
                onMenuClicked(menu);
            }
        });
        listAdapter = new MeMenuListAdapter(mActivity);
        listAdapter.setData(menuBeans);
        listAdapter.setOnItemClickListener(new MeMenuListAdapter.OnMenuItemClickListener() {
            @Override
            public void onItemClick(MeMenuBean menu) {
                onMenuClicked(menu);
            }
        });

        boolean listPattern = ConfigManager.getInstance(getHostActivity()).getBoolean("pattern");
        setMenuLayout(listPattern);

        // The status-bar top padding on topView is added on every API level except 22.
        if (Build.VERSION.SDK_INT != 22) {
            topView.setPadding(0, StatusBarUtils.getStatusBarHeight(getHostActivity()), 0, 0);
        }
        initMenuItems();

        // The position indexes straight into wallets, which is the same list the grid adapter
        // shows, so it lines up with the tapped cell. The wallet's field, name and type are passed
        // as extras.
        wallet_conf.setOnItemClickListener((parent, view1, position, id) -> {
            intent = new Intent(getHostActivity(), WalletDetailActivity.class);
            intent.putExtra("wallet_type", wallets.get(position).getField());
            intent.putExtra("wallet_title", wallets.get(position).getName());
            intent.putExtra("type", wallets.get(position).getType());
            startActivity(intent);
        });
    }

    /**
     * Adds an entry only if its code is not present yet, then notifies whichever adapter is
     * attached. The detached adapter reads the same list, so it shows the entry once setMenuLayout
     * attaches it.
     */
    public final synchronized void addMenuItem(int icon, int title, String code) {
        if (!hasMenuCode(code)) {
            menuBeans.add(new MeMenuBean(icon, title, code));
            meMenu.getAdapter().notifyDataSetChanged();
        }
    }

    public void resetOfflineOpen() {
        offlineOpen = 0;
    }

    /**
     * Always resets signState to zero and hides the button. The null check covers calls made while
     * no view is bound.
     */
    public void updateSignButton() {
        signState = 0;
        if (signState == 0) {
            if (signbtn != null) {
                signbtn.setVisibility(View.GONE);
            }
        } else {
            if (signbtn != null) {
                signbtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Request code 1 comes from the "pattern" menu entry. Only a RESULT_OK return re-reads the
     * "pattern" flag and rebuilds the menu layout. Any other result keeps the current layout.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && requestCode == 1) {
            boolean listPattern = ConfigManager.getInstance(getHostActivity()).getBoolean("pattern");
            setMenuLayout(listPattern);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in initView, once the view is destroyed.
        unbinder.unbind();
    }


    /**
     * Reloads the account every time the fragment resumes. When the account is null, no data is
     * requested and the views keep what they last showed.
     */
    @Override
    public void onResume() {
        super.onResume();

        account = AccountManager.getInstance().getAccount();
        if (account != null) {
            loadUserInfo();
            loadOrderCount();
            loadLogistics();
            getViewModel().loadWallet();
        }
    }

    public final void loadLogistics() {
        getViewModel().loadLogistics();
    }

    public final void loadOrderCount() {
        // Requests counts for the comma-separated status list "0,1,...,10". The result arrives as
        // the "orderinfo" event.
        getViewModel().loadOrderStatusCount("0,1,2,3,4,5,6,7,8,9,10");
    }

    public final void loadUserInfo() {
        getViewModel().getUserinfo();
    }

    /**
     * Only a MessageEvent whose code is 9 reloads the order counts. Any other object is ignored.
     */
    @Override
    public void succeed(Object obj) {
        if (obj instanceof MessageEvent && ((MessageEvent) obj).code == 9) {
            loadOrderCount();
        }

    }

    @OnClick({2131298747, 2131298751, 2131298224, 2131298225, 2131298987, 2131296876, 2131296875, 2131296878,
            2131296877, 2131298230, 2131297587, 2131298823, 2131297132, 2131297414, 2131298914, 2131298249, 2131296413})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.userinfo_lin) {
            intent = new Intent(mActivity, PersonalInfoActivity.class);
            startActivity(intent);

        } else if (view.getId() == R.id.signbtn) {
            WebHor.launch(mActivity, HttpMethods.BASE_SITE + "/wap/#/user/sign", getString(R.string.sign_title), null);

        } else if (view.getId() == R.id.user_setting) {
            intent = new Intent(getHostActivity(), MySettingActivity.class);
            getHostActivity().startActivity(intent);

        } else if (view.getId() == R.id.wallet) {
            intent = new Intent(mActivity, NewWalletActivity.class);
            getHostActivity().startActivity(intent);

        } else if (view.getId() == R.id.zujiLinearLayout) {
            ActivityRouter.startActivity(mActivity, "com.shop.app.my.history.History");

        } else if (view.getId() == R.id.shoucangLinearLayout) {
            intent = ActivityRouter.getIntent(mActivity, "com.shop.app.my.Collection");
            intent.putExtra("openOffline", offlineOpen);
            getHostActivity().startActivity(intent);

        } else if (view.getId() == R.id.shoucangLinearLayout1) {
            intent = ActivityRouter.getIntent(mActivity, "com.shop.app.my.Collection");
            intent.putExtra("type", 1);
            intent.putExtra("openOffline", offlineOpen);
            getHostActivity().startActivity(intent);

        } else if (view.getId() == R.id.gouwuche) {
            ActivityRouter.startEmptyContentActivity(mActivity, "com.shop.app.mall.shoppingcart.ShoppingCartFragment");

        } else if (view.getId() == R.id.xianxiadingdan) {
            WebHor.launch(mActivity, HttpMethods.BASE_SITE + "/wap/#/offline/takeout/order/list", getString(R.string.offline_order), null);

        } else if (view.getId() == R.id.daifukuan) {
            intent = ActivityRouter.getIntent(mActivity, "com.shop.app.my.Orders");
            intent.putExtra("pd", 1);
            getHostActivity().startActivity(intent);

        } else if (view.getId() == R.id.daifahuo) {
            intent = ActivityRouter.getIntent(mActivity, "com.shop.app.my.Orders");
            intent.putExtra("pd", 2);
            getHostActivity().startActivity(intent);

        } else if (view.getId() == R.id.shouhou) {
            WebHor.launch(mActivity, HttpMethods.BASE_SITE + "/wap/#/order/refund/list", getString(R.string.order_refund_shouhoutuikuan), null);

        } else if (view.getId() == R.id.daishouhuo) {
            intent = ActivityRouter.getIntent(mActivity, "com.shop.app.my.Orders");
            intent.putExtra("pd", 3);
            getHostActivity().startActivity(intent);

        } else if (view.getId() == R.id.daipingjia) {
            intent = ActivityRouter.getIntent(mActivity, "com.shop.app.my.Orders");
            intent.putExtra("pd", 4);
            getHostActivity().startActivity(intent);
        } else if (view.getId() == R.id.all_order) {
            intent = ActivityRouter.getIntent(mActivity, "com.shop.app.my.Orders");
            intent.putExtra("pd", 0);
            getHostActivity().startActivity(intent);

        } else if (view.getId() == R.id.kuaisumaidan) {
            intent = new Intent(mActivity, QuikPayRecordActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Clears the menu and refills it with a fixed set of eight entries. Entries added later by
     * showUserInfo ("agent" and "checkquanma") are dropped by this call and come back on the next
     * profile load. An adapter must already be attached to meMenu.
     */
    public void initMenuItems() {
        menuBeans.clear();

        // 钱包
        menuBeans.add(new MeMenuBean(R.mipmap.me_menu_wallet, R.string.whkb, "wallet"));
        menuBeans.add(new MeMenuBean(R.mipmap.me_menu_yaoqing_haoyou, R.string.yaoqing_haoyou, "tuiguang"));
        menuBeans.add(new MeMenuBean(R.mipmap.me_menu_kefu, R.string.lianxikefu, "service"));
        menuBeans.add(new MeMenuBean(R.mipmap.me_menu_yonghu_xieyi, R.string.yonghu_xieyi, "userxieyi"));
        menuBeans.add(new MeMenuBean(R.mipmap.me_menu_yonghu_xieyi, R.string.privacy_policy, "yinsi"));
        menuBeans.add(new MeMenuBean(R.mipmap.me_menu_wallet, R.string.me_shengou, "shengou"));
        menuBeans.add(new MeMenuBean(R.mipmap.me_menu_checkquanma, R.string.me_renyang_order, "renyangorder"));
        menuBeans.add(new MeMenuBean(R.mipmap.me_menu_dailishang, R.string.me_siyang_order, "siyangorder"));
        meMenu.getAdapter().notifyDataSetChanged();
    }
}
