/*
 * Fragment that fills notList with ten identical Notice entries and shows them in a ListView
 * through NoticeAdapter. onCreateView refills the list and then builds the adapter on it. Tapping
 * any row opens NoticeInfoActivity.
 */
package com.mitetec.hyomg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mitetec.hyomg.R;
import com.mitetec.hyomg.apadter.NoticeAdapter;
import com.mitetec.hyomg.util.Notice;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Passed to NoticeAdapter in onCreateView; initNotice refills it on each call.
     */
    private List<Notice> notList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice,container,false);
        // This refills notList before the adapter is built, so each call leaves ten entries in
        // the field.
        initNotice();
        NoticeAdapter notapter = new NoticeAdapter(getContext(),R.layout.item_not,notList);
        ListView lv_not = view.findViewById(R.id.list_item_not);
        lv_not.setAdapter(notapter);
        lv_not.setOnItemClickListener(this);
        return view;
    }

    /**
     * Only passes the call to Fragment.getView and adds nothing of its own.
     */
    @Nullable
    @Override
    public View getView() {
        return super.getView();
    }

    private void initNotice(){
        // Clearing first keeps the list at ten; without it, two calls would leave twenty.
        notList.clear();
        for (int i=0; i<10; i++){
            // Every entry gets the same fixed texts, and the fourth argument is null.
            Notice notice = new Notice("关于五一放假通知","行政部","2016-04-28 10:00",null);
            notList.add(notice);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row clicked does not change which screen opens, and the intent carries no extras.
        Intent intent = new Intent(getContext(), NoticeInfoActivity.class);
        getActivity().startActivity(intent);
    }
}
