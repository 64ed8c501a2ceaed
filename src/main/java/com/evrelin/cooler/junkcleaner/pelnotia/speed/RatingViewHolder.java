/*
 * Shows a rating card. As the user picks a value on an emotion bar, the prompt switches to one of
 * the card's messages and the like and dislike buttons become active. RatingChangeListener routes
 * each rating change to applyRating, and bind replays the bar's current rating after loading the
 * RateCard. When a rating is set, the buttons pass clicks to the inherited clickListener.
 * onCardClick sends a full rating to the app market and anything lower to mail feedback.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.about.rate.RateGuideView;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.EmotionRatingBar;

public class RatingViewHolder extends BaseViewHolder {
    private TextView ratingText;
    private EmotionRatingBar ratingBar;
    private Button likeButton;
    private Button dislikeButton;
    /**
     * Set by bind; getRatingText reads its message.
     */
    private RateCard feedbackConfig;
    private RatingBarChangeListener ratingListener = new RatingChangeListener(this);
    private View gradeView;
    /**
     * Button text colors for the inactive and active states.
     */
    private int normalColor;
    private int selectedColor;

    public RatingViewHolder(View itemView) {
        super(itemView);

        ratingText = itemView.findViewById(R.id.rating_prompt_text);
        ratingBar = itemView.findViewById(R.id.rating_emotion_bar);
        ratingBar.setOnRatingBarChangeListener(ratingListener);

        likeButton = itemView.findViewById(R.id.button_like_it);
        dislikeButton = itemView.findViewById(R.id.button_dislike_it);

        gradeView = itemView.findViewById(R.id.rating_card_view);
        normalColor = itemView.getContext().getResources().getColor(R.color.color_3182ff);
        selectedColor = itemView.getContext().getResources().getColor(R.color.white);
        // Buttons start with the inactive color and no click handling until a rating above zero is
        // applied.
        dislikeButton.setTextColor(normalColor);
        likeButton.setTextColor(normalColor);
        dislikeButton.setOnClickListener(null);
        likeButton.setOnClickListener(null);
    }

    public static View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                              .inflate(R.layout.feed_card_evaluate_feedback_new, parent, false);
    }

    @Override
    public void bind(CardItem item) {
        super.bind(item);

        // gradeView is hidden on every bind.
        gradeView.setVisibility(View.GONE);

        // The item must be a RateCard, or this cast throws.
        feedbackConfig = (RateCard) item;
        // Replaying the bar's current rating keeps a reused holder's prompt and buttons in step
        // with its bar.
        float value = (float) ratingBar.getRating();
        applyRating(value);
    }

    /**
     * Reports the click and records that the user has graded, then acts on the rating. Full stars
     * open the market listing for this app and, if the Play Store package is installed, a guide
     * shown after 1500 ms. Anything less opens feedback mail.
     */
    @Override
    public void onCardClick(View v) {
        FeedCardRegistry.getInstance().reportClick(item, placement, getAdapterPosition());

        if(!CleanPrefs.hasGraded()) {
            CleanPrefs.markGraded();
        }
        // Only an exact match with the star count counts: 5 of 5 goes to the market, 4 of 5 goes
        // to feedback.
        if (ratingBar.getRating() == ratingBar.getNumStars()) {
            MarketUtils.openMarket(itemView.getContext(), itemView.getContext().getPackageName(),
                    "CLEANit", "grade_feed",true);

            if(PackageUtils.isInstalled(itemView.getContext(), "com.android.vending")) {
                RateGuideView rgv = new RateGuideView(itemView.getContext());
                rgv.showDelayed(1500L);
            }

            Stats.onEvent(itemView.getContext(), "UF_GradeAction", "likeit");
            Stats.onEvent(itemView.getContext(), "UF_GradeLikeitFrom", "from_feed");
        } else {
            MailUtils.sendFeedback(itemView.getContext());
            Stats.onEvent(itemView.getContext(), "UF_GradeAction", "feedback");
        }
    }

    /**
     * A positive value picks prompt 1 for full stars and 2 otherwise, and activates both buttons.
     * Zero or less shows prompt 0 and deactivates them. A blank prompt hides the text view. With 5
     * stars, a value of 5 gives type 1 and a value of 3 gives type 2.
     */
    void applyRating(float value) {
        if (value > 0) {
            int type = value == ratingBar.getNumStars() ? 1 : 2;
            String content = getRatingText(type);
            if (!DensityUtils.isBlank(content)) {
                ratingText.setVisibility(View.VISIBLE);
                // The prompt is parsed as HTML, so markup in the card message is rendered.
                ratingText.setText(Html.fromHtml(content));
            } else {
                ratingText.setVisibility(View.GONE);
            }
            dislikeButton.setTextColor(selectedColor);
            likeButton.setTextColor(selectedColor);
            dislikeButton.setEnabled(true);
            likeButton.setEnabled(true);
            dislikeButton.setOnClickListener(this.clickListener);
            likeButton.setOnClickListener(this.clickListener);
        } else {
            String content = getRatingText(0);
            if (!DensityUtils.isBlank(content)) {
                ratingText.setVisibility(View.VISIBLE);
                ratingText.setText(Html.fromHtml(content));
            } else {
                ratingText.setVisibility(View.GONE);
            }
            dislikeButton.setTextColor(normalColor);
            likeButton.setTextColor(normalColor);
            dislikeButton.setEnabled(false);
            likeButton.setEnabled(false);
            dislikeButton.setOnClickListener(null);
            likeButton.setOnClickListener(null);
        }
    }

    // The card content holds the prompts separated by "####"; out-of-range types fall back to the first one
    private String getRatingText(int type) {
        String result = "";
        String contentText = feedbackConfig.getMessage();
        // "A####B####C" gives three parts, so type 1 returns "B". A message without the separator
        // gives one part for every type, and a message made only of separators gives the empty
        // string.
        String[] contents = contentText.split("####");

        if (type >= 0 && contents.length > 0) {
            if (type < contents.length) {
                result = contents[type];
            } else {
                result = contents[0];
            }
        }

        return result;
    }
}
