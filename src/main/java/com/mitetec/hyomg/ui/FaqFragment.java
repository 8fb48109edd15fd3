/*
 * Fragment that fills a fixed list of six sample Faq entries and shows them in a ListView through
 * FaqAdapter. onCreateView fills faqList first and then passes that same list to the adapter.
 * Tapping any row opens ProblemActivity, and the floating button opens AddProActivity. Permission
 * results that reach this fragment are passed on to each of its child fragments.
 */
package com.mitetec.hyomg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mitetec.hyomg.R;
import com.mitetec.hyomg.apadter.FaqAdapter;
import com.mitetec.hyomg.util.Faq;

import java.util.ArrayList;
import java.util.List;

public class FaqFragment extends Fragment implements AdapterView.OnItemClickListener{
    /**
     * This list is passed to FaqAdapter itself rather than as a copy, so the adapter reads
     * whatever this list holds.
     */
    private List<Faq> faqList = new ArrayList<>();

    /**
     * Floating button looked up in onCreateView; tapping it opens AddProActivity.
     */
    private FloatingActionButton fab;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faq,container,false);
        // This must run before the adapter is built, because the adapter shares faqList. It
        // refills the field, so a second onCreateView on the same instance shows the same six
        // entries.
        initFaq();
        FaqAdapter faqapter = new FaqAdapter(getContext(),R.layout.item_faq,faqList);
        ListView lv_faq = view.findViewById(R.id.list_item_faq);
        lv_faq.setAdapter(faqapter);
        // This fragment is its own row-click listener, so taps go to onItemClick.
        lv_faq.setOnItemClickListener(this);
        fab = view.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),AddProActivity.class);
                startActivity(intent);
            }
        });
        return view;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The fragment's own handling runs first, and then the result is passed to the children.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将权限结果回调分发给下面的子Fragment
        List<Fragment> fragments=this.getChildFragmentManager().getFragments();
        if(fragments!=null){
            for(Fragment fragment: fragments){
                if (fragment!=null){
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }

    private void initFaq() {
        // Clearing first keeps the count at six; without it a second call would leave twelve
        // entries.
        faqList.clear();
        Faq faq1 = new Faq("陈一","http://img4.imgtn.bdimg.com/it/u=3047710011,1274531363&fm=116&gp=0.jpg",
                "我们公司附近有什么好玩的？","都有什么，在哪里？希望假期可以去放松一下。","22小时前");
        faqList.add(faq1);
        Faq faq2 = new Faq("王二","http://img4.imgtn.bdimg.com/it/u=731016823,2238050103&fm=116&gp=0.jpg",
                "涨工资的节奏？","早就听说四月份要涨工资啦，这都四月十号啦",
                "5小时前");
        faqList.add(faq2);
        Faq faq3=new Faq("赵三","http://img2.imgtn.bdimg.com/it/u=3091356931,3450174137&fm=116&gp=0.jpg",
                "新人如何做快速进步，如何应对常见问题？",
                "职场中的新人如何才能快速的提升自己，如何才能迅速成长，使自己不再被称为职场菜鸟？",
                "5小时前");
        faqList.add(faq3);
        Faq faq4 = new Faq("钱四","http://img4.imgtn.bdimg.com/it/u=1720620006,1140887170&fm=116&gp=0.jpg",
                "很迷茫，不知道自己要做什么？",
                "自己的性格偏内向，又有点懦弱？我现在很迷茫，不知道自己到底能干什么，会干什么，我该怎么办呢？",
                "8小时前");
        faqList.add(faq4);
        Faq faq5 = new Faq("孙五","http://img3.imgtn.bdimg.com/it/u=3399543288,3713437897&fm=116&gp=0.jpg",
                "我失恋了，想旅行，有人一起么？","随便去哪都行，去放松一下。","2小时前");
        faqList.add(faq5);
        Faq faq6 = new Faq("周七","http://img1.imgtn.bdimg.com/it/u=1812239613,1817363182&fm=111&gp=0.jpg",
                "加入云帆一周年啦，发帖祝贺！","大家都来云帆多久啦？","8小时前");
        faqList.add(faq6);
    }

    /**
     * Every row opens the same screen, whatever the position or id.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The intent carries no row data.
        Intent intent = new Intent(getContext(),ProblemActivity.class);
        startActivity(intent);
    }
}
