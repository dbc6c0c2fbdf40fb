/*
 * Shows the about screen. onCreateView binds the views, loads a fixed image with Glide, sets the
 * title message and posts a request whose reply AboutUsCallback writes into aboutText and
 * telegramSupport. The same fragment listens to all four buttons and turns each click into an
 * ACTION_VIEW or ACTION_DIAL intent.
 */
package com.mibera.parisanasri.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.AboutUsResponse;

public class AboutUsFragment extends BaseFragment implements View.OnClickListener {

    private ViewGroup rulesButtonContainer;
    private TextView supportButton;
    private TextView telegramButton;
    private TextView developerLinkButton;
    private ImageView aboutImage;

    /**
     * Package-private so AboutUsCallback can write the fetched text or the no-results string into
     * it.
     */
    TextView aboutText;
    /**
     * Set only from a reply with non-blank about text; it stays null otherwise.
     */
    String telegramSupport;

    /**
     * Must run before loadAboutUs, because the callback writes to aboutText. Every button shares
     * this fragment as its listener, and onClick tells them apart by view id.
     */
    private void bindViews(View v) {

        rulesButtonContainer = (ViewGroup) v.findViewById(R.id.btn_rols);
        supportButton = (TextView) v.findViewById(R.id.btn_support);
        telegramButton = (TextView) v.findViewById(R.id.btn_telegram);
        developerLinkButton = (TextView) v.findViewById(R.id.btn_gholizade_link);
        aboutText = (TextView) v.findViewById(R.id.txt_about_us);
        aboutImage = (ImageView) v.findViewById(R.id.img_about);
        com.bumptech.glide.Glide.with(this).load(R.drawable.img_parisa).into(aboutImage);
        developerLinkButton.setOnClickListener(this);
        telegramButton.setOnClickListener(this);
        supportButton.setOnClickListener(this);
        rulesButtonContainer.setOnClickListener(this);

    }

    public static AboutUsFragment newInstance() {
        AboutUsFragment fragment = new AboutUsFragment();
        return fragment;
    }

    private void loadAboutUs() {

        com.androidnetworking.common.ANRequest.PostRequestBuilder requestCreateTicket = com.androidnetworking.AndroidNetworking.post(String.format("https://courses.example/%1$s", "api/index/aboutMobile"));
        requestCreateTicket.setTag("TAG_GET_INFO");
        requestCreateTicket.setPriority(com.androidnetworking.common.Priority.MEDIUM);

        // getAsObject parses the JSON reply into AboutUsResponse and hands it to AboutUsCallback
        // later, so onCreateView returns before the text is filled.
        requestCreateTicket.build().getAsObject(AboutUsResponse.class, new AboutUsCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflating with a null parent drops the XML root's layout params, so the next line sets
        // match-parent params explicitly.
        View v = inflater.inflate(R.layout.fragment_about_us, null);
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        bindViews(v);
        showMessage("درباره ما");
        loadAboutUs();
        return v;
    }

    @Override
    public void onClick(View v) {

        // Stays null for the support button, which starts its own dial intent, so the final
        // startActivity is skipped for that case.
        Intent intent = null;

        switch (v.getId()) {
            case R.id.btn_rols: {

                String url = String.format("https://courses.example/%1$s", "page/terms");

                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "http://" + url;

                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            }
            break;

            case R.id.btn_gholizade_link:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://developer-site.example"));
                break;

            case R.id.btn_telegram:

                String url = "http://" + "telegram.me/support_channel";
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                break;

            case R.id.btn_support: {

                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:02100000000"));
                startActivity(intent1);
            }
            break;
        }

        if (intent != null) startActivity(intent);
    }
}
