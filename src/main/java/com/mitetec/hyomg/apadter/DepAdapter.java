/*
 * Shows a list of Dep items, each row with a photo and a name, and opens ContActivity when a row
 * is tapped. The constructor builds one AsyncImageLoader over a memory cache and a file cache in a
 * folder on external storage. getView then asks that loader for each row's bitmap and shows a
 * bundled drawable when none comes back.
 */
package com.mitetec.hyomg.apadter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitetec.hyomg.R;
import com.mitetec.hyomg.ui.ContActivity;
import com.mitetec.hyomg.util.Dep;
import com.mitetec.hyomg.widget.AsyncImageLoader;
import com.mitetec.hyomg.widget.FileCache;
import com.mitetec.hyomg.widget.MemoryCache;

import java.io.File;
import java.util.List;

public class DepAdapter extends ArrayAdapter<Dep>{
    /**
     * Layout resource given to the constructor, inflated by getView for each row.
     */
    private int resourceId;

    /**
     * Row view from the most recent getView call; each call replaces it.
     */
    private View view;
    //提供访问网络图片的功能
    private AsyncImageLoader imageLoader;

    public DepAdapter(Context context, int textViewResourceId, List<Dep> objects) {
        super(context, textViewResourceId, objects);
        resourceId = textViewResourceId;

        // Both caches are built once here, so all rows of this adapter share one loader.
        MemoryCache mcache = new MemoryCache();
        File sdCard = Environment.getExternalStorageDirectory();  //获得存储卡
        File cacheDir = new File(sdCard, "Hy");
        FileCache fcache = new FileCache(context, cacheDir, "tx");
        imageLoader = new AsyncImageLoader(context, mcache, fcache);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Dep dep = getItem(position);
        view = LayoutInflater.from(getContext()).inflate(resourceId, null);
        ViewHolder viewHolder;
        // With no view to reuse, the child views are looked up once and kept as the new view's
        // tag; a reused view gets its holder back from that tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            viewHolder.ivPhoto = view.findViewById(R.id.iv_photo);
            viewHolder.tvName = view.findViewById(R.id.tv_name);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        //为显示网络图片做的
        viewHolder.ivPhoto.setTag(dep.getImgSrc());

        Bitmap bmp = this.imageLoader.loadBitmap(viewHolder.ivPhoto, dep.getImgSrc());
        // A null bitmap means none is ready for this row yet, so the placeholder drawable is shown
        // instead.
        if (bmp == null) {
            viewHolder.ivPhoto.setImageResource(R.drawable.tx);
        } else {
            viewHolder.ivPhoto.setImageBitmap(bmp);
        }

        viewHolder.tvName.setText(dep.getName());
        // The listener is set again on every bind, and the intent carries no data from the row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(),ContActivity.class);
                getContext().startActivity(intent);
            }
        });

        return view;
    }
    public class ViewHolder {
        public ImageView ivPhoto;
        public TextView tvName;

    }
}
