/*
 * Feeds a ListView from a list of transfer records, one row per record, and formats names, amounts
 * and time through string resources and ScreenUtils.formatTime.
 */
package app.core.adapter.transfer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.pojo.TransferFeeBean;
import com.whnm.app.R;

import app.common.util.ScreenUtils;

import java.util.List;

/**
 * Rows of the transfer records list: from wallet → to wallet and recipient, amount and fee, remark
 * and time. It shows the list it is given, which the screen changes in place.
 */
public class TransferRecordAdapter extends BaseAdapter {

    public Context context;
    /**
     * The list is held, not copied, so its owner must call notifyDataSetChanged after changing it.
     */
    public List<TransferFeeBean.Recode> records;

    public TransferRecordAdapter(Context context, List<TransferFeeBean.Recode> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public TransferFeeBean.Recode getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id does not follow its record when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no old one is offered; every text below is set again, so a
        // recycled row keeps no text from its previous record.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_transfer_record, parent, false);
        }
        // The format strings take from wallet, to wallet and recipient name in that order, then
        // amount and fee. w_time + "" turns the time into text, so a zero or unreadable time shows
        // as empty.
        TransferFeeBean.Recode record = getItem(position);
        ((TextView) convertView.findViewById(R.id.tvTransferTo)).setText(context.getString(R.string.wallet_transfer_record_to,
                record.bank_name, record.to_bank_name, record.to_username));
        ((TextView) convertView.findViewById(R.id.tvTransferNum)).setText(context.getString(R.string.wallet_transfer_record_num,
                record.number, record.fee));
        ((TextView) convertView.findViewById(R.id.tvTransferRemark)).setText(record.remark);
        ((TextView) convertView.findViewById(R.id.tvTransferTime)).setText(ScreenUtils.formatTime(record.w_time + ""));
        return convertView;
    }
}
