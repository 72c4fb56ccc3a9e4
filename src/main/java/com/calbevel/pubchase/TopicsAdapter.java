/*
 * Shows each ScienceField as a row from topics_item, with the field's description as the title and
 * its icon URL loaded into a SmartImageView. Rows are recycled through a ViewHolder stored as the
 * view's tag, so the view lookups run only once per inflated row.
 */
package com.calbevel.pubchase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;

import java.text.DateFormat;
import java.util.ArrayList;

class TopicsAdapter extends ArrayAdapter<ScienceField> {
    private final Context context;
    private DateFormat dateFormat;
    private boolean removeArticlesAfterRemovingFromLibrary;

    public TopicsAdapter(Context context, ArrayList<ScienceField> topics) {
        this(context, topics, false);
    }

    public TopicsAdapter(Context context, ArrayList<ScienceField> topics, boolean removeArticlesAfterRemovingFromLibrary) {
        // R.layout.article_list is only handed to ArrayAdapter. getView inflates topics_item
        // itself, so that layout is not used for rows here.
        super(context, R.layout.article_list, topics);
        this.context = context;

        dateFormat = android.text.format.DateFormat.getMediumDateFormat(context);
        this.removeArticlesAfterRemovingFromLibrary = removeArticlesAfterRemovingFromLibrary;
    }

    private static final class ViewHolder {
        public TextView topicsTitleView;
        public SmartImageView topicsImageView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the root layout parameters from topics_item are not
            // applied. The holder is tagged here and read back when convertView is recycled.
            convertView = LayoutInflater.from(context).inflate(R.layout.topics_item, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.topicsTitleView = (TextView) convertView.findViewById(R.id.topics_title);
            holder.topicsImageView = (SmartImageView) convertView.findViewById(R.id.topics_image);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        ScienceField topic = getItem(position);
        holder.topicsTitleView.setText(topic.description);

        holder.topicsImageView.setImageUrl(topic.icon);


        return convertView;
    }
}
