/*
 * Binds a feed card to a recycled item view. bind paints the card background from a color or a
 * loaded image. For ad cards it also registers an ad event listener, reports an impression and
 * runs a one-time call-to-action animation chosen by cloud flags and the card style. The bound
 * item, placement and layout mode are shared state that the click handlers and ad reporting read.
 * recycle runs the onRecycled hook and then unbind, which drops the listener, the background tag
 * and the item. Per-item extras such as feed_extra_has_play_anim keep an animation from replaying
 * when the same item is bound again.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.ArrowAnimButton;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.widget.FadeInTextButton;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class BaseViewHolder extends BaseHolder {

    /**
     * Page name sent with every registry and click event; together with the card it decides
     * whether an impression counts as already shown.
     */
    protected String placement;

    /**
     * The card currently bound, null before the first bind and after unbind; clickListener checks
     * this.
     */
    protected CardItem item;

    /**
     * A value of 2 makes background image loads ask for a composite image.
     */
    protected int layoutMode;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }

    /** The adapter's span count (the orientation) sets the layout mode. */
    public void setSpanCount(int spanCount) {
        // A span count of 2 therefore forces composite background loading in bind.
        setLayoutMode(spanCount);
    }

    /** The page the card shows on is the holder's placement. */
    public void setPageType(String pageType) {
        setPlacement(pageType);
    }

    public void attach() {
        // Passes the holder's own item view to the onAttach hook, which does nothing in this
        // class.
        attachView(itemView);
    }

    public void attachView(View view) {
        onAttach(view);
    }

    public void onAttach(View view) {
    }

    /** Puts the card's views back to their plain look before a new bind. */
    protected void resetView() {
        setDefaultBackground();
    }

    /** Shows the ad's call-to-action text, animated as the cloud configuration says. */
    protected void reportButtonText(String text) {
        updateAdView(text);
    }

    public void recycle() {
        onRecycle();
    }

    public void onRecycle() {
        // The subclass hook runs first, while the item and the listener are still in place, and
        // unbind clears them afterwards.
        onRecycled();
        unbind();
    }

    public void bind(CardItem item) {
        this.item = item;
        // Marks the item as shown through its isHasShow extra before the background and ad
        // handling run.
        this.item.putExtra("isHasShow", true);

        // A background color takes precedence over a background image; with neither, the view
        // keeps whatever background unbind or resetView left.
        if (item.hasBackgroundColor()) {
            itemView.setBackgroundColor(item.getBackgroundColor());
        } else if (item.hasBackgroundImage()) {
            // The load state lives in the item view's tag and is reused across binds; unbind nulls
            // it, so the first bind after a recycle creates a fresh tag.
            CardBackgroundTag tag = (CardBackgroundTag) itemView.getTag();
            if (tag == null) {
                tag = new CardBackgroundTag();
                itemView.setTag(tag);
            }
            tag.item = item;
            tag.itemId = item.getId();
            // The callback copies this position and later drops images that arrive after the
            // holder moved to another row; width and height are 0 if the view is not laid out yet.
            tag.position = getAdapterPosition();
            tag.itemView = itemView;
            tag.width = itemView.getWidth();
            tag.height = itemView.getHeight();

            boolean forceComposite = this.layoutMode == 2;
            ImageLoader2.getInstance().load(
                    tag, item, AdImageSlot.BACKGROUND, forceComposite, new CardBackgroundCallback(tag));
        }

        if (item instanceof AdCard) {
            AdCard adCard = (AdCard) item;
            AdHolder adHolder = adCard.getAdHolder();
            // Ad cards subscribe to ad events so that clicks get reported; unbind removes the
            // listener.
            AdLoadManager.addListener(adHolder, adListener);
            // Runs before onCardShown because reportImpression only reports cards the registry
            // does not yet count as shown for this placement.
            reportImpression(item);
            FeedCardRegistry.getRegistry().onCardShown(item, placement, getAdapterPosition());
        }
        // A null text still sets CTA and install visibility, but the poster branch stops before
        // marking the animation as played, so a later reportButtonText call with real text can
        // still run it.
        updateAdView((String)null);
    }

    /**
     * Reports only ad cards not yet shown in this placement, sending the adapter position and,
     * when an ad holder exists, whether the ad came from cache; the linked map keeps that key
     * order.
     */
    public void reportImpression(CardItem card) {
        if (card instanceof AdCard
                && !FeedCardRegistry.getRegistry().isCardShown(card, placement)) {
            HashMap<String, Object> customData = new LinkedHashMap<>();
            customData.put("pos", String.valueOf(getAdapterPosition()));
            AdCard adCard = (AdCard) card;
            if (adCard.getAdHolder() != null) {
                customData.put("iscache", adCard.getAdHolder().fromCache + "");
            }
            AdCardReporter.report(card, 1, customData);
        }
    }

    /**
     * For ad items, picks one of five paths: a slide-in for cards flagged isCardAnim, an arrow
     * animation for small or medium cards, text and arrow effects for poster cards, a poster with
     * its arrow hidden, or the install button alone. Each animated path sets
     * feed_extra_has_play_anim so the effect plays once per item.
     */
    protected void updateAdView(String text) {
        if (item == null) {
            return;
        }

        // Only items whose type starts with "ad" get CTA handling; other items are left as they
        // are.
        if (!item.getType().startsWith("ad")) {
            return;
        }

        if (item.getBooleanExtra("isCardAnim", false)) {
            setAdVisible(false);
            if (item.getBooleanExtra("feed_extra_has_play_anim", false)) {
                return;
            }
            item.putExtra("feed_extra_has_play_anim", true);

            // Slides the card in from 500 px to the left with an overshoot while fading it from
            // transparent to opaque, both over 500 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(itemView, "translationX", new float[]{-500.0F, 0.0F});
            animator.setInterpolator(new OvershootInterpolator());
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(itemView, "alpha", new float[]{0.0F, 1.0F});
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(animator).with(alphaAnim);
            animatorSet.setDuration(500L);
            // The card stays hidden until the delayed task starts the animation, so it never shows
            // at its final spot first.
            itemView.setVisibility(View.INVISIBLE);
            TaskScheduler.postDelayed(new AsyncCallback() {
                @Override
                public void callback(Exception e) {
                    animatorSet.start();
                    itemView.setVisibility(View.VISIBLE);
                }
            }, 0, 600);
        } else if (AppCloudConfigs.isSmallCardArrowAnim()
                && isSmallOrMediumSize()) {
            // This path is taken when the small-card arrow flag is on and the style ends with
            // small or medium.
            setAdVisible(true);

            // The cast assumes that small and medium layouts use an ArrowAnimButton for
            // ad_cta_text.
            final ArrowAnimButton button = (ArrowAnimButton) itemView.findViewById(R.id.ad_cta_text);
            if (button == null) {
                return;
            }
            if (item.getBooleanExtra("feed_extra_has_play_anim", false)) {
                return;
            }
            item.putExtra("feed_extra_has_play_anim", true);

            button.setContentDescription("ad_call_to_action");
            button.setVisibility(View.VISIBLE);
            // The arrow starts after the 1000 delay passed to TaskScheduler.
            TaskScheduler.postDelayed(new AsyncCallback() {
                @Override
                public void callback(Exception e) {
                    button.startArrowAnimation();
                }
            }, 0, 1000);
        } else if (AppCloudConfigs.isPosterCardButtonAnim()
                && !isSmallOrMediumSize()) {
            // This path is for poster cards, meaning neither small nor medium, with the button
            // animation flag on.
            setAdVisible(true);

            View view = itemView.findViewById(R.id.ad_cta_text);
            if (view == null) {
                return;
            }
            if (item.getBooleanExtra("feed_extra_has_play_anim", false)) {
                return;
            }
            // Without text nothing is marked as played, so the call from bind with null text
            // leaves the effect for a later call that carries the button text.
            if (text == null) {
                return;
            }
            item.putExtra("feed_extra_has_play_anim", true);

            // Text fade and arrow are separate flags: either, both or neither may run, and each
            // applies only to a FadeInTextButton.
            if (AppCloudConfigs.isPosterCardTextAnim()) {
                if (view instanceof FadeInTextButton) {
                    if (!TextUtils.isEmpty(text)) {
                        ((FadeInTextButton) view).fadeInText(text);
                    }
                }
            }

            if (AppCloudConfigs.isPosterCardArrowAnim()) {
                if (view instanceof FadeInTextButton) {
                    ((FadeInTextButton) view).startArrowAnim();
                }
            }
        } else if (!AppCloudConfigs.isPosterCardButtonAnim()
                && !isSmallOrMediumSize()) {
            // Poster cards with the flag off show the CTA but hide its fade-in arrow.
            setAdVisible(true);

            View view = itemView.findViewById(R.id.ad_cta_text);
            if (view == null) {
                return;
            }

            if (view instanceof FadeInTextButton) {
                ((FadeInTextButton) view).setFadeInArrowVisible(View.GONE);
            }
        } else {
            // Small or medium cards without the arrow flag show the install button instead of the
            // CTA.
            setAdVisible(false);
        }
    }

    protected void setDefaultBackground() {
        // Paints the inner content view white when the layout has one, otherwise the whole card.
        if (itemView.findViewById(R.id.feed_card_content) != null) {
            itemView.findViewById(R.id.feed_card_content).setBackgroundColor(itemView.getResources().getColor(R.color.dn_white));
        } else {
            itemView.setBackgroundColor(itemView.getResources().getColor(R.color.dn_white));
        }
    }

    /**
     * Shows either the CTA view or the install button and moves the ad_call_to_action content
     * description to the one shown; for example, visible true makes the CTA VISIBLE and the
     * install button GONE.
     */
    private void setAdVisible(boolean visible) {
        //cta
        View ctaView = itemView.findViewById(R.id.ad_cta_text);
        if (ctaView != null) {
            ctaView.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (ctaView instanceof FadeInTextButton) {
                ((FadeInTextButton) ctaView).getFadeInTextBt().setContentDescription(visible ? "ad_call_to_action" : "");
            } else {
                ctaView.setContentDescription(visible ? "ad_call_to_action" : "");
            }
        } else {
            // When the layout has no CTA view, the install button is always shown.
            visible = false;
        }

        //install
        Button installView = (Button) itemView.findViewById(R.id.download_button);
        if (installView != null) {
            installView.setVisibility(visible ? View.GONE : View.VISIBLE);
            installView.setContentDescription(visible ? "" : "ad_call_to_action");
        }
    }

    public void onRecycled() {

    }

    public void unbind() {
        // Undoes bind by dropping the ad listener, background tag, background and item; after
        // this, clickListener ignores taps because item is null.
        AdLoadManager.removeListener(adListener);
        itemView.setTag(null);
        itemView.setBackgroundResource(R.color.dn_transparent);
        item = null;
    }

    protected View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (item == null) {
                return;
            }
            onCardClick(v);
        }
    };

    public void onCardClick(View v) {
        // Notifies the registry with the item, placement and position before sharing the card.
        FeedCardRegistry.getRegistry().onCardClicked(item, placement, getAdapterPosition());
        FeedCardUtils.shareCard(v.getContext(), item);
    }

    protected boolean isSmallOrMediumSize() {
        // Needs a bound item; the style suffix decides whether a card counts as small or medium.
        return item.getStyle().endsWith("small")
                || item.getStyle().endsWith("medium");
    }

    protected View.OnClickListener tagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Views using this listener must hold a FeedItem as their tag.
            FeedItem tag = (FeedItem) v.getTag();
            handleTagClick(tag);
        }
    };

    private void handleTagClick(FeedItem tag) {
        // Shares the tagged feed item, then reports the tag click together with the bound card.
        FeedCardUtils.shareItem(itemView.getContext(), tag);
        FeedCardRegistry.getRegistry().onTagClicked(item, tag, placement, getAdapterPosition());
    }

    /**
     * Only clicks are reported from here; impressions are only logged, because bind reports them.
     */
    private AdEventListener adListener = new AdEventListener() {
        @Override
        public void onAdEvent(int event, String adGroupId, AdHolder holder, Map<String, Object> customData) {
        }

        @Override
        public void onAdImpression(String adGroupId, AdHolder holder) {
            Logger.d("BaseCardViewHolder", "onAdImpression() adGroupId: " + adGroupId);
        }

        @Override
        public void onAdClicked(String adGroupId, AdHolder holder) {
            Logger.d("BaseCardViewHolder", "onAdClicked() adGroupId: " + adGroupId);
            reportAdClick(holder);
        }

        private void reportAdClick(AdHolder adHolder) {
            // Skips a null holder; otherwise sends the position and cache flag in the same shape
            // as the impression report.
            if (adHolder == null) {
                return;
            }

            HashMap<String, Object> customData = new LinkedHashMap<>();
            customData.put("pos", String.valueOf(getAdapterPosition()));
            customData.put("iscache", adHolder.fromCache + "");
            AdReporter.reportClick(getContext(), adHolder, "", customData);
        }
    };

    protected final Context getContext() {
        // Returns null when there is no item view, so reportAdClick may pass null.
        return itemView != null ? itemView.getContext() : null;
    }
}
