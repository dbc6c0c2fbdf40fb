/*
 * Spinner adapter for Integer values that draws the closed spinner and its drop-down rows with two
 * different layouts, each showing the value as decimal text. Both methods inflate a new row on
 * every call and read the value from the list passed to the constructor.
 */
package com.mibera.parisanasri.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mibera.parisanasri.R;

import java.util.ArrayList;

public class SpinnerIntegerAdapter extends ArrayAdapter<Integer> {

    private Context context;
    private ArrayList<Integer> items;

    public SpinnerIntegerAdapter(Context context, int resource, ArrayList<Integer> items) {
        super(context, resource, items);
        this.items = items;
        this.context = context;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows use spinner_item_list. getView below uses spinner_integer_top for the
        // selected value in the closed spinner.
        View row = View.inflate(context, R.layout.spinner_item_list, null);
        Integer item = items.get(position);
        TextView title = (TextView) row.findViewById(R.id.txt_item);
        // String.valueOf turns the Integer into text, so the value 5 shows as "5".
        title.setText(String.valueOf(item));
        return row;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = View.inflate(context, R.layout.spinner_integer_top, null);
        Integer item = items.get(position);
        TextView title = (TextView) row.findViewById(R.id.txt_title);
        title.setText(String.valueOf(item));
        return row;
    }
}
