/*
 * Lists a course's episodes and gives each row one visible action view (play, buy or lock), chosen
 * from the episode's price and purchase state and from the course's price, subscription and
 * purchase flags. Play and buy clicks go to listener objects built on every bind, each given this
 * adapter and the row's episode; the EpisodeClickListener set through setListener is kept on the
 * adapter for them.
 */
package com.mibera.parisanasri.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.Course;
import com.mibera.parisanasri.models.model.Episode;
import com.mibera.parisanasri.others.tools.Validator;

import java.util.ArrayList;

public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder> {

    //data
    private ArrayList<Episode> episodes;
    /**
     * Read only in onBindViewHolder, to decide whether a free episode is playable or locked.
     */
    private Course course;

    //component
    private Context context;
    EpisodeClickListener listener;

    @Override
    public int getItemCount() {
        return episodes != null ? episodes.size() : 0;
    }

    /**
     * Returns this so setting the listener can be chained after the constructor.
     */
    public EpisodeAdapter setListener(EpisodeClickListener listener) {
        this.listener = listener;
        return this;
    }

    public EpisodeAdapter(Context context, ArrayList<Episode> episodes, Course course) {
        this.context = context;
        this.course = course;
        this.episodes = episodes;
    }

    @Override
    public void onBindViewHolder(EpisodeViewHolder holder, int i) {
        if (Validator.isEmptyList(episodes)) {
            return;
        }

        final Episode episode = episodes.get(i);

        ViewGroup child = null;
        holder.titleText.setText(episode.getName());
        // An episode takes the free branch only when priceMain is -1 and price is the string "0";
        // any other pair, such as priceMain -1 with price "500", takes the paid branch.
        if (episode.getPriceMain() == -1 && episode.getPrice().equals("0")) {
            // free episode: playable unless it is locked behind an unbought subscription or purchase
            if ((course.getPrice().equals("0") && !course.isSubscriptions()) || ((!course.isSubscriptions() || course.isBuy()) && episode.getBuy())) {
                // Play is shown when the course price is "0" and the course is not a subscription,
                // or when the episode is bought and the course is either not a subscription or
                // bought.
                holder.priceText.setText("");
                child = holder.playButton;
            } else {
                holder.priceText.setText("");
                // Example: a subscription course not yet bought, with the episode bought, fails
                // both sides of the condition and lands here.
                child = holder.lockButton;
            }

        } else {

            if (!episode.getBuy()) {
                // Paid rows show the price followed by a fixed suffix whether or not the episode
                // is bought; only the action view differs.
                holder.priceText.setText(episode.getPrice() + " \u062a\u0648\u0645\u0627\u0646");
                child = holder.buyButton;
            } else {
                holder.priceText.setText(episode.getPrice() + " \u062a\u0648\u0645\u0627\u0646");
                child = holder.playButton;
            }
        }

        child.setVisibility(View.VISIBLE);

        String date = episode.getTimeTitle();
        holder.dateText.setText(date);
        // Numbers are the adapter position plus one, so position 0 shows "1".
        holder.numberText.setText(String.valueOf(i + 1));

        holder.playButton.setOnClickListener(new EpisodePlayClickListener(this, episode));
        holder.buyButton.setOnClickListener(new EpisodeBuyClickListener(this, episode));
    }

    @Override
    public EpisodeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_parts_session, viewGroup, false);
        return new EpisodeViewHolder(v);
    }

    public class EpisodeViewHolder extends RecyclerView.ViewHolder {

        private TextView numberText, titleText, priceText, dateText;
        private ViewGroup playButton, buyButton, lockButton;
        private ViewGroup episodeRoot;

        public EpisodeViewHolder(View view) {
            super(view);

            numberText = (TextView) view.findViewById(R.id.txt_num_part);
            titleText = (TextView) view.findViewById(R.id.txt_title);
            priceText = (TextView) view.findViewById(R.id.txt_price);
            dateText = (TextView) view.findViewById(R.id.txt_date);
            playButton = (ViewGroup) view.findViewById(R.id.btn_play);
            buyButton = (ViewGroup) view.findViewById(R.id.btn_buy_episode);
            lockButton = (ViewGroup) view.findViewById(R.id.btn_lock);
            episodeRoot = (ViewGroup) view.findViewById(R.id.root_episode);
        }
    }



    public interface EpisodeClickListener {
        void onPlayClick(Episode episode);

        void onBuyClick(Episode episode);
    }

}
