/*
 * Looks up the me screen's views in the inflated layout and writes them into the fragment's
 * fields. It attaches to each clickable view one listener that forwards to target.onViewClicked,
 * and unbind undoes all of it once. A view missing from the layout, or of the wrong class, throws
 * at construction with the field or method named in the message.
 */
package com.app.base.fragment.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.whnm.app.R;

import common.app.my.view.CircularImage;
import common.app.ui.view.NoScrollGridView;

/**
 * Binds NewMeFragment's seventeen view fields and routes the header, counter, order and entry
 * clicks to onViewClicked. The sixteenth id of its @OnClick list names no view of the layout and is
 * not bound.
 */
public class NewMeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees the null and throws.
   */
  public NewMeFragment target;
  /**
   * Each view* field keeps a clickable view only so unbind can remove its listener; the fragment
   * never reads these.
   */
  public View viewUserSetting;
  public View viewUserinfoLin;
  public View viewShoucangLinearLayout;
  public View viewShoucangLinearLayout1;
  public View viewZujiLinearLayout;
  public View viewDaifukuan;
  public View viewDaifahuo;
  public View viewDaishouhuo;
  public View viewDaipingjia;
  public View viewShouhou;
  public View viewWallet;
  public View viewGouwuche;
  public View viewKuaisumaidan;
  public View viewXianxiadingdan;
  public View viewSignbtn;
  public View viewAllOrder;

  /**
   * source is the root of the fragment's inflated layout, and every lookup below searches inside
   * it.
   */
  public NewMeFragment_ViewBinding(final NewMeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description text goes into that
    // error.
    view = Utils.findRequiredView(source, R.id.signbtn, "field 'signbtn' and method 'onViewClicked'");
    // castView checks the view's class and throws, naming the field, when the class differs.
    target.signbtn = Utils.castView(view, R.id.signbtn, "field 'signbtn'", ImageView.class);
    // signbtn is both a field and a click target, so it is also kept here for unbind.
    viewSignbtn = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances: after a click,
    // further clicks on any of these views are dropped until the main thread's next turn, so a
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the tapped view to this one method, so any split by view happens
        // there, on the view passed in.
        target.onViewClicked(p0);
      }
    });
    // Views with no click get only a typed lookup, which throws on a missing id or a wrong class.
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marqueeView'", ViewFlipper.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.bianhao = Utils.findRequiredViewAsType(source, R.id.bianhao, "field 'bianhao'", TextView.class);
    target.rankTextView = Utils.findRequiredViewAsType(source, R.id.rankTextView, "field 'rankTextView'", TextView.class);
    target.imgHeadLogo = Utils.findRequiredViewAsType(source, R.id.img_head_logo, "field 'imgHeadLogo'", CircularImage.class);
    target.zujinumTextView = Utils.findRequiredViewAsType(source, R.id.zujinumTextView, "field 'zujinumTextView'", TextView.class);
    target.soucangnumTextView = Utils.findRequiredViewAsType(source, R.id.soucangnumTextView, "field 'soucangnumTextView'", TextView.class);
    target.guanzhunumTextView = Utils.findRequiredViewAsType(source, R.id.guanzhunumTextView, "field 'guanzhunumTextView'", TextView.class);
    target.mWaitPayCount = Utils.findRequiredViewAsType(source, R.id.wait_pay_count, "field 'mWaitPayCount'", TextView.class);
    target.mWaitSendCount = Utils.findRequiredViewAsType(source, R.id.wait_send_count, "field 'mWaitSendCount'", TextView.class);
    target.mWaitGetCount = Utils.findRequiredViewAsType(source, R.id.wait_get_count, "field 'mWaitGetCount'", TextView.class);
    target.mWaitRateCount = Utils.findRequiredViewAsType(source, R.id.wait_rate_count, "field 'mWaitRateCount'", TextView.class);
    target.mShouhouCount = Utils.findRequiredViewAsType(source, R.id.shouhou_count, "field 'mShouhouCount'", TextView.class);
    // The field type decides the class check: wallet_conf must be a NoScrollGridView and meMenu a
    // RecyclerView.
    target.wallet_conf = Utils.findRequiredViewAsType(source, R.id.wallet_conf, "field 'wallet_conf'", NoScrollGridView.class);
    target.meMenu = Utils.findRequiredViewAsType(source, R.id.me_menu, "field 'meMenu'", RecyclerView.class);
    // From here on the views are click targets only, not fields.
    view = Utils.findRequiredView(source, R.id.user_setting, "method 'onViewClicked'");
    viewUserSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_lin, "method 'onViewClicked'");
    viewUserinfoLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoucangLinearLayout, "method 'onViewClicked'");
    viewShoucangLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoucangLinearLayout1, "method 'onViewClicked'");
    viewShoucangLinearLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zujiLinearLayout, "method 'onViewClicked'");
    viewZujiLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daifukuan, "method 'onViewClicked'");
    viewDaifukuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daifahuo, "method 'onViewClicked'");
    viewDaifahuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daishouhuo, "method 'onViewClicked'");
    viewDaishouhuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daipingjia, "method 'onViewClicked'");
    viewDaipingjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouhou, "method 'onViewClicked'");
    viewShouhou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet, "method 'onViewClicked'");
    viewWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gouwuche, "method 'onViewClicked'");
    viewGouwuche = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kuaisumaidan, "method 'onViewClicked'");
    viewKuaisumaidan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xianxiadingdan, "method 'onViewClicked'");
    viewXianxiadingdan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Together with signbtn, the fifteen click-only views give the sixteen view* fields that
    // unbind clears.
    view = Utils.findRequiredView(source, R.id.all_order, "method 'onViewClicked'");
    viewAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local first, so the field can be cleared before the fragment's fields are.
    NewMeFragment target = this.target;
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used up.
    this.target = null;

    // Nulling every bound field lets the fragment outlive its views without holding on to them.
    target.signbtn = null;
    target.marqueeView = null;
    target.topView = null;
    target.name = null;
    target.bianhao = null;
    target.rankTextView = null;
    target.imgHeadLogo = null;
    target.zujinumTextView = null;
    target.soucangnumTextView = null;
    target.guanzhunumTextView = null;
    target.mWaitPayCount = null;
    target.mWaitSendCount = null;
    target.mWaitGetCount = null;
    target.mWaitRateCount = null;
    target.mShouhouCount = null;
    target.wallet_conf = null;
    target.meMenu = null;

    // Removing the listeners drops the anonymous classes that reference target, so the views no
    // longer keep the fragment reachable.
    viewUserSetting.setOnClickListener(null);
    viewUserSetting = null;
    viewUserinfoLin.setOnClickListener(null);
    viewUserinfoLin = null;
    viewShoucangLinearLayout.setOnClickListener(null);
    viewShoucangLinearLayout = null;
    viewShoucangLinearLayout1.setOnClickListener(null);
    viewShoucangLinearLayout1 = null;
    viewZujiLinearLayout.setOnClickListener(null);
    viewZujiLinearLayout = null;
    viewDaifukuan.setOnClickListener(null);
    viewDaifukuan = null;
    viewDaifahuo.setOnClickListener(null);
    viewDaifahuo = null;
    viewDaishouhuo.setOnClickListener(null);
    viewDaishouhuo = null;
    viewDaipingjia.setOnClickListener(null);
    viewDaipingjia = null;
    viewShouhou.setOnClickListener(null);
    viewShouhou = null;
    viewWallet.setOnClickListener(null);
    viewWallet = null;
    viewGouwuche.setOnClickListener(null);
    viewGouwuche = null;
    viewKuaisumaidan.setOnClickListener(null);
    viewKuaisumaidan = null;
    viewXianxiadingdan.setOnClickListener(null);
    viewXianxiadingdan = null;
    // signbtn's listener is removed here along with the rest, although its field was already
    // cleared above.
    viewSignbtn.setOnClickListener(null);
    viewSignbtn = null;
    viewAllOrder.setOnClickListener(null);
    // After this the binding holds no views, and a new view needs a new binding.
    viewAllOrder = null;
  }
}
