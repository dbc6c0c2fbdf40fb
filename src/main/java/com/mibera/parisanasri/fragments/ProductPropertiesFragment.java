/*
 * Shows three name/value pairs from a product's Fields in fixed label and value views. newInstance
 * stores Fields as JSON in the arguments, and bindViews parses it back during onCreateView. The
 * fragment must therefore be created through newInstance so that getArguments() holds the "fields"
 * entry.
 */
package com.mibera.parisanasri.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.Fields;
import com.google.gson.GsonBuilder;

public class ProductPropertiesFragment extends BaseFragment {


    private TextView label1;
    private TextView label2;
    private TextView label3;

    private TextView value1;
    private TextView value2;
    private TextView value3;

    /**
     * Rebuilt from the argument JSON each time the view is created, so it is a separate object
     * from the one passed to newInstance.
     */
    private Fields fields;

    public static ProductPropertiesFragment newInstance(Fields fields) {
        ProductPropertiesFragment fragment = new ProductPropertiesFragment();
        // Fields goes into the arguments as JSON, so a fragment the system recreates still has it.
        Bundle arguments = new Bundle();
        // A null Fields is stored as the text "null", which Gson parses back to null in bindViews.
        arguments.putString("fields", new GsonBuilder().create().toJson(fields));
        fragment.setArguments(arguments);
        return fragment;
    }


    private void bindViews(View view) {
        label1 = (TextView) view.findViewById(R.id.property1);
        label2 = (TextView) view.findViewById(R.id.property2);
        label3 = (TextView) view.findViewById(R.id.property3);
        value1 = (TextView) view.findViewById(R.id.value1);
        value2 = (TextView) view.findViewById(R.id.value2);
        value3 = (TextView) view.findViewById(R.id.value3);
        // Parsing runs after all six views are bound, so the early return below still leaves bound
        // views with no text set.
        fields = new GsonBuilder().create().fromJson(getArguments().getString("fields"), Fields.class);
        // A product without custom fields leaves the labels empty; the three field entries with
        // their params are used without null checks.
        if (fields == null) return;
        // Row order is fixed: field 1 fills property1, field 2 fills property2, and field 3 fills
        // property3.
        label1.setText(fields.getField_1().getName());
        label2.setText(fields.getField_2().getName());
        label3.setText(fields.getField_3().getName());

        // Each value comes from its field's params, so value1 pairs with property1, and so on for
        // rows 2 and 3.
        value1.setText(fields.getField_1().getParams().getValue());
        value2.setText(fields.getField_2().getParams().getValue());
        value3.setText(fields.getField_3().getParams().getValue());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout params are set explicitly on the next line.
        View view = inflater.inflate(R.layout.fragment_product_properties, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bindViews(view);
        return view;
    }
}
