/*
 * Binds CloudMessage rows for MessageActivity's list. Rows are recycled, so every view in a row is
 * reset on each bind. The delete button's styling comes from the PullToRefreshListView. A delete
 * edits AdManager2's message list directly and then asks MessageActivity for a fresh load, rather
 * than changing the adapter's own list.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.message.MessageActivity;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.PullToRefreshListView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the message centre: title, text, time, an unread mark, the image of an image
 * message, and a delete button that the list reveals by a swipe. Deleting removes the message
 * from AdManager2 and reloads the list.
 */
public class MessageAdapter extends BaseAdapter {
    private final MessageActivity activity;
    /**
     * Starts empty so getCount works before the first load.
     */
    private List<CloudMessage> messages = new ArrayList<>();

    public MessageAdapter(MessageActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show
     * after the next notifyDataSetChanged.
     */
    public void setMessages(List<CloudMessage> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public CloudMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across reloads or deletes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps the previous message's state, which is why every field below is set
        // on each bind.
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(activity).inflate(R.layout.item_message, parent, false);
        }
        final CloudMessage message = getItem(position);
        // Messages whose content is not CommonMessageContent still get a row, with null title and
        // text.
        CommonMessageContent content = message.getContent() instanceof CommonMessageContent
                ? (CommonMessageContent) message.getContent() : null;
        ((TextView) row.findViewById(R.id.message_title)).setText(content == null ? null : content.getTitle());
        ((TextView) row.findViewById(R.id.message_text)).setText(content == null ? null : content.getText());
        ((TextView) row.findViewById(R.id.message_time)).setText(
                DateUtils.getRelativeTimeSpanString(message.getTime()));
        // INVISIBLE rather than GONE keeps the row's layout the same for read and unread messages.
        row.findViewById(R.id.message_unread).setVisibility(message.isRead() ? View.INVISIBLE : View.VISIBLE);

        ImageView imageView = row.findViewById(R.id.message_image);
        // An image is shown only for IMAGE_MSG with content and a non-empty URL; otherwise the
        // view is hidden, so a recycled row's old image does not show.
        if (message.getMessageType() == MessageType.IMAGE_MSG && content != null
                && !TextUtils.isEmpty(content.getImageUrl())) {
            imageView.setVisibility(View.VISIBLE);
            Picasso.with(activity).load(content.getImageUrl()).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }

        TextView deleteView = row.findViewById(R.id.message_delete);
        // The list supplies the delete icon, background and text colour, so it must exist before
        // rows are bound.
        PullToRefreshListView list = MessageActivity.getMessageList(activity);
        deleteView.setCompoundDrawablesWithIntrinsicBounds(list.getDeleteIcon(), 0, 0, 0);
        deleteView.setBackgroundResource(list.getDeleteBackground());
        deleteView.setTextColor(list.getDeleteTextColor());
        // Hidden on every bind; the list reveals it by a swipe.
        deleteView.setVisibility(View.GONE);
        deleteView.setOnClickListener(v -> {
            // Removes the message from AdManager2's own list, then reloads. The load is not
            // forced, has no pause and is not a pull, so no hint banner appears.
            AdManager2.getInstance().getMessages().remove(message);
            MessageActivity.requestMessages(activity, false, 0, false);
        });
        return row;
    }
}
