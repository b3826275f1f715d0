/*
 * Adapts an array of DataModel entries to list rows, each showing the entry's icon resource and
 * its name. The layout given to the constructor must contain imageViewIcon and textViewName.
 */
package com.vallatra.ringtonetemplateoffline.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallatra.ringtonetemplateoffline.R;
import com.vallatra.ringtonetemplateoffline.models.DataModel;

public class DrawerItemCustomAdapter extends ArrayAdapter<DataModel> {

    Context mContext;
    int layoutResourceId;
    DataModel[] data;

    public DrawerItemCustomAdapter(Context mContext, int layoutResourceId, DataModel[] data) {

        super(mContext, layoutResourceId, data);

        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // mContext must be an Activity, because it is cast to one to get the inflater.
        LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();

        View listItem = inflater.inflate(layoutResourceId, parent, false);

        ImageView imageViewIcon = listItem.findViewById(R.id.imageViewIcon);
        TextView textViewName = listItem.findViewById(R.id.textViewName);

        // position indexes the same array passed to the superclass, so it stays between 0 and
        // data.length - 1.
        DataModel dataModel = data[position];


        imageViewIcon.setImageResource(dataModel.icon);
        textViewName.setText(dataModel.name);

        return listItem;
    }

}
