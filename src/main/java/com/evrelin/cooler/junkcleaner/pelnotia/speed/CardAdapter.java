/*
 * A RecyclerView adapter for a feed of CardItem cards. CardTypes turns each card's style string
 * into a view type, createHolder builds the matching holder, and bindHolder binds the card; an
 * AdItem2 is typed and bound through its active card. Methods that change the list edit cards and
 * then send the matching RecyclerView notification, and the bulk paths collapse adjacent label
 * cards. Binding also records feed impressions in CleanPrefs and keeps references to the last
 * bound holder of several kinds. The overridden RecyclerView callbacks only cast and delegate to
 * the public helper methods.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class CardAdapter extends RecyclerAdapter<BaseHolder> {
    /**
     * Handed to every holder on bind and used as the page key when recording shown feeds.
     */
    private String pageType;
    private EntrySource host;
    /**
     * The highest position bound so far for a non-pinned card. An impression is recorded only when
     * a bind goes past it.
     */
    private int boundMaxPosition = 0;
    /**
     * The adapter's own list; replaceCards and insertCards copy elements in rather than keeping
     * the caller's list.
     */
    private List<CardItem> cards = new ArrayList<>();
    private ColorListener cardListener;
    private int spanCount;
    /**
     * Set by the AdRefreshManager constructor.
     */
    private AdRefreshManager adManager;
    /**
     * These holder references are the most recently bound instances. Nothing in this class clears
     * them, including on recycle.
     */
    private HomeViewHolder homeHolder;
    private StorageViewHolder storageHolder;
    private GameBoostViewHolder gameHolder;
    private DeviceInfoBaseHolder deviceInfoHolder;
    private SummaryViewHolder summaryHolder;

    public CardAdapter(EntrySource host, int spanCount) {
        this.host = host;
        this.spanCount = spanCount;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    /**
     * Span count is applied in createHolder, so a change affects only holders created afterwards.
     */
    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setCardListener(ColorListener cardListener) {
        this.cardListener = cardListener;
    }

    public void setAdManager(AdRefreshManager adManager) {
        this.adManager = adManager;
    }

    /**
     * Each getter returns null until a holder of that kind has been bound.
     */
    public HomeViewHolder getHomeHolder() {
        return homeHolder;
    }

    public GameBoostViewHolder getGameHolder() {
        return gameHolder;
    }

    public StorageViewHolder getStorageHolder() {
        return storageHolder;
    }

    public int indexOfCard(CardItem card) {
        return cards.indexOf(card);
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0..size-1.
     */
    public CardItem getCard(int index) {
        return cards.get(index);
    }

    /**
     * Always sends a full data-set change, so no per-item animation runs.
     */
    public void replaceCards(List<CardItem> cardList) {
        cards.clear();
        cards.addAll(cardList);
        removeDuplicateLabels(cards);
        notifyDataSetChanged();
    }

    /**
     * Labels are not de-duplicated here, so a label inserted next to another label keeps both.
     * index must lie within 0..size.
     */
    public void insertCard(int index, CardItem card) {
        cards.add(index, card);
        notifyItemInserted(index);
    }

    /**
     * count is taken before duplicate labels are removed; if any were removed, the whole list is
     * reported as changed.
     */
    public void insertCards(int index, List<CardItem> insertCards) {
        // Example: 5 cards plus 3 inserted gives expectedSize 8. If one duplicate label is dropped
        // the size is 7, and a full refresh replaces the range insert.
        int count = insertCards.size();
        int expectedSize = cards.size() + count;
        cards.addAll(index, insertCards);
        removeDuplicateLabels(cards);
        if (cards.size() == expectedSize) {
            notifyItemRangeInserted(index, count);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the removed position. Returns -1 and sends no notification when no card equals the
     * argument.
     */
    public int removeCard(CardItem card) {
        int index = cards.indexOf(card);
        if (index != -1) {
            cards.remove(index);
            notifyItemRemoved(index);
        }
        return index;
    }

    /**
     * Returns the first card whose isFirstAdCard flag is true, or null when none has it.
     */
    public CardItem findFirstAdCard() {
        for (CardItem card : cards) {
            if (card.getBoolean("isFirstAdCard", false)) {
                return card;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public int getItemViewType(int pos) {
        // An ad slot takes the view type of its current active card, and that card is also stored
        // under actived_card. With no active card the slot gets the unknown type.
        CardItem card = cards.get(pos);
        if (card instanceof AdItem2) {
            AdItem2 adItem = (AdItem2) card;
            CardItem realCard = adItem.getActiveCard();
            if (realCard == null) {
                return CardTypes.typeOf("unknown");
            }
            adItem.putCard("actived_card", realCard);
            return CardTypes.typeOf(realCard.getStyle());
        }
        return CardTypes.typeOf(card.getStyle());
    }

    /**
     * Maps each view type to a holder. The checks run in order, so the first matching style wins.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if (viewType == CardTypes.typeOf("ps_home")) {
            holder = new HomeViewHolder(HomeViewHolder.createBannerView(parent), host, cardListener);
        } else if (viewType == CardTypes.typeOf("ps_rate")) {
            holder = new RatingViewHolder(RatingViewHolder.createView(parent));
        } else if (viewType == CardTypes.typeOf("ps_summary")) {
            holder = new SummaryViewHolder(SummaryViewHolder.createView(parent));
        } else if (viewType == CardTypes.typeOf("label")) {
            holder = new TextIconViewHolder(TextIconViewHolder.inflateView(parent));
        } else if (viewType == CardTypes.typeOf("message")) {
            holder = new ImageCardViewHolder(ImageCardViewHolder.inflateView(parent));
        } else if (viewType == CardTypes.typeOf("poster")) {
            holder = new PosterCardHolder(PosterCardHolder.inflateView(parent));
        } else if (viewType == CardTypes.typeOf("thumb")) {
            holder = new ThumbViewHolder(ThumbViewHolder.createView(parent));
        } else if (viewType == CardTypes.typeOf("icon")) {
            holder = new PortalItemViewHolder(PortalItemViewHolder.inflateView(parent));
        } else if (viewType == CardTypes.typeOf("list")) {
            holder = new PosterGridViewHolder(PosterGridViewHolder.inflateView(parent));
        } else if (viewType == CardTypes.typeOf("triple")) {
            holder = new MultiImageAdHolder(MultiImageAdHolder.createView(parent));
        } else if (viewType == CardTypes.typeOf("facebook_dialog")) {
            holder = new NativeAdLargeViewHolder2(NativeAdLargeViewHolder2.createView(parent));
        } else if (viewType == CardTypes.typeOf("facebook_screen")) {
            holder = new NativeAdViewHolder2(NativeAdViewHolder2.createView(parent));
        } else if (viewType == CardTypes.typeOf("facebook") || viewType == CardTypes.typeOf("facebook_small")) {
            // Both styles share one holder class, and the view type is passed on so createView
            // knows which was requested.
            holder = new AdViewHolder(AdViewHolder.createView(parent, viewType));
        } else if (viewType == CardTypes.typeOf("admob") || viewType == CardTypes.typeOf("admob_small")) {
            holder = new AdmobAdViewHolder(AdmobAdViewHolder.createView(parent, viewType));
        } else if (viewType == CardTypes.typeOf("admob_dialog")) {
            holder = new NativeAdViewHolder(NativeAdViewHolder.inflateView(parent));
        } else if (viewType == CardTypes.typeOf("admob_screen")) {
            holder = new NativeAdLargeViewHolder(NativeAdLargeViewHolder.inflateView(parent));
        } else if (viewType == CardTypes.typeOf("promap_small") || viewType == CardTypes.typeOf("promap_poster")) {
            holder = new NativeCardHolder(NativeCardHolder.inflateView(parent, viewType));
        } else if (viewType == CardTypes.typeOf("promap_dialog")) {
            holder = new NativeCardButtonHolder(NativeCardButtonHolder.inflateView(parent));
        } else if (viewType == CardTypes.typeOf("ps_footer")) {
            holder = new ScanningViewHolder(ScanningViewHolder.createView(parent));
        } else if (viewType == CardTypes.typeOf("ps_game")) {
            holder = new GameBoostViewHolder(GameBoostViewHolder.inflate8(parent));
        } else if (viewType == CardTypes.typeOf("device_info")) {
            holder = new DeviceInfoBaseHolder(DeviceInfoBaseHolder.inflateDeviceInfoView(parent));
        } else if (viewType == CardTypes.typeOf("battery_info")) {
            holder = new BatteryInfoViewHolder(BatteryInfoViewHolder.inflateView(parent));
        } else if (viewType == CardTypes.typeOf("bigfile_info")) {
            holder = new JunkCleanHolder(JunkCleanHolder.inflateJunkCleanCard(parent));
        } else if (viewType == CardTypes.typeOf("storage_info")) {
            holder = new StorageViewHolder(StorageViewHolder.createView(parent));
        } else if (viewType == CardTypes.typeOf("space_master")) {
            holder = new SpaceMasterViewHolder(SpaceMasterViewHolder.createView(parent));
        } else if (viewType == CardTypes.typeOf("device_info_push")) {
            holder = new DeviceInfoCardHolder(DeviceInfoCardHolder.inflateDeviceInfoCard(parent));
        } else if (viewType != CardTypes.typeOf("clean_ignore") && viewType != CardTypes.typeOf("memory_ignore")) {
            if (viewType == CardTypes.typeOf("battery_power")) {
                holder = new BatteryCardHolder(BatteryCardHolder.inflateBatteryCard(parent));
            } else if (viewType == CardTypes.typeOf("clean_junk")) {
                holder = new DiskCleanCardHolder(DiskCleanCardHolder.inflateDiskCleanCard(parent));
            } else if (viewType == CardTypes.typeOf("app_cleaner")) {
                holder = new PelnoTiaViewHolder(PelnoTiaViewHolder.inflateView(parent));
            } else if (viewType == CardTypes.typeOf("memory_clean")) {
                holder = new MemoryCleanViewHolder(MemoryCleanViewHolder.inflateView(parent));
            } else if (viewType != CardTypes.typeOf("cooling_battery") && viewType != CardTypes.typeOf("cooling_cpu")) {
                if (viewType == CardTypes.typeOf("game_shortcut")) {
                    holder = new GameAddCardHolder(GameAddCardHolder.inflate10(parent));
                } else if (viewType == CardTypes.typeOf("battery_health")) {
                    holder = new BatteryHealthViewHolder(BatteryHealthViewHolder.inflateView(parent));
                } else if (viewType == CardTypes.typeOf("game_box")) {
                    holder = new GameBoostSectionHolder(GameBoostSectionHolder.inflate9(parent));
                } else if (viewType == CardTypes.typeOf("notification")) {
                    holder = new NotificationViewHolder(NotificationViewHolder.createView(parent));
                } else if (viewType == CardTypes.typeOf("app_manager")) {
                    holder = new AppManageViewHolder(AppManageViewHolder.inflateView(parent));
                } else if (viewType == CardTypes.typeOf("sharemob")) {
                    holder = new ShareMobViewHolder(ShareMobViewHolder.createView(parent));
                } else if (viewType == CardTypes.typeOf("sharemob_jscard")) {
                    holder = new ShareMobJsCardViewHolder(ShareMobJsCardViewHolder.createView(parent));
                } else if (viewType == CardTypes.typeOf("mopub_dialog")) {
                    holder = new NativeAdHolder(NativeAdHolder.inflateView(parent));
                } else if (viewType == CardTypes.typeOf("mopub_screen")) {
                    holder = new SimpleNativeAdHolder(SimpleNativeAdHolder.inflateView(parent));
                } else if (viewType == CardTypes.typeOf("mopub_small") || viewType == CardTypes.typeOf("mopub_poster")) {
                    holder = new ButtonNativeAdHolder(ButtonNativeAdHolder.inflateView(parent, viewType));
                } else {
                    // Every view type not matched above gets an EmptyViewHolder.
                    holder = new EmptyViewHolder(EmptyViewHolder.createView(parent));
                }
            } else {
                holder = new CoolCardHolder(CoolCardHolder.inflateCoolCard(parent));
            }
        } else {
            holder = new JunkSummaryViewHolder(JunkSummaryViewHolder.inflateView(parent));
        }
        // Every holder receives the span count current at creation time.
        holder.setSpanCount(spanCount);
        return holder;
    }

    /**
     * Order: page type first, then holder caching, impression recording, and finally the card
     * data.
     */
    public void bindHolder(BaseViewHolder holder, int position) {
        holder.setPageType(pageType);
        // If a holder matches several classes, only the first class in this chain stores it.
        if (holder instanceof HomeViewHolder) {
            homeHolder = (HomeViewHolder) holder;
        } else if (holder instanceof GameBoostViewHolder) {
            gameHolder = (GameBoostViewHolder) holder;
        } else if (holder instanceof DeviceInfoBaseHolder) {
            deviceInfoHolder = (DeviceInfoBaseHolder) holder;
        } else if (holder instanceof StorageViewHolder) {
            storageHolder = (StorageViewHolder) holder;
        } else if (holder instanceof SummaryViewHolder) {
            summaryHolder = (SummaryViewHolder) holder;
        }
        CardItem card = cards.get(position);
        // Example: binding positions 1, 2, 3, then 2 again records three impressions and leaves
        // boundMaxPosition at 3. Position 0 never records, since it is not above the starting 0.
        // Pinned feed types neither record nor raise the maximum.
        if (!FeedCardManager.isPinnedType(card.getFeedType()) && position > boundMaxPosition) {
            boundMaxPosition = position;
            CleanPrefs.recordFeedShown(pageType, card.getFeedType());
        }
        if (card != null) {
            if (card instanceof AdItem2) {
                // getActiveCard is queried again here rather than reading the actived_card entry
                // stored during typing.
                CardItem realCard = ((AdItem2) card).getActiveCard();
                // With no active card the holder is left unbound for this position.
                if (realCard != null)
                    holder.bind(realCard);
            } else {
                holder.bind(card);
            }
        }
    }

    public void onHolderAttached(BaseViewHolder holder) {
        // Calls the base implementation rather than this class's override, which would route back
        // here and recurse.
        super.onViewAttachedToWindow(holder);
        holder.attach();
    }

    public void onHolderRecycled(BaseViewHolder holder) {
        // Same as attach: the base call avoids looping through this class's onViewRecycled.
        super.onViewRecycled(holder);
        holder.recycle();
    }

    /**
     * onCreateViewHolder casts nothing; the other three entry points cast to BaseViewHolder, which
     * createHolder always returns.
     */
    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public void onViewAttachedToWindow(BaseHolder holder) {
        onHolderAttached((BaseViewHolder) holder);
    }

    @Override
    public void onViewRecycled(BaseHolder holder) {
        onHolderRecycled((BaseViewHolder) holder);
    }

    /**
     * Removes the earlier card of each pair of adjacent label cards, so a run of labels shrinks to
     * its last one. Example: styles [label, label, label, text]. At i=1, index 0 is marked; at
     * i=2, index 1 is marked; text at i=3 ends the loop. Removing 1, then 0, leaves [label, text].
     */
    private void removeDuplicateLabels(List<CardItem> cards) {
        if (cards.size() < 2) return;

        // Indices are inserted at the front, so the list ends in descending order and each removal
        // leaves the smaller indices valid.
        ArrayList<Integer> removePos = new ArrayList<>();
        int i = 1;
        while (i < cards.size()) {
            CardItem next = cards.get(i);
            CardItem prev = cards.get(i - 1);

            if ("label".equalsIgnoreCase(next.getStyle())) {
                if ("label".equalsIgnoreCase(prev.getStyle()))
                    removePos.add(0, i - 1);
            } else {
                // A non-label at i can't pair with i+1 as the earlier label, so i advances by two.
                i++;
            }
            i++;
        }

        for (Integer pos : removePos) {
            cards.remove(pos.intValue());
        }
    }

    /**
     * Drops the second-to-last card when it is an IconUrlCard directly before a trailing
     * SwitchCard. Lists under 2 cards are left alone.
     */
    public void trimTrailingCard() {
        int size = cards.size();
        if (size < 2)
            return;
        CardItem last = cards.get(size - 1);
        CardItem lastSec = cards.get(size - 2);
        if (last instanceof SwitchCard && lastSec instanceof IconUrlCard) {
            cards.remove(lastSec);
            notifyItemRemoved(size - 2);
        }
    }

}
