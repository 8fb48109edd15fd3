/*
 * Binds each Notice to a row built from the layout id given at construction, and reuses recycled
 * rows. A new row is inflated once and keeps its three TextViews in its tag, so later binds skip
 * the lookups.
 */
package com.mitetec.hyomg.apadter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mitetec.hyomg.R;
import com.mitetec.hyomg.util.Notice;

import java.util.List;

/**
 * List adapter for notice rows: title, department and time.
 */
public class NoticeAdapter extends ArrayAdapter<Notice> {
    private int resourceId;

    public NoticeAdapter(Context context, int textViewResourceId, List<Notice> objects) {
        super(context, textViewResourceId, objects);
        resourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Notice notice = getItem(position);
        View view;
        ViewHolder viewHolder;
        // convertView is null only when the list has no row to recycle; every recycled row was
        // made by this branch, so its tag is a ViewHolder.
        if (convertView == null) {
            view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            viewHolder = new ViewHolder();
            viewHolder.tvTitle = view.findViewById(R.id.not_title);
            viewHolder.tvDep = view.findViewById(R.id.not_dep);
            viewHolder.tvTime = view.findViewById(R.id.not_time);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        // All three fields are set on every call, so a recycled row never keeps text from the
        // notice it showed before.
        viewHolder.tvTitle.setText(notice.getTitle());
        viewHolder.tvDep.setText(notice.getDep());
        viewHolder.tvTime.setText(notice.getTime());
        return view;
    }

    public class ViewHolder {
        public TextView tvTitle;
        public TextView tvDep;
        public TextView tvTime;
    }
}
