/*
 * Shows a list of Faq items, each row with an avatar, name, title, answer, time and a like icon.
 * Avatars load the same way as in DepAdapter: one AsyncImageLoader over a memory cache and an
 * external-storage file cache, with a bundled drawable when no bitmap comes back. Tapping the name
 * or avatar shows a Snackbar. Tapping the like icon adds the Faq to zanList or removes it, and
 * swaps the icon. Liked state lives only in this adapter instance and is never written back to the
 * Faq objects.
 */
package com.mitetec.hyomg.apadter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitetec.hyomg.CircleImageView;
import com.mitetec.hyomg.R;
import com.mitetec.hyomg.util.Faq;
import com.mitetec.hyomg.widget.AsyncImageLoader;
import com.mitetec.hyomg.widget.FileCache;
import com.mitetec.hyomg.widget.MemoryCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FaqAdapter extends ArrayAdapter<Faq> {
    /**
     * Row layout resource, inflated for each row in getView.
     */
    private int resourceId;

    //提供访问网络图片的功能
    private AsyncImageLoader imageLoader;
    // Liked rows, so that a recycled view shows the state of its own row.
    private List<Faq> zanList = new ArrayList<>();

    public FaqAdapter(Context context, int textViewResourceId,List<Faq> objects){
        super(context,textViewResourceId,objects);
        resourceId=textViewResourceId;

        MemoryCache mcache = new MemoryCache();
        File sdCard = Environment.getExternalStorageDirectory();  //获得存储卡
        File cacheDir = new File(sdCard, "Hy");
        FileCache fcache = new FileCache(context, cacheDir, "tx");
        imageLoader = new AsyncImageLoader(context, mcache, fcache);
    }

    @Override
    public View getView(int position,View convertView,ViewGroup parent){
        // Declared final so the click listeners below can capture this row's item.
        final Faq faq = getItem(position);
        View view = LayoutInflater.from(getContext()).inflate(resourceId,null);
        // Final so the like listener can change this holder's icon when it is clicked.
        final ViewHolder viewHolder;
        // A null convertView means there is no view to reuse, so the child views are looked up and
        // kept in the tag; otherwise the holder is read back from the reused view.
        if (convertView== null){
            viewHolder = new ViewHolder();
            viewHolder.tv_faq_name = view.findViewById(R.id.faq_name);
            viewHolder.iv_faq_img = view.findViewById(R.id.faq_img);
            viewHolder.tv_faq_title = view.findViewById(R.id.faq_title);
            viewHolder.tv_faq_answer = view.findViewById(R.id.faq_answer);
            viewHolder.tv_faq_time = view.findViewById(R.id.faq_time);
            viewHolder.iv_zan = view.findViewById(R.id.faq_zan);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        //为显示网络图片做的
        viewHolder.iv_faq_img.setTag(faq.getFaqImg());

        // The avatar's tag is set to the image source just before this call; a null result falls
        // back to the placeholder.
        Bitmap bmp = this.imageLoader.loadBitmap(viewHolder.iv_faq_img, faq.getFaqImg());
        if (bmp == null) {
            viewHolder.iv_faq_img.setImageResource(R.drawable.tx);
        } else {
            viewHolder.iv_faq_img.setImageBitmap(bmp);
        }

        viewHolder.tv_faq_name.setText(faq.getFaqName());
        viewHolder.tv_faq_title.setText(faq.getFaqTitle());
        viewHolder.tv_faq_answer.setText(faq.getFaqAnswer());
        viewHolder.tv_faq_time.setText(faq.getFaqTime());

        // Each bind replaces the listeners, so a reused view reacts for its current row and not
        // for an earlier one.
        viewHolder.tv_faq_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Snackbar.make(v, "你点击了"+faq.getFaqName(), Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        viewHolder.iv_faq_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Snackbar.make(v, "你点击了头像", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        // Example: like row 2, then scroll until its view is reused for row 5; row 5 is not in
        // zanList, so it shows ic_zan_false. contains and remove match items through Faq.equals.
        viewHolder.iv_zan.setImageResource(zanList.contains(faq) ? R.drawable.ic_zan_true : R.drawable.ic_zan_false);
        viewHolder.iv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle changes the clicked icon directly and updates zanList, so the next
                // bind of this row shows the same state.
                if(zanList.contains(faq)){
                    viewHolder.iv_zan.setImageResource(R.drawable.ic_zan_false);
                    zanList.remove(faq);
                }
                else{
                    viewHolder.iv_zan.setImageResource(R.drawable.ic_zan_true);
                    zanList.add(faq);
                }
            }
        });
        return view;
    }

    /**
     * Holds a row's child views so getView can skip the lookups when it reuses a view.
     */
    public class ViewHolder {
        public CircleImageView iv_faq_img;
        public TextView tv_faq_name;
        public TextView tv_faq_title;
        public TextView tv_faq_answer;
        public TextView tv_faq_time;
        public ImageView iv_zan;

    }
}
