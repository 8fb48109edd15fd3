/*
 * Builds the department page: it inflates the layout, fills a fresh list of three departments and
 * hands that list to DepAdapter for the ListView.
 */
package com.mitetec.hyomg.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.mitetec.hyomg.R;
import com.mitetec.hyomg.apadter.DepAdapter;
import com.mitetec.hyomg.util.Dep;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment listing sample departments. A row tap opens ContActivity (DepAdapter sets it).
 */
public class DepFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_dep, container, false);
        // A new list is made on each onCreateView call, so a page rebuilt after a detach shows the
        // same three rows, not six.
        List<Dep> depList = new ArrayList<>();
        depList.add(new Dep("行政部", "http://img4.imgtn.bdimg.com/it/u=3047710011,1274531363&fm=116&gp=0.jpg"));
        depList.add(new Dep("技术部", "http://img4.imgtn.bdimg.com/it/u=731016823,2238050103&fm=116&gp=0.jpg"));
        depList.add(new Dep("市场部", "http://img2.imgtn.bdimg.com/it/u=3091356931,3450174137&fm=116&gp=0.jpg"));
        DepAdapter depapter = new DepAdapter(getContext(), R.layout.item_dep, depList);
        ListView lv_dep = view.findViewById(R.id.list_item_dep);
        lv_dep.setAdapter(depapter);
        return view;
    }
}
