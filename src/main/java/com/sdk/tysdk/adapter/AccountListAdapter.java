/*
 * Shows saved accounts as list rows: each row shows the item's username, and a tap on the row or
 * on its delete view is passed to the Onclick listener with that row's UserInfo. The adapter never
 * changes the list itself, so removing an account is up to the listener and the list's owner.
 */
package com.sdk.tysdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sdk.tysdk.db.UserInfo;
import com.sdk.tysdk.utils.Ry;

import java.util.List;

/**
 * 已登录账号列表的适配器
 */
public class AccountListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Stored as the caller's own list, so later changes to it show after notifyDataSetChanged; a
     * null list makes getCount throw.
     */
    private List<UserInfo> mList;
    /**
     * May stay null: both click handlers check it, so taps before setOnclick do nothing.
     */
    private Onclick mOnclick;

    public AccountListAdapter(Context context, List<UserInfo> list) {
        mContext = context;
        mList = list;
    }

    public void setOnclick(Onclick onclick) {
        mOnclick = onclick;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public UserInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids shift when rows are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; only a null convertView inflates a new one.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(Ry.layout.tysdkn_login_dialog_account_list_item, parent, false);
        }
        // Final so the two listeners, which are replaced on every bind, report this position's
        // item even when the row is recycled.
        final UserInfo item = getItem(position);
        ((TextView) convertView.findViewById(Ry.id.tysdkn_login_dialog_account_list_item_account)).setText(item.username);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnclick != null) {
                    mOnclick.onClick(item);
                }
            }
        });
        convertView.findViewById(Ry.id.tysdkn_login_dialog_account_list_item_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnclick != null) {
                    mOnclick.onDelete(item);
                }
            }
        });
        return convertView;
    }

    /**
     * onClick is for picking a row, onDelete for its delete view.
     */
    public interface Onclick {
        void onClick(UserInfo item);

        void onDelete(UserInfo item);
    }
}
